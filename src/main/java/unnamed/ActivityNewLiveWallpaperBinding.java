/*
 * Wraps sixteen views passed to its public constructor and hands them out as final fields. There
 * is no inflate, so the caller must look each view up and pass them in the declared order. getRoot
 * returns the RelativeLayout given as the first argument.
 */
package unnamed;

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

/**
 * Holds the live wallpaper screen's views, which New_LiveWallpaperActivity has already looked up.
 */
public final class ActivityNewLiveWallpaperBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final NativeAdView destinyNativeAds;
    @NonNull
    public final ImageView ivArrowUp;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    /**
     * llNoInternet, llNodata and llShimmer are separate panels; this class shows or hides none of
     * them.
     */
    @NonNull
    public final LinearLayout llNoInternet;
    @NonNull
    public final LinearLayout llNodata;
    @NonNull
    public final LinearLayout llShimmer;
    @NonNull
    public final NestedScrollView nsMain;
    @NonNull
    public final RelativeLayout relativeAdsViews;
    /**
     * rvCategories, rvPopularCollection and rvPopularSearches are distinct fields, each needing
     * its own adapter and layout manager from the screen.
     */
    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final RecyclerView rvPopularCollection;
    @NonNull
    public final RecyclerView rvPopularSearches;
    @NonNull
    public final TextView tvSeeMore;
    @NonNull
    public final TextView tvSomethingTryagain;
    @NonNull
    public final TextView tvTryagain;

    /**
     * Most parameters share a type with another: three ImageViews, three LinearLayouts, three
     * RecyclerViews, three TextViews and two RelativeLayouts. A swapped pair therefore compiles
     * yet binds the wrong view, so callers must keep to this order, which matches the field order.
     */
    public ActivityNewLiveWallpaperBinding(@NonNull RelativeLayout root, @NonNull NativeAdView destinyNativeAds, @NonNull ImageView ivArrowUp,
                                           @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayout llNoInternet,
                                           @NonNull LinearLayout llNodata, @NonNull LinearLayout llShimmer, @NonNull NestedScrollView nsMain,
                                           @NonNull RelativeLayout relativeAdsViews, @NonNull RecyclerView rvCategories,
                                           @NonNull RecyclerView rvPopularCollection, @NonNull RecyclerView rvPopularSearches,
                                           @NonNull TextView tvSeeMore, @NonNull TextView tvSomethingTryagain, @NonNull TextView tvTryagain) {
        // Every field is assigned here and nowhere else, so each binding keeps the same views for
        // its whole life.
        this.root = root;
        this.destinyNativeAds = destinyNativeAds;
        this.ivArrowUp = ivArrowUp;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.llNoInternet = llNoInternet;
        this.llNodata = llNodata;
        this.llShimmer = llShimmer;
        this.nsMain = nsMain;
        this.relativeAdsViews = relativeAdsViews;
        this.rvCategories = rvCategories;
        this.rvPopularCollection = rvPopularCollection;
        this.rvPopularSearches = rvPopularSearches;
        this.tvSeeMore = tvSeeMore;
        this.tvSomethingTryagain = tvSomethingTryagain;
        this.tvTryagain = tvTryagain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
