/*
 * Holds process-wide ad state in static fields and puts an interstitial in front of a click
 * action. clickWithAds first checks connectivity with isNetworkAvailable; with no network it goes
 * straight to the listener. Otherwise it shows the cached interstitial when ready, or starts
 * loading one and lets the action go ahead. Whether adClicked is already set chooses between two
 * show paths with different callbacks, and loadingInter keeps a second load from starting. Show
 * paths return early and leave the listener to the ad callback, while load-only paths fall through
 * to the final listener call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class AdManager {
    public static boolean enabled;
    public static int startValue;
    /**
     * Incremented on paths that load instead of show, and set to clickThreshold + 1 just before a
     * first-path show.
     */
    public static int clickCount;
    public static int clickThreshold;
    public static int lastValue;
    /**
     * Set to true when clickWithAds starts a load; while it is true, clickWithAds starts no other
     * load.
     */
    public static boolean loadingInter;
    public static boolean splashLoaded;
    /**
     * Cached interstitial, set in the static block so the first isReady call has an object, and
     * replaced by each load from AdLoaderFactory.loadInterstitial.
     */
    public static ApInterstitialAd interstitialAd;
    public static boolean showed;
    /**
     * Becomes true once an ad callback's onNextAction runs; from then on clickWithAds takes the
     * second path, which needs a non-empty ad unit id.
     */
    public static boolean adClicked;
    public static String adUnitId;
    public static String adUnitIdAlt;
    public static String adUnitIdBackup;
    public static String adUnitIdExtra;
    public static String adUnitIdFallback;
    public static String adUnitIdSecondary;
    public static String adUnitIdTertiary;
    /** Ad unit ids from the remote config; empty means that ad is not shown. */
    public static String nativeAdId = "";
    public static String nativeBannerId = "";
    public static String nativeLanguagesId = "";
    public static String bannerId = "";
    public static String interstitialId = "";
    public static String appOpenSplashId = "";
    public static String appOpenResumeId = "";
    public static String storeLink = "";
    /** The remote config's ad switch and click settings, and whether it has been read. */
    public static boolean adsEnabled;
    public static int adsClick;
    public static int clickGap;
    public static int firstClickInterstitial;
    public static boolean remoteConfigInitialized;
    /** Splash and home interstitial state. */
    public static boolean adLoaded;
    public static boolean adShowing;
    public static boolean isInterstitialRequested;

    static {
        AdManager.enabled = true;
        AdManager.startValue = 1;
        AdManager.clickCount = 3;
        AdManager.clickThreshold = 3;
        AdManager.splashLoaded = true;
        AdManager.interstitialAd = new ApInterstitialAd();
        AdManager.adUnitId = "";
        AdManager.adUnitIdAlt = "";
        AdManager.adUnitIdBackup = "";
        AdManager.adUnitIdExtra = "";
        AdManager.adUnitIdFallback = "";
        AdManager.adUnitIdSecondary = "";
        AdManager.adUnitIdTertiary = "";
    }

    public static void clickWithAds(Activity activity, String setAdUnitId, OnAdClosedListener listener) {

        Log.e("", "ClickWithAds: click count " + AdManager.clickCount);

        // Without a network all ad logic is skipped and the listener is called at the end.
        if (isNetworkAvailable(activity)) {

            if (!AdManager.adClicked) {

                Log.e("", "ClickWithAds: " + AdManager.adClicked);

                if (AdManager.interstitialAd.isReady()) {

                    AdLoaderFactory adLoaderFactory = AdLoaderFactory.getInstance();
                    ApInterstitialAd ad = AdManager.interstitialAd;

                    AdCallback adCallback = new AdCallback() {

                        @Override
                        public final void onNextAction() {
                            AdManager.adClicked = true;
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                        }

                        @Override
                        public final void onAdFailedToShow(@Nullable ApAdError adError) {
                            Log.e("", "onAdFailedToShow:" + adError.getMessage());
                        }

                        @Override
                        public final void onInterstitialShow() {
                            Log.e("", "onInterstitialShow");
                        }
                    };

                    Objects.requireNonNull(adLoaderFactory);
                    // Readiness is rechecked on the captured reference; when ready, the ad goes to
                    // AdShowManager with a DirectShowCallback and the method returns without
                    // calling the listener itself.
                    if (ad != null && ad.isReady()) {
                        DirectShowCallback showCallback = new DirectShowCallback(adCallback, activity, ad);
                        AdShowManager showManager = AdShowManager.getInstance();
                        InterstitialAdHandle loadedAd = ad.loadedAd;
                        Objects.requireNonNull(showManager);
                        // Set before the show starts, so the count already reads clickThreshold +
                        // 1, which is 4 with the default of 3.
                        AdManager.clickCount = AdManager.clickThreshold + 1;
                        showManager.showInterstitial(activity, loadedAd, showCallback);
                        return;
                    }
                    // If not ready, onNextAction runs at once, which marks adClicked and calls the
                    // listener.
                    Log.e("", "forceShowInterstitial: ApInterstitialAd is not ready");
                    adCallback.onNextAction();
                    return;

                } else {
                    // No ad ready: the click is counted and a load starts unless one is flagged;
                    // the listener is then called at the end, so the action is not held up
                    // waiting.
                    ++AdManager.clickCount;

                    Log.e("", "");

                    if (!AdManager.loadingInter) {

                        Log.e("", "loadAdInterstitial: splash click loading inter is ==> " + AdManager.interstitialAd.isReady());

                        if (!AdManager.interstitialAd.isReady()) {
                            AdManager.loadingInter = true;

                            AdLoaderFactory adLoaderFactory = AdLoaderFactory.getInstance();

                            // Replaces the cached ad with the object the loader returns, which
                            // later isReady checks use.
                            AdManager.interstitialAd = adLoaderFactory.loadInterstitial(activity, setAdUnitId);

                        }
                    }

                    Log.e("", "onClick:Noready ");
                }
            } else {

                // Second path, taken once adClicked is set; every click here is counted first.
                ++AdManager.clickCount;

                // An empty ad unit id skips ads entirely and goes on to the listener.
                if (!setAdUnitId.equals("")) {

                    if (AdManager.interstitialAd.isReady()) {

                        AdLoaderFactory adLoaderFactory = AdLoaderFactory.getInstance();
                        ApInterstitialAd ad = AdManager.interstitialAd;

                        AdCallback adCallback = new AdCallback() {

                            @Override
                            public final void onNextAction() {
                                AdManager.adClicked = true;
                                if (listener != null) {
                                    listener.onAdClosed();
                                }
                            }

                            @Override
                            public final void onAdFailedToShow(@Nullable ApAdError adError) {
                                Log.e("", "onAdFailedToShow:" + adError.getMessage());
                            }

                            @Override
                            public final void onInterstitialShow() {
                                Log.e("", "onInterstitialShow");
                            }
                        };

                        Objects.requireNonNull(adLoaderFactory);
                        // Unlike the first path, a not-ready ad here reports onAdFailedToShow with
                        // a new ApAdError and returns; this callback's onAdFailedToShow only logs,
                        // so the listener is not reached on this path.
                        if (!ad.isReady()) {
                            Log.e("", "forceShowInterstitial: ApInterstitialAd is not ready");
                            adCallback.onAdFailedToShow(new ApAdError());
                            return;
                        }
                        // ManagedShowCallback is also given the factory, which DirectShowCallback
                        // on the first path is not.
                        ManagedShowCallback showCallback = new ManagedShowCallback(adLoaderFactory, adCallback, activity, ad);
                        AdShowManager.getInstance().showInterstitial(activity, ad.loadedAd, showCallback);
                        return;

                    } else {
                        Log.e("", "");

                        if (!AdManager.loadingInter) {

                            Log.e("",
                                    "loadAdInterstitial: " + "splash click loading inter is ==> " + AdManager.interstitialAd.isReady());

                            if (!AdManager.interstitialAd.isReady()) {

                                AdManager.loadingInter = true;

                                AdLoaderFactory adLoaderFactory = AdLoaderFactory.getInstance();

                                AdManager.interstitialAd = adLoaderFactory.loadInterstitial(activity, setAdUnitId);

                            }

                        }

                        Log.e("", "onClick:Noready ");
                    }
                }
            }
        }

        // Reached after the no-network case, the load-only cases and an empty ad unit id.
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * A null context reports no network. On API level Q and later, it reads the active network's
     * capabilities and accepts cellular, Wi-Fi or Ethernet transport; any other transport alone
     * counts as unavailable. Earlier levels use NetworkInfo.isConnected. A missing
     * ConnectivityManager also gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {

        if (ctx == null) {
            return false;
        }

        ConnectivityManager connectivityMgr = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityMgr != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network nw = connectivityMgr.getActiveNetwork();
                // With no active network the capabilities come back null, which falls through to
                // false.
                NetworkCapabilities actNw = connectivityMgr.getNetworkCapabilities(nw);
                if (actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    return true;
                }

            } else {
                NetworkInfo netInfos = connectivityMgr.getActiveNetworkInfo();
                if (netInfos != null && netInfos.isConnected()) {
                    Log.i("update_statut", "Network is available : true");
                    return true;
                }
            }
        }
        Log.i("update_statut", "Network is available : FALSE ");
        return false;
    }


    /**
     * Receives the go-ahead to continue the click action, called either by clickWithAds or by an
     * ad callback's onNextAction.
     */
    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
