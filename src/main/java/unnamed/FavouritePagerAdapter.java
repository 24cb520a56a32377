/*
 * Supplies the favourites pager with its two tabs. Each tab's fragment is built when the pager
 * asks for it, and TITLES gives both the tab names and the page count.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The favourites screen's two tabs: the still wallpapers and the live ones.
 */
public final class FavouritePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Wallpapers", "Live Wallpapers"};

    public FavouritePagerAdapter(@NonNull FragmentManager fragmentManager) {
        // Only the tab on screen is resumed; the other stays merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the live tab.
        return position == 0 ? new NewWallpaperFragment() : new FavouriteLiveWallpaperFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last title throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
