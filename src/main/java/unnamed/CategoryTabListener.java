/*
 * Keeps the activity's view pager in step with its tab bar: selecting a tab moves the pager to the
 * page with the same index. Unselect and reselect events are ignored.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;
import com.google.android.material.tabs.TabLayout;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final DemoCatSongActivity activity;

    public CategoryTabListener(DemoCatSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
