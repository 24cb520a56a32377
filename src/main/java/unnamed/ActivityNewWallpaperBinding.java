/*
 * Inflates activity_new_wallpaper, and its private constructor finds fifteen children by id, so
 * one inflate call gives the screen its whole tree. Unlike the live wallpaper binding it has
 * rvColor and no rvPopularCollection or tvSeeMore.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The wallpaper screen: its colour, category and popular rows, the loading and error panels, and
 * the header's buttons.
 */
public final class ActivityNewWallpaperBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    /**
     * nativeAds and relativeAdsViews are looked up separately; this class only finds them and
     * loads no ad.
     */
    @NonNull
    public final NativeAdView nativeAds;
    @NonNull
    public final RelativeLayout relativeAdsViews;
    @NonNull
    public final LinearLayout llNoInternet;
    @NonNull
    public final LinearLayout llNodata;
    @NonNull
    public final LinearLayout llShimmer;
    @NonNull
    public final NestedScrollView nsMain;
    @NonNull
    public final TextView tvTryagain;
    @NonNull
    public final TextView tvSomethingTryagain;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivArrowUp;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final RecyclerView rvPopularSearches;

    private ActivityNewWallpaperBinding(@NonNull View view) {
        // The cast requires a RelativeLayout as the layout's top element; any id missing from the
        // layout leaves its field null.
        this.root = (RelativeLayout) view;
        this.nativeAds = view.findViewById(R.id.nativeAds);
        // The layout id is relative_ads_views while the field is relativeAdsViews; renaming either
        // one means keeping the other in step.
        this.relativeAdsViews = view.findViewById(R.id.relative_ads_views);
        this.llNoInternet = view.findViewById(R.id.llNoInternet);
        this.llNodata = view.findViewById(R.id.llNodata);
        this.llShimmer = view.findViewById(R.id.llShimmer);
        this.nsMain = view.findViewById(R.id.nsMain);
        this.tvTryagain = view.findViewById(R.id.tvTryagain);
        this.tvSomethingTryagain = view.findViewById(R.id.tvSomethingTryagain);
        this.ivBack = view.findViewById(R.id.ivBack);
        this.ivArrowUp = view.findViewById(R.id.ivArrowUp);
        this.ivSearch = view.findViewById(R.id.ivSearch);
        this.rvColor = view.findViewById(R.id.rvColor);
        this.rvCategories = view.findViewById(R.id.rvCategories);
        this.rvPopularSearches = view.findViewById(R.id.rvPopularSearches);
    }

    @NonNull
    public static ActivityNewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must attach getRoot itself.
        return new ActivityNewWallpaperBinding(inflater.inflate(R.layout.activity_new_wallpaper, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
