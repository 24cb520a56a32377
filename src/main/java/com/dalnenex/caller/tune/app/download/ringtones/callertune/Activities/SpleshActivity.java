/*
 * Runs the splash screen. onCreate resets the shared ad state in AppState and builds a billing
 * client. fetchAdConfig POSTs to a remote endpoint, writes the returned ad unit IDs into AppState,
 * and then calls loadAppOpenAd, which tries an app-open ad and falls back to an interstitial. The
 * next screen is MainActivity when both storage permissions are granted, and PermissionActivity
 * otherwise. If the app is not in the foreground when that moment comes, nextScreenPending is set
 * and onResume opens the screen later. handlePurchase blanks every ad ID once a purchase reports
 * state 1, so later ad loads in the app get empty IDs.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.Purchase;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.LoadAdError;
import unnamed.AdFullScreenCallback;
import unnamed.MobileAdRequest;
import unnamed.AppOpenAd;
import unnamed.AppState;
import unnamed.BillingSetupListener;
import unnamed.BillingResult;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.JsonStringRequest;
import unnamed.MessageLogger;
import unnamed.PurchaseUpdateListener;
import unnamed.RequestQueue;
import unnamed.RequestQueueManager;
import unnamed.StringBuilderFactory;
import unnamed.StringDecoder;

public class SpleshActivity extends AppCompatActivity {
    public static final int ZERO_FLAG = 0;
    /**
     * Replaced with a new callback on each loadAppOpenAd call.
     */
    public AppOpenAd.AppOpenAdLoadCallback appOpenAdCallback;
    /**
     * Null until an app-open ad loads; after that it holds the ad that was shown.
     */
    public AppOpenAd appOpenAd = null;
    /** Set when the next screen was due while the app was in the background; onResume opens it. */
    public boolean nextScreenPending = false;
    /**
     * Assigned in onCreate. handlePurchase passes it the acknowledge parameters and
     * acknowledgeListener, so onCreate must have run before any purchase is handled.
     */
    public com.android.billingclient.api.a billingClient;
    /**
     * Only logs the response code; no retry or state change follows, whatever the result.
     */
    public AcknowledgeListener acknowledgeListener =
            new AcknowledgeListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    Log.e("aaaaaa", StringBuilderFactory.create("onAcknowledgePurchaseResponse: ").append(billingResult.responseCode).toString());

                }
            };

    /**
     * Tries an app-open ad with AppState.appOpenSplashId first. If that fails, it loads an
     * interstitial with AppState.interstitialId; if that fails too, it goes straight to the next
     * screen. The splash therefore moves forward through these callbacks: after a successful show,
     * the next step is left to AdFullScreenCallback. When the IDs are empty, the loads are still
     * made, and the splash advances through the failure callbacks.
     */
    public void loadAppOpenAd() {
        Log.e("aaaaa", StringBuilderFactory.create("onResponse: ").append(AppState.interstitialSplashId).toString());

        appOpenAdCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        MobileAdRequest.AdRequestBuilder builder = new MobileAdRequest.AdRequestBuilder();
                        MobileAdRequest adRequest = new MobileAdRequest(builder);
                        // Set before the fallback load, so AppState records a splash ad attempt
                        // whichever branch runs next.
                        AppState.splashAdRequested = true;
                        InterstitialAd.load(
                                SpleshActivity.this,
                                AppState.interstitialId,
                                adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        MessageLogger.log(StringBuilderFactory.create("onAdFailedToLoad:1 "), loadAdError.message, "aaaa");
                                        // Both loads have failed: the ad flag is cleared and the
                                        // splash leaves with no ad. The target needs both READ and
                                        // WRITE external storage to be granted for MainActivity.
                                        AppState.adShowing = false;

                                        Intent mainIntent;

                                        if ((hasPermission("android.permission.READ_EXTERNAL_STORAGE")) && (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")))
                                        {
                                            mainIntent = new Intent(SpleshActivity.this, MainActivity.class);
                                        } else {
                                            mainIntent = new Intent(SpleshActivity.this, PermissionActivity.class);
                                        }

                                        startActivity(mainIntent);

                                    }

                                    @Override
                                    public void onAdLoaded(@NonNull Object ad) {
                                        InterstitialAd interstitialAd = (InterstitialAd) ad;
                                        Log.e("aaaa", "interstitialAd:1 ");
                                        // Shows the interstitial only while this activity is at
                                        // least STARTED. Otherwise the ad is dropped, and
                                        // nextScreenPending lets onResume open the next screen
                                        // without it.
                                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                                            AppState.adShowing = true;
                                            interstitialAd.show(SpleshActivity.this);

                                            interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(SpleshActivity.this));
                                        } else {
                                            nextScreenPending = true;
                                        }

                                    }
                                });
                    }

                    @Override
                    public void onAdLoaded(@NonNull Object ad) {
                        appOpenAd = (AppOpenAd) ad;
                        AppState.adShowing = true;
                        AppState.splashAdRequested = true;
                        AppState.splashAdRequested = true;
                        // The full-screen callback is attached before show, so events from the ad
                        // already reach AdFullScreenCallback when it appears.
                        appOpenAd.setFullScreenContentCallback(
                                new AdFullScreenCallback(SpleshActivity.this));
                        appOpenAd.show(SpleshActivity.this);


                    }
                };
        // Starts the chain with a default request; the callbacks above carry the rest of the flow.
        MobileAdRequest.AdRequestBuilder builder = new MobileAdRequest.AdRequestBuilder();
        MobileAdRequest adRequest = new MobileAdRequest(builder);
        AppOpenAd.load(
                this,
                AppState.appOpenSplashId,
                adRequest,
                1,
                appOpenAdCallback);
    }

    /**
     * Builds a new request queue for each call, decodes the stored endpoint with StringDecoder,
     * and POSTs the fields from getParams. If decoding throws, the stack trace is printed and the
     * stored string itself is used as the URL. The response handler writes AppState and chooses
     * the next step; the error handler falls back to the ad chain.
     */
    public void fetchAdConfig(Activity activity) {
        RequestQueue requestQueue = RequestQueueManager.newQueue(activity);
        String baseUrl = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
        try {
            baseUrl = StringDecoder.decode(baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = baseUrl;

        JsonStringRequest request = new JsonStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // There are three outcomes. With no ads_status key, all IDs are cleared and the
                // app moves on without an ad. With a non-empty data.redirect, the user is sent to
                // that package. Otherwise the IDs are copied and the ad chain starts.
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.has("ads_status")) {
                        String adsStatus = jsonObject.getString("ads_status");
                        // getInt and getJSONObject throw JSONException when ads_second or data is
                        // missing. That ends in the catch below, which still calls loadAppOpenAd.
                        int adsSeconds = jsonObject.getInt("ads_second");
                        int adsClick = AppState.adClickCount;
                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        // Set as soon as a response with ads_status has been parsed, before the
                        // redirect check, so it is true on both of the branches below.
                        AppState.adsConfigLoaded = true;
                        Log.e("online_____", "onResponse: " + adsStatus);
                        // A present and non-empty redirect package takes priority over all ad
                        // settings. The user is sent to that app if it is installed, or else to
                        // its Play Store page, and the IDs are blanked. No loadAppOpenAd call
                        // follows on this path, so the splash does not advance by itself.
                        if (dataJsonObject.has("redirect") && !dataJsonObject.getString("redirect").equals("")) {
                            Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();
                            if (AppState.isAppInstalled(SpleshActivity.this, dataJsonObject.getString("redirect"))) {
                                Intent LaunchIntent = getPackageManager()
                                        .getLaunchIntentForPackage(dataJsonObject.getString("redirect"));
                                startActivity(LaunchIntent);
                            } else {

                                // The store URL puts the package in the id parameter, for example
                                // details?id=com.example.app.
                                startActivity(new Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + dataJsonObject.getString("redirect"))));
                            }
                            AppState.nativeAdId = "";
                            AppState.bannerId = "";
                            AppState.interstitialSplashId = "";
                            AppState.interstitialId = "";
                            AppState.nativeBannerId = "";
                            AppState.appOpenId = "";
                            AppState.appOpenSplashId = "";
                            AppState.mediumRectangleId = "";
                            AppState.interstitialFail1Id = "";
                            AppState.interstitialFailId = "";
                            AppState.nativeFailId = "";

                        } else {
                            // ads_click arrives as a string and is parsed, and both the limit and
                            // the current count start at that value. A non-numeric value throws
                            // NumberFormatException, which is not a JSONException and so is not
                            // caught by the catch below.
                            if (dataJsonObject.has("ads_click")) {
                                AppState.adClickLimit = Integer.parseInt(dataJsonObject.getString("ads_click"));
                                AppState.adClickCount = Integer.parseInt(dataJsonObject.getString("ads_click"));
                            }
                            // Only the exact string "on" turns ads on. Each ID below is copied
                            // only when its key is present and non-empty, so an empty value keeps
                            // whatever AppState held before.
                            if (adsStatus.equals("on")) {

                                if (dataJsonObject.has("google_banner")) {
                                    String google_banner = dataJsonObject.getString("google_banner");
                                    if (!google_banner.equals("")) {
                                        AppState.bannerId = google_banner;
                                    }
                                }
                                if (dataJsonObject.has("google_mediam_rectengle")) {
                                    String google_mediam_rectengle = dataJsonObject.getString("google_mediam_rectengle");
                                    if (!google_mediam_rectengle.equals("")) {
                                        AppState.mediumRectangleId = google_mediam_rectengle;
                                    }
                                }
                                if (dataJsonObject.has("google_interstitial")) {
                                    String google_interstitial = dataJsonObject.getString("google_interstitial");
                                    if (!google_interstitial.equals("")) {
                                        AppState.interstitialId = google_interstitial;
                                    }
                                }
                                if (dataJsonObject.has("google_native")) {
                                    String google_native = dataJsonObject.getString("google_native");
                                    if (!google_native.equals("")) {
                                        AppState.nativeAdId = google_native;
                                    }
                                }
                                if (dataJsonObject.has("google_app_open_splash")) {
                                    String google_app_open_splash = dataJsonObject.getString("google_app_open_splash");
                                    if (!google_app_open_splash.equals("")) {
                                        AppState.appOpenSplashId = google_app_open_splash;
                                    }
                                }
                                // Unlike the other keys, this ID is copied even when it is empty.
                                if (dataJsonObject.has("google_interstitial_splash")) {
                                    String google_interstitial_splash = dataJsonObject.getString("google_interstitial_splash");
                                    Log.e("aaaaa", "onResponse: " + google_interstitial_splash);
                                    AppState.interstitialSplashId = google_interstitial_splash;
                                }
                                if (dataJsonObject.has("google_native_banner")) {
                                    String google_native_banner = dataJsonObject.getString("google_native_banner");
                                    if (!google_native_banner.equals("")) {
                                        AppState.nativeBannerId = google_native_banner;
                                    }
                                }
                                if (dataJsonObject.has("more_apps")) {
                                    String more_apps = dataJsonObject.getString("more_apps");
                                    Log.e("aaaaa", "onResponse: $more_apps");
                                }
                                if (dataJsonObject.has("google_app_open")) {
                                    String google_app_open = dataJsonObject.getString("google_app_open");
                                    if (!google_app_open.equals("")) {
                                        AppState.appOpenId = google_app_open;
                                    }
                                }
                                if (dataJsonObject.has("google_app_open_fail")) {
                                    String google_app_open_fail = dataJsonObject.getString("google_app_open_fail");
                                    if (!google_app_open_fail.equals("")) {

                                    }
                                }
                                if (dataJsonObject.has("google_native_fail")) {
                                    String google_native_fail = dataJsonObject.getString("google_native_fail");
                                    if (!google_native_fail.equals("")) {
                                        AppState.nativeFailId = google_native_fail;
                                    }
                                }
                                if (dataJsonObject.has("google_interstitial_fail")) {
                                    String google_interstitial_fail = dataJsonObject.getString("google_interstitial_fail");
                                    if (!google_interstitial_fail.equals("")) {
                                        AppState.interstitialFailId = google_interstitial_fail;
                                    }
                                }
                                if (dataJsonObject.has("google_interstitial_fail1")) {
                                    String google_interstitial_fail1 = dataJsonObject.getString("google_interstitial_fail1");
                                    if (!google_interstitial_fail1.equals("")) {

                                        AppState.interstitialFail1Id = google_interstitial_fail1;
                                    }
                                }
                                if (dataJsonObject.has("google_app_open_fail1")) {
                                    String google_app_open_fail1 = dataJsonObject.getString("google_app_open_fail1");
                                    if (!google_app_open_fail1.equals("")) {
                                    }
                                }
                                if (dataJsonObject.has("google_native_fail1")) {
                                    String google_native_fail1 = dataJsonObject.getString("google_native_fail1");
                                    if (!google_native_fail1.equals("")) {


                                        AppState.nativeFail1Id = google_native_fail1;
                                    }

                                }
                                if (dataJsonObject.has("qureka")) {
                                    String qureka = dataJsonObject.getString("qureka");
                                    if (!qureka.equals("")) {
                                        AppState.qurekaUrl = qureka;

                                    }

                                }

                                Log.e("aaaaa", "google_native: " + AppState.nativeAdId);
                                Log.e("aaaaa", "google_banner: " + AppState.bannerId);
                                Log.e("aaaaa", "google_app_open_splash: " + AppState.appOpenSplashId);
                                Log.e("aaaaa", "google_interstitial: " + AppState.interstitialId);
                                Log.e("aaaaa", "google_interstitial_splash: " + AppState.interstitialSplashId);
                                Log.e("aaaaa", "google_native_banner: " + AppState.nativeBannerId);
                                Log.e("aaaaa", "google_app_open: " + AppState.appOpenId);


                                // Shows the online loading animation, starts AppState's general ad
                                // loading, then runs the splash ad chain.
                                findViewById(R.id.animationViewload).setVisibility(View.VISIBLE);
                                AppState.loadAds(SpleshActivity.this);

                                loadAppOpenAd();
                            } else {
                                // Any other ads_status shows the offline animation. loadAppOpenAd
                                // runs before the IDs are cleared, so the app-open load uses
                                // appOpenSplashId as it stood before this response. The fallback
                                // interstitial reads interstitialId only when its failure callback
                                // runs.
                                findViewById(R.id.animationViewloadofline).setVisibility(View.VISIBLE);
                                loadAppOpenAd();
                                AppState.nativeAdId = "";
                                AppState.bannerId = "";
                                AppState.appOpenSplashId = "";
                                AppState.interstitialId = "";
                                AppState.interstitialSplashId = "";
                                AppState.nativeBannerId = "";
                                AppState.appOpenId = "";
                            }
                        }
                    } else {
                        // No ads_status key: every ID, including the fail IDs, is blanked,
                        // adShowing is cleared, and the splash moves on at once with no ad.
                        AppState.nativeAdId = "";
                        AppState.bannerId = "";
                        AppState.interstitialSplashId = "";
                        AppState.interstitialId = "";
                        AppState.nativeBannerId = "";
                        AppState.appOpenId = "";
                        AppState.appOpenSplashId = "";
                        AppState.mediumRectangleId = "";
                        int adsClickCount = AppState.adClickCount;
                        AppState.interstitialFail1Id = "";
                        AppState.interstitialFailId = "";
                        AppState.nativeFailId = "";
                        AppState.nativeFail1Id = "";
                        AppState.adShowing = false;
                        // Checks whether the whole app process, not only this activity, is at
                        // least STARTED. If it is not, the start is deferred to onResume through
                        // nextScreenPending.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            Log.e("aaaaaaa", "inactivity: 6");
                            AppState.adShowing = false;

                            Intent mainIntent;
                            if ((hasPermission("android.permission.READ_EXTERNAL_STORAGE")) && (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                                mainIntent = new Intent(SpleshActivity.this, MainActivity.class);
                            } else {
                                mainIntent = new Intent(SpleshActivity.this, PermissionActivity.class);
                            }
                            startActivity(mainIntent);

                        } else {
                            nextScreenPending = true;
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing required key still falls through to the ad
                    // chain, which ends on the next screen through its failure path.
                    Log.e("aaaaa", StringBuilderFactory.create("JSONException: ").append(e.getMessage()).toString());
                    loadAppOpenAd();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                Log.e("aaaaa", StringBuilderFactory.create("VolleyError: ").append(error.getMessage()).toString());

                // Network and server errors take the same route, and the ad chain uses whatever
                // IDs AppState already holds.
                loadAppOpenAd();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("appkey", "YOUR_APP_KEY");
                parameters.put("os", "android");
                parameters.put("ver", "7.6");
                parameters.put("pkg_name", getPackageName());
                parameters.put("device", "htc");
                return parameters;
            }
        };

        // Each fetchAdConfig call builds its own queue, so start() runs the queue that was just
        // created with this one request in it.
        requestQueue.add(request);
        requestQueue.start();
    }

    /**
     * When the purchase reports state 1, it marks the app as purchased and blanks every ad ID in
     * AppState, so later ad code has no IDs to load. When purchase.c() is false, the token from
     * purchase.b() is put into AcknowledgeParams and passed to billingClient together with
     * acknowledgeListener; a null token throws IllegalArgumentException instead. Any other state
     * is only logged.
     */
    public void handlePurchase(Purchase purchase) {
        // 1 marks a completed purchase
        if (purchase.a() == 1) {
            AppState.purchased = true;
            AppState.nativeAdId = "";
            AppState.bannerId = "";
            AppState.appOpenSplashId = "";
            AppState.interstitialId = "";
            AppState.interstitialSplashId = "";
            final int adsClickLimit = AppState.adClickCount;
            AppState.nativeBannerId = "";
            AppState.appOpenId = "";
            AppState.mediumRectangleId = "";
            AppState.interstitialFail1Id = "";
            AppState.interstitialFailId = "";
            AppState.nativeFailId = "";
            AppState.nativeFail1Id = "";

            Log.e("aaaaa", StringBuilderFactory.create("").append(AppState.purchased).toString());

            if (!purchase.c()) {
                String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = purchaseToken;
                billingClient.a(params, acknowledgeListener);
            }


        } else {
            Log.e("aaaaaa", "onPurchasesUpdated:6 ");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_activity_splash);
        // Resets the shared AppState at every splash start: an ad is treated as showing, there is
        // no cached native ad, the config is not loaded, and no splash ad has been requested.
        // Values from an earlier session therefore do not carry over into this run.
        AppState.adShowing = true;
        AppState.nativeAd = null;
        AppState.adsConfigLoaded = false;
        AppState.splashAdRequested = false;

        // The purchase listener and the setup listener below both receive this activity.
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);

        com.android.billingclient.api.b client = new com.android.billingclient.api.b(null,
                true,
                this,
                purchaseUpdateListener);
        // Stored before client.e runs with a BillingSetupListener for this activity, so
        // billingClient is already set when handlePurchase needs it.
        billingClient = client;

        client.e(new BillingSetupListener(this));
    }

    /**
     * Counts a permission as held when checkSelfPermission returns anything other than
     * PERMISSION_DENIED. Both storage permissions must pass for the splash to open MainActivity
     * instead of PermissionActivity.
     */
    public boolean hasPermission(String perm) {
        return (ContextCompat.checkSelfPermission(SpleshActivity.this, perm) != PackageManager.PERMISSION_DENIED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before starting the screen, so a deferred move runs only once even if
        // onResume is called again.
        if (nextScreenPending) {
            nextScreenPending = false;
            // Makes the same choice as the direct navigation paths: MainActivity when both storage
            // permissions pass, PermissionActivity otherwise.
            startActivity(new Intent(SpleshActivity.this, hasPermission("android.permission.READ_EXTERNAL_STORAGE") && hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") ? MainActivity.class : PermissionActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
