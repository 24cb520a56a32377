/*
 * Exit-confirmation screen. "No" closes just this screen, "Yes" closes the task's activities, and
 * three icons open rate, privacy and share actions. onResume fills the ad area with one of three
 * things. For purchasers it is empty. When no banner ID is set it shows a native ad: the cached
 * AppState.nativeAd, or a new load. Otherwise it shows a banner view kept in AppState and reused
 * across visits. isPaused decides whether a native ad is loaded or only the cached one re-shown.
 * openStoreLink is a static helper that opens the URL held in AppState.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdLoaderFailure;
import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.AdLog;
import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestParams;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.BannerSize;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdCallback;
import unnamed.NativeAdImage;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoader;
import unnamed.NativeAdLoaderImpl;
import unnamed.PrivacyClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.ViewVisibilityHelper;
import unnamed.StringConcatHelper;

public class ExitActivity extends AppCompatActivity {
    public static final int STATE_DEFAULT = 0;
    /** Read by the settings screen before it opens the privacy page. */
    public static int exitCount;
    public ImageView noButton;
    public ImageView yesButton;
    /**
     * False from onCreate until the first pause or the first shown native ad. While true, onResume
     * never starts a native load.
     */
    public boolean isPaused = false;

    /**
     * Assigns the media, headline, body, call-to-action and icon views from the layout to adView
     * and fills them from nativeAd. setNativeAd is called last, after every asset view is
     * assigned.
     */
    public void populateNativeAd(LoadedNativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is set only when the layout supplied a media view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // A missing icon hides its view instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImage) nativeAd.getIcon()).drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Purchasers get an emptied native container and no banner. The early return also skips
        // the banner branch.
        if (AppState.purchased) {
            RelativeLayout relativeLayout = findViewById(R.id.native_backpress);
            relativeLayout.removeAllViews();
            return;
        } else if (AppState.bannerId.equals("")) {
            findViewById(R.id.native_backpress).setVisibility(View.VISIBLE);
            findViewById(R.id.mradsview).setVisibility(View.GONE);

            RelativeLayout rl_adframe = findViewById(R.id.relative_big_native);

            LayoutInflater inflater = LayoutInflater.from(this);
            View big_native_layout = inflater.inflate(R.layout.google_native_fix, null);
            ShimmerFrameLayout fl_adplaceholder = big_native_layout.findViewById(R.id.shimmer_view_container);
            LinearLayout ll_adshow = big_native_layout.findViewById(R.id.linear_ads_shows);
            NativeAdView adView = big_native_layout.findViewById(R.id.ad_view);

            // The shimmer placeholder shows and the ad content stays hidden until an ad is
            // populated.
            fl_adplaceholder.setVisibility(View.VISIBLE);
            ll_adshow.setVisibility(View.GONE);

            if (!this.isPaused) {
                // With no cached ad, a loader is built and a request is sent. The placeholder,
                // content, ad view, frame and inflated layout are all passed to the load handler.
                if (AppState.nativeAd == null) {
                    String unitid = AppState.nativeAdId;
                    AdConfiguration config = AdsManager.instance.configuration;
                    AdConfig adConfig = AdConfigFactory.create(config);
                    AdLoaderBuilder builder = new AdLoaderBuilder(config, this, unitid, adConfig);

                    NativeAdLoaderImpl loaderBuilder = (NativeAdLoaderImpl) builder.create(this, false);
                    NativeAdLoadedHandler nativeAdListener = new NativeAdLoadedHandler(this, fl_adplaceholder, ll_adshow, adView, rl_adframe, big_native_layout);
                    try {
                        if (false) throw (RemoteException) null;
                        loaderBuilder.addNativeAdListener(new NativeAdCallback(nativeAdListener));
                    } catch (RemoteException e) {
                        AdLog.logFailure("Failed to add google native ad listener", e);
                    }

                    // The same AdListenerImpl type also serves as the banner's listener further
                    // down.
                    AdListenerImpl callback = new AdListenerImpl(this);
                    try {
                        if (false) throw (RemoteException) null;
                        loaderBuilder.setAdListener(new AdListenerWrapper(callback));
                    } catch (RemoteException remoteException) {
                        AdLog.logFailure("Failed to set AdListener.", remoteException);
                    }
                    NativeAdLoader adLoader;
                    try {
                        if (false) throw (RemoteException) null;
                        // If building throws, the loader wraps an error object instead, so the
                        // request below still runs.
                        adLoader = new NativeAdLoader(this, loaderBuilder.build(), AdLog.instance);
                    } catch (RemoteException e) {
                        AdLoaderFailure adError = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new NativeAdLoader(this, new AdErrorWrapper(adError), AdLog.instance);
                    }

                    int count = AppState.adClickCount;
                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequestParams adRequest = AdRequestFactory.addTestDevice(requestBuilder.testDeviceIds, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        if (false) throw (RemoteException) null;
                        adLoader.loader.loadAd(adLoader.adLog.buildRequest(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.logLoadFailure("Failed to load ad.", e);
                    }
                    // Nothing is added to rl_adframe on this path; the views are left with the
                    // load handler.
                    return;
                }
                Log.e("aaaaa", "forNativeAd:show ");


                // A cached ad is shown at once: the shimmer stops, the content appears and is
                // populated.
                fl_adplaceholder.stopShimmer();
                fl_adplaceholder.setVisibility(View.GONE);
                ll_adshow.setVisibility(View.VISIBLE);
                LoadedNativeAd nativeAd = AppState.nativeAd;
                if (nativeAd != null) {
                    populateNativeAd(nativeAd, adView);
                }
                // Clearing first means the new layout replaces earlier content instead of stacking
                // on it.
                rl_adframe.removeAllViews();
                rl_adframe.addView(big_native_layout);
                AppState.markNativeAdShown(this);
                // Later resumes of this instance take the reuse branch below instead of repeating
                // this one.
                this.isPaused = true;
                return;
            }
            // Reached once the screen has paused or has already shown an ad. If AppState.nativeAd
            // is set it is re-shown in a fresh layout; otherwise rl_adframe keeps whatever it
            // held.
            Log.e("aaaaa", "adshowoldset:show ");
            if (AppState.nativeAd != null) {
                // Hide the shimmer, show the ad.
                ViewVisibilityHelper.setVisibilities(fl_adplaceholder, View.GONE, ll_adshow, View.VISIBLE);
                populateNativeAd(AppState.nativeAd, adView);
                rl_adframe.removeAllViews();
                rl_adframe.addView(big_native_layout);
            }
        } else {


            // Banner path: the native container is hidden and the banner container shown.
            findViewById(R.id.native_backpress).setVisibility(View.GONE);
            findViewById(R.id.mradsview).setVisibility(View.VISIBLE);

            // Get the RelativeLayout for the Ad
            RelativeLayout relativeLayout = findViewById(R.id.mrads);
            // Load the banner ad
            if (!AppState.bannerLoaded) {
                // The view is kept in AppState so later visits can reattach it instead of loading
                // again. That reuse depends on AppState.bannerLoaded, which this method does not
                // set.
                AppState.bannerView = new BannerAdView(this);
                AppState.bannerView.setAdUnitId(AppState.bannerId);
                BannerAdRequest.Builder builder = new BannerAdRequest.Builder();
                BannerAdRequest request = new BannerAdRequest(builder);

                AppState.bannerView.setAdSize(BannerSize.STANDARD);

                relativeLayout.addView(AppState.bannerView);
                AppState.bannerView.loadAd(request);
                AppState.bannerView.setAdListener(new AdListenerImpl(this));

            } else {
                if (AppState.bannerView != null) {
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise. The banner is therefore detached from its earlier screen first.
                    if (AppState.bannerView.getParent() != null) {
                        ((ViewGroup) AppState.bannerView.getParent()).removeView(AppState.bannerView);
                    }
                    relativeLayout.addView(AppState.bannerView);
                }
            }
        }
    }

    public static void openStoreLink(Context context) {
        if (AdManager.isNetworkAvailable(context)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppState.qurekaUrl));
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(StringConcatHelper.newBuilder("http://").append(AppState.qurekaUrl).toString()));
                context.startActivity(fallbackIntent);
                Log.e("aaaa", "Qureka: ");
            }

            return;
        }

        Toast.makeText(context, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT)
                .show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The count is raised after the default back handling has run.
        AppState.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Reset so the first onResume after creation takes the load-or-show path.
        isPaused = false;

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        LinearLayout llShowNo = findViewById(R.id.linear_bb);

        TextView txt_enjoy_ = findViewById(R.id.txt_enjoy_);
        final TextView txt_enjoy_many_more_tips = findViewById(R.id.txt_enjoy_s);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to the previous one.
                finish();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
            }
        });

        ImageView exit_rate = findViewById(R.id.exit_rate);
        ImageView exit_privacy = findViewById(R.id.exit_privacy);
        ImageView exit_share_app = findViewById(R.id.exit_share_app);

        // Each listener receives this activity as its context.
        exit_rate.setOnClickListener(new RateClickListener(ExitActivity.this));
        exit_privacy.setOnClickListener(new PrivacyClickListener(ExitActivity.this));
        exit_share_app.setOnClickListener(new ShareClickListener(ExitActivity.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the next onResume reuse the cached native ad instead of loading one.
        this.isPaused = true;
    }
}
