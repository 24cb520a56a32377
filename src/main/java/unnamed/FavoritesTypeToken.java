/*
 * Subclassing TypeToken keeps the generic argument, so getType returns List<FavoriteSong> for Gson
 * to read the list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of the stored favourites list, a list of FavoriteSong, for Gson.
 */
public final class FavoritesTypeToken extends TypeToken<List<FavoriteSong>> {
    public final Type type = getType();
}
