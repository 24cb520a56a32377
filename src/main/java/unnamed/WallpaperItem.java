package unnamed;

/**
 * A saved wallpaper picture, by its path.
 */
public final class WallpaperItem {
    public String path;
}
