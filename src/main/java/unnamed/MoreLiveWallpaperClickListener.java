/*
 * Sends the click to a fresh LiveWallpaperClickListener with index 1, so the row's more button
 * follows the drawer path: the drawer closes, an event is logged and the ad flow runs.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's live wallpaper row's "more": the same as the drawer's live wallpapers entry.
 */
public final class MoreLiveWallpaperClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public MoreLiveWallpaperClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built on each click. Its index-1 cast always succeeds, because the
        // field here is already a DemoFirstPlayerActivity.
        new LiveWallpaperClickListener(activity, 1).onClick(view);
    }
}
