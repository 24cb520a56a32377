/*
 * Layout view that inflates the banner control layout into itself and hands banner loading to the
 * shared InterstitialLoader. The caller's AdCallback is wrapped in FullScreenCallbacks. The banner
 * and shimmer containers are looked up in the given activity, so the activity's layout must
 * contain both ids.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import unnamed.AdCallback;
import unnamed.AdLoaderFactory;
import unnamed.FullScreenCallbacks;
import unnamed.InterstitialLoader;

public class BannerAdView extends RelativeLayout {

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_banner_control, this);
    }

    public final void loadBanner(Activity activity, String id, final AdCallback callbacks) {

        Objects.requireNonNull(AdLoaderFactory.getInstance());

        InterstitialLoader loader= InterstitialLoader.getInstance();


        FullScreenCallbacks fullAdsCallback = new FullScreenCallbacks(callbacks);
        FrameLayout bannerView;
        ShimmerFrameLayout shimmerView;
        // Looked up on the activity rather than on this view, so if there are several banner views
        // the first matching containers in the activity are used.
        bannerView = activity.findViewById(R.id.banner_container);
        shimmerView = activity.findViewById(R.id.shimmer_container_banner);
        Objects.requireNonNull(loader);
        loader.loadBanner(activity, id, bannerView, shimmerView, fullAdsCallback);
    }
}
