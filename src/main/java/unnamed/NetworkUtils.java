/*
 * A static-only forwarder: isNetworkAvailable returns exactly what AdManager.isNetworkAvailable
 * returns for the same context.
 */
package unnamed;

import android.content.Context;

/**
 * The network check under the name the wallpaper screens use: AdManager.isNetworkAvailable.
 */
public final class NetworkUtils {
    /**
     * Private, so no instance is ever made.
     */
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return AdManager.isNetworkAvailable(context);
    }
}
