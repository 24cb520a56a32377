/*
 * Sends the click to a fresh WallpaperClickListener with index 1, so the row's more button behaves
 * exactly like that listener's index-1 case.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's wallpaper row's "more": the same as the drawer's wallpapers entry.
 */
public final class MoreWallpaperClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public MoreWallpaperClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built on each click. It receives the home activity and the same view
        // that was tapped.
        new WallpaperClickListener(activity, 1).onClick(view);
    }
}
