/*
 * Keeps the adapter and an intent that is already built, and starts that intent from the adapter's
 * context when the ad flow calls onAdClosed.
 */
package unnamed;

import android.content.Intent;

/**
 * What runs once the ad of a live-wallpaper category tap is done: its wallpaper list opens.
 */
public final class CategoryOpenAction implements AdManager.OnAdClosedListener {
    public final LiveWallpaperCategoryAdapter adapter;
    public final Intent intent;

    public CategoryOpenAction(LiveWallpaperCategoryAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        adapter.context.startActivity(intent);
    }
}
