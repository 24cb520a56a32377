/*
 * Inflates activity_new_wallpaper_list; a private constructor finds the ad slot, back button,
 * title and grid by id, so inflate is the only way in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * One category's wallpaper grid, with its title and back button.
 */
public final class ActivityNewWallpaperListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final NativeAdView nativeAds;
    @NonNull
    public final RelativeLayout relativeAdsViews;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    /**
     * The grid's columns come from whatever layout manager the screen sets; this binding sets
     * none.
     */
    @NonNull
    public final RecyclerView rvWallpaperList;

    private ActivityNewWallpaperListBinding(@NonNull View view) {
        // Needs a RelativeLayout as the layout's top element; a missing id leaves its field null.
        this.root = (RelativeLayout) view;
        this.nativeAds = view.findViewById(R.id.nativeAds);
        this.relativeAdsViews = view.findViewById(R.id.relative_ads_views);
        this.ivBack = view.findViewById(R.id.ivBack);
        this.tvTitle = view.findViewById(R.id.tvTitle);
        this.rvWallpaperList = view.findViewById(R.id.rvWallpaperList);
    }

    @NonNull
    public static ActivityNewWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Built detached from any parent; the caller attaches getRoot, for example through
        // setContentView.
        return new ActivityNewWallpaperListBinding(inflater.inflate(R.layout.activity_new_wallpaper_list, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
