package unnamed;

import java.io.File;

/**
 * The saved wallpaper that the downloaded-wallpaper screen shows, set by the grid that opens it.
 */
public final class WallpaperStorage {
    public static File wallpaperFile;

    private WallpaperStorage() {
    }
}
