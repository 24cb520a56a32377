/*
 * Shows the operator chosen on CallertuneActivity, whose number 1 to 12 is read from
 * AppState.selectedOperator in onCreate, and picks an ad format on each resume. Purchased users
 * see no ads. When AppState.bannerId is empty, the same native-ad flow as the previous screen is
 * used, with an app icon added. Otherwise a banner ad is used. The banner view is stored in
 * AppState.bannerAdView and moved between containers instead of being rebuilt once
 * AppState.bannerLoaded is set. As on the previous screen, adShown is cleared in onCreate and set
 * in onPause, so only the first resume can request a native ad.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Callertune;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.NativeAdImage;
import unnamed.AdRequest;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.NativeAdCallback;
import unnamed.AdLoaderBuilderService;
import unnamed.BannerAdRequest;
import unnamed.BannerAdSize;
import unnamed.AdRequestHelper;
import unnamed.AdClientFactory;
import unnamed.BannerAdView;
import unnamed.AdLoaderFailureFactory;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdapterCreatorFactory;
import unnamed.AdClientRegistry;
import unnamed.ViewVisibilityHelper;
import unnamed.AdListenerImpl;
import unnamed.FailedAdLoader;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;
import unnamed.AdSdkLog;
import unnamed.MediationAdapterFactory;
import unnamed.AppState;
import unnamed.NativeAdRequestBuilder;

public class SimSetCallertuneActivity extends AppCompatActivity {
    public ImageView simImage;
    public TextView simName;
    public static final int defaultValue = 0;
    public FrameLayout adsContainer;
    /**
     * False until the first onPause. It decides between requesting or showing a native ad and
     * re-attaching the cached one.
     */
    public boolean adShown = false;



    @Override
    public void onResume() {
        super.onResume();

        // Purchased users: the ad area is emptied and collapsed, and neither format is requested.
        if (AppState.purchased) {
            RelativeLayout mrads = findViewById(R.id.relative_ads_views);
            mrads.removeAllViews();
            mrads.setVisibility(View.GONE);
        } else if (AppState.bannerId.equals("")) {
            findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
            findViewById(R.id.mradsview).setVisibility(View.GONE);
            final RelativeLayout relativeLayout = findViewById(R.id.relative_big_native);
            View adView = LayoutInflater.from(SimSetCallertuneActivity.this).inflate(R.layout.google_native_fix, null);
            ShimmerFrameLayout shimmerFrameLayout = adView.findViewById(R.id.shimmer_view_container);
            LinearLayout linearLayout = adView.findViewById(R.id.linear_ads_shows);
            NativeAdView adViewGoogle = adView.findViewById(R.id.ad_view);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            if (!adShown) {
                // No cached native ad: the loader is built and the request sent.
                // NativeAdLoadedHandler receives the views so it can replace the shimmer when the
                // ad arrives.
                if (AppState.nativeAd == null) {
                    String adUnitId = AppState.nativeAdId;
                    AdClientFactory clientApi = AdClientRegistry.instance.clientFactory;
                    MediationAdapterFactory adapterCreator = AdapterCreatorFactory.create(clientApi);
                    AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilder(clientApi, this, adUnitId, adapterCreator).create(this, false);
                    NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this, shimmerFrameLayout,
                            linearLayout, adViewGoogle, relativeLayout, adView);
                    // A failure is only logged. The loader is still built, just without the native
                    // callback, so the shimmer would stay.
                    try {
                        loaderBuilder.withNativeAdListener(new NativeAdCallback(loadedHandler));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to add google native ad listener", e);
                    }
                    AdListenerImpl adListener = new AdListenerImpl(this);
                    try {
                        loaderBuilder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to set AdListener.", e);
                    }
                    // A failed build still yields an AdLoader built from the error, so the load call
                    // below always has a loader.
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(this, loaderBuilder.buildLoader(), AdLog.requestConverter);
                    } catch (RemoteException e) {
                        AdLoaderFailure error = AdLoaderFailureFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(this, new FailedAdLoader(error), AdLog.requestConverter);
                    }
                    // The same single test-device identifier is added to the request as on the
                    // previous screen.
                    NativeAdRequestBuilder requestBuilder = new NativeAdRequestBuilder();
                    AdRequest adRequest = AdRequestHelper.buildWithTestDevice(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        // A failed load is logged as a warning and the placeholder stays visible.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdSdkLog.warn("Failed to load ad.", e);
                    }
                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    // The shimmer animation is stopped before the view is hidden, not just hidden.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    if (AppState.nativeAd!=null)
                    populateNativeAd(AppState.nativeAd, adViewGoogle);
                    // Emptied first so repeated resumes never leave two ad layouts in the
                    // container.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                    AppState.markNativeAdShown(SimSetCallertuneActivity.this);
                    adShown=true;
                }
            }else {
                Log.e("aaaaa", "adshowoldset:show ");
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, linearLayout, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, adViewGoogle);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            }
        } else {
            // Banner path: a non-empty bannerId hides the native area and shows the banner
            // container.
            findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
            findViewById(R.id.mradsview).setVisibility(View.VISIBLE);
            final RelativeLayout mrads = findViewById(R.id.mrads);
            // While AppState.bannerLoaded is false, every resume creates a new banner view and
            // replaces AppState.bannerAdView. The unit id and size are set before loadAd, and the
            // listener is attached after the load call.
            if (!AppState.bannerLoaded) {
                AppState.bannerAdView = new BannerAdView(this);
                AppState.bannerAdView.setAdUnitId(AppState.bannerId);
                BannerAdRequest.Builder builder = new BannerAdRequest.Builder();
                BannerAdRequest request = new BannerAdRequest(builder);
                AppState.bannerAdView.setAdSize(BannerAdSize.BANNER);
                mrads.removeAllViews();
                mrads.addView(AppState.bannerAdView);
                AppState.bannerAdView.loadAd(request);
                AppState.bannerAdView.setAdListener(new AdListenerImpl(SimSetCallertuneActivity.this));
            } else {
                if (AppState.bannerAdView != null) {
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise. The shared banner is therefore detached from its previous
                    // container, which may belong to another screen, before it is added here.
                    if (AppState.bannerAdView.getParent() != null) {
                        ((ViewGroup) AppState.bannerAdView.getParent()).removeView(AppState.bannerAdView);
                    }
                    // If no banner view exists yet, nothing is added even though the banner
                    // container is visible.
                    mrads.addView(AppState.bannerAdView);
                }
            }
        }
    }

    /**
     * Same binding as CallertuneActivity.populateNativeAd, but the media content is passed on
     * unchecked and an app icon view is also registered. setNativeAd still comes last, once all
     * asset views are registered and filled.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView adMedia = adView.findViewById(R.id.ad_media);

        adView.setMediaView(adMedia);


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        if (adView.getMediaView() != null) {
            adMedia.setMediaContent(nativeAd.getMediaContent());
        }
        // The icon view is registered before the null check below, which relies on getIconView
        // returning the ad_app_icon view.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // Not all native ad units include all assets, so check that the icon
        // is present before showing it.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((NativeAdImage) nativeAd.getIcon()).drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.


        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.backPressCount++;

    }

    /**
     * Maps AppState.selectedOperator 1 to 12 to a drawable and a label, in the same order as the
     * tiles on the previous screen. Any other value, including the default 0, leaves the layout's
     * own image and text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_set_callertune);
// Reset so that the first onResume of this instance may request or show a native ad.
adShown=false;
        adsContainer = findViewById(R.id.ads);
        simImage=findViewById(R.id.simImg);
        simName=findViewById(R.id.simname);
        if(AppState.selectedOperator==1){
            simImage.setImageResource(R.drawable.aircel);
            simName.setText("Aircel");
        }
       else if(AppState.selectedOperator==2){
            simImage.setImageResource(R.drawable.airtel);
            simName.setText("Airtel");

        }
        else if(AppState.selectedOperator==3){
            simImage.setImageResource(R.drawable.bsnl);
            simName.setText("Bsnl");
        }
        else if(AppState.selectedOperator==4){
            simImage.setImageResource(R.drawable.docomo);
            simName.setText("Docomo");
        }
        else if(AppState.selectedOperator==5){
            simImage.setImageResource(R.drawable.idea);
            simName.setText("Idea");
        }
        else if(AppState.selectedOperator==6){
            simImage.setImageResource(R.drawable.loop);
            simName.setText("loop");
        }
        else if(AppState.selectedOperator==7){
            simImage.setImageResource(R.drawable.vodafone);
            simName.setText("Vodafone");
        }
        else if(AppState.selectedOperator==8){
            simImage.setImageResource(R.drawable.mts);
            simName.setText("Mts");
        }
        else if(AppState.selectedOperator==9){
            simImage.setImageResource(R.drawable.reliance);
            simName.setText("Reliance");
        }
        else if(AppState.selectedOperator==10){
            simImage.setImageResource(R.drawable.telenor);
            simName.setText("Telenor");
        }
        else if(AppState.selectedOperator==11){
            simImage.setImageResource(R.drawable.videocon);
            simName.setText("Videocon");
        }
        else if(AppState.selectedOperator==12){
            simImage.setImageResource(R.drawable.virgin);
            simName.setText("Virgin");
        }


    }

    /**
     * Makes later resumes re-attach the cached native ad instead of loading a new one. The banner
     * path does not read this flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        adShown = true;

    }
}
