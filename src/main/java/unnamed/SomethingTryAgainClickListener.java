/*
 * Forwards each click to a new TryAgainClickListener with the same activity and screen 2, so both
 * retry panels run one reload path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

/**
 * Retry on the wallpaper screen's something-went-wrong panel: the same as on its no-internet panel.
 */
public final class SomethingTryAgainClickListener implements View.OnClickListener {
    public final New_WallpaperActivity activity;
    public final int screen;

    public SomethingTryAgainClickListener(New_WallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Always passes 2, whatever screen this listener was built with.
        new TryAgainClickListener(activity, 2).onClick(v);
    }
}
