/*
 * Keeps a fragment and a prepared intent until the ad manager reports the ad closed, then starts
 * the intent from the fragment, so the screen opens only after the ad flow ends.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Once the ad flow is done, the favourites tab opens the wallpaper pager with its list.
 */
public final class OpenWallpapersAction implements AdManager.OnAdClosedListener {
    public final Fragment fragment;
    public final Intent intent;

    public OpenWallpapersAction(Fragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        // The fragment must still be attached to an activity when the callback arrives, or
        // startActivity throws.
        fragment.startActivity(intent);
    }
}
