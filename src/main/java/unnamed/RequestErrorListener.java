/*
 * Switches the screen to the no-data state on any Volley error. The no-internet panel, the shimmer
 * and the main scroll content are hidden and only llNodata is shown, whatever kind of error it
 * was.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;

/**
 * A failed popular-collection request on the live wallpaper screen: the content gives way to the
 * something-went-wrong panel, as a failed category load does.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final New_LiveWallpaperActivity activity;
    public final int screen;

    /**
     * screen is stored but never read by the error handler.
     */
    public RequestErrorListener(New_LiveWallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.binding.llNoInternet.setVisibility(View.GONE);
        activity.binding.llShimmer.setVisibility(View.GONE);
        activity.binding.nsMain.setVisibility(View.GONE);
        activity.binding.llNodata.setVisibility(View.VISIBLE);
    }
}
