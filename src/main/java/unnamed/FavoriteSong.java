/*
 * A plain holder; FavoritesAdapter tells songs apart by url when playing.
 */
package unnamed;

/**
 * A song kept in the favourites list (stored as JSON in the preferences under "AddFavorite").
 */
public final class FavoriteSong {
    public String title;
    public String url;
}
