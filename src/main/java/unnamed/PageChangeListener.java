/*
 * Attached to the picture pager. On each page selection it writes the page index to the static
 * HD_PictureActivity.lastPosition, which is shared by every picture screen and outlives any one of
 * them.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_PictureActivity;

/**
 * Keeps the page the user swiped to as the picture screen's last position, which the grid
 * scrolls to on return.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final HD_PictureActivity activity;

    public PageChangeListener(HD_PictureActivity activity) {
        // The activity is stored but never read; the position goes to the static field.
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        HD_PictureActivity.lastPosition = position;
    }
}
