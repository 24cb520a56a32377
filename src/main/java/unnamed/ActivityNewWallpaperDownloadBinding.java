/*
 * Holder with no inflate. Its public constructor receives nine views that were already looked up,
 * stores each in a final field, and getRoot returns the first one.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.bannerAds.BannerAdView;

/**
 * Holds the wallpaper pager's views, which New_WallpaperDownloadActivity has already looked up.
 */
public final class ActivityNewWallpaperDownloadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final BannerAdView bannerView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivFavourite;
    @NonNull
    public final ImageView ivShare;
    /**
     * relativeBottom1 is typed FrameLayout, so callers can use only FrameLayout methods on it.
     */
    @NonNull
    public final FrameLayout relativeBottom1;
    @NonNull
    public final TextView tvTitle;
    /**
     * ViewPager2 takes a RecyclerView.Adapter, and its pages swipe horizontally unless its
     * orientation is changed.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * ivBack, ivDownload, ivFavourite and ivShare share one type, so passing them out of order
     * compiles but wires the wrong buttons.
     */
    public ActivityNewWallpaperDownloadBinding(@NonNull RelativeLayout root, @NonNull BannerAdView bannerView, @NonNull ImageView ivBack,
                                               @NonNull ImageView ivDownload, @NonNull ImageView ivFavourite, @NonNull ImageView ivShare,
                                               @NonNull FrameLayout relativeBottom1, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.bannerView = bannerView;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivFavourite = ivFavourite;
        this.ivShare = ivShare;
        this.relativeBottom1 = relativeBottom1;
        this.tvTitle = tvTitle;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
