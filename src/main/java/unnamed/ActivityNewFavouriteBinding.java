/*
 * Builds the favourites tree with inflate and a private constructor, which looks up each child by
 * id and keeps it in a final field for the screen to use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The favourites screen: its tabs and their pager, the back button and the ad slot.
 */
public final class ActivityNewFavouriteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is the older androidx ViewPager, so it takes a PagerAdapter rather than the
     * RecyclerView adapter that ViewPager2 takes.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final NativeAdView nativeAdView;

    private ActivityNewFavouriteBinding(@NonNull View view) {
        // The cast needs the layout's top element to be a RelativeLayout; any id the layout lacks
        // leaves its field null.
        this.root = (RelativeLayout) view;
        this.backButton = view.findViewById(R.id.backButton);
        this.tabLayout = view.findViewById(R.id.tabLayout);
        this.viewPager = view.findViewById(R.id.viewPager);
        this.adLayout = view.findViewById(R.id.adLayout);
        this.nativeAdView = view.findViewById(R.id.nativeAdView);
    }

    @NonNull
    public static ActivityNewFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach getRoot, for example
        // with setContentView.
        return new ActivityNewFavouriteBinding(inflater.inflate(R.layout.activity_new_favourite, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
