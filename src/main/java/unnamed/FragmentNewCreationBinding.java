/*
 * Holds views of the my-creation layout that the caller has already found, so the fragment can
 * reach them as fields. The constructor only stores them, with no lookup or inflation, and getRoot
 * returns the outer RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The my-creation screen's views (fragment_new_creation), which BannerFragment has found.
 */
public final class FragmentNewCreationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final RelativeLayout relativeBottom1;
    /**
     * The tab strip and the pager are stored separately; nothing here links them.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager viewPager;

    public FragmentNewCreationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg, @NonNull RelativeLayout relativeBottom1,
                                      @NonNull TabLayout tabLayout, @NonNull View view, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.relativeBottom1 = relativeBottom1;
        this.tabLayout = tabLayout;
        this.view = view;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
