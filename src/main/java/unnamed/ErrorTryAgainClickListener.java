/*
 * Hands each tap to a new TryAgainClickListener built with the same activity and the value 3, so
 * both panels go through one retry path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;

/**
 * Retry on the live wallpaper screen's something-went-wrong panel: the same as on its no-internet
 * panel.
 */
public final class ErrorTryAgainClickListener implements View.OnClickListener {
    public final New_LiveWallpaperActivity activity;
    public final int screen;

    public ErrorTryAgainClickListener(New_LiveWallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new TryAgainClickListener(activity, 3).onClick(v);
    }
}
