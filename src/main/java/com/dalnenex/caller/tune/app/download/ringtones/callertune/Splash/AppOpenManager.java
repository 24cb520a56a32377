/*
 * Loads one app-open ad and shows it whenever the app's process returns to the foreground. The
 * activity callbacks keep currentActivity up to date, and the ON_START process event, delivered
 * through the lifecycle adapter, calls onStart. If an ad is held and no ad is on screen, onStart
 * shows it over currentActivity. Otherwise it starts waitTimer, which polls until the ad config is
 * loaded and then calls loadAd once. appOpenAd is the shared state: loadAd fills it on success and
 * does nothing while it is non-null.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdConfiguration;
import unnamed.AdLoadCallbackWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilderImpl;
import unnamed.AdLoaderService;
import unnamed.AdLog;
import unnamed.AdOrientation;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestParams;
import unnamed.AdSizeSpec;
import unnamed.AdsManager;
import unnamed.AppOpenAdUnit;
import unnamed.AppOpenShowCallback;
import unnamed.AppState;
import unnamed.Validator;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "Uvs=======AppOpen";
    /**
     * Created lazily by getInstance, so every caller shares the same appOpenAd and
     * currentActivity.
     */
    private static AppOpenManager instance;
    public Application application;
    /** Screens over which no app-open ad is shown, and a switch for all of them. */
    public final List<Class<?>> disabledActivities = new ArrayList<>();
    public boolean isAppResumeDisabled;
    /**
     * Set when any activity is started or resumed, and cleared when any activity is destroyed,
     * even one that is not current. The show path in onStart reads its class, so it must be
     * non-null by then.
     */
    public Activity currentActivity;
    /**
     * The loaded ad waiting to be shown. While it is non-null, loadAd returns at once.
     */
    public AppOpenAdUnit appOpenAd = null;
    /**
     * Replaced by each loadAd call that gets past the early return.
     */
    public AppOpenAdUnit.LoadCallback loadCallback;
    /**
     * While true, onStart takes the else branch and starts waitTimer instead of showing.
     */
    public static boolean isShowingAd;

    /**
     * Runs for at most 300000 ms (5 minutes) and ticks every 10 ms. The first tick after the ad
     * config is flagged loaded requests an ad and stops the timer.
     */
    public CountDownTimer waitTimer = new CountDownTimer(1000 * 60 * 5, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

            // loadAd's own guard makes this harmless when an ad is already held.
            if (AppState.adsConfigLoaded) {
                loadAd();
                waitTimer.cancel();
            }
        }

        // If the config never loads within five minutes, polling simply ends and this timer never
        // requests an ad.
        @Override
        public void onFinish() {


        }
    };


    /**
     * The one instance. The application sets application and registers it for both callbacks,
     * which is what keeps currentActivity and onStart working.
     */
    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    private AppOpenManager() {
        Log.e("Tanvi____Final", "AppOpenManager: ");
    }


    /**
     * Builds a request for AppState.appOpenId with the application as context. The request goes to
     * the loader service, whose listener wraps loadCallback. A successful load stores the ad in
     * appOpenAd.
     */
    public void loadAd() {

        if (appOpenAd != null) {
            return;
        }

        loadCallback = new AppOpenAdUnit.LoadCallback() {
            @Override
            public void onAdLoaded(@NonNull Object obj) {
                AppOpenAdUnit ad = (AppOpenAdUnit) obj;
                // Storing the ad is what lets the next onStart show it and what blocks further
                // loads.
                appOpenAd = ad;
                Date dateCurr = new Date();
                dateCurr.getTime();
            }

            // A failed load leaves appOpenAd null, so the next loadAd call makes a fresh attempt.
            @Override
            public void onAdFailedToLoad(@NonNull AdLoadError adError) {
            }
        };

        AdRequestBuilder builder = new AdRequestBuilder();
        builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParams request = new AdRequestParams(builder);
        // application must be set before any call here, or the null check below rejects it.
        Application context = application;
        String adUnitId = AppState.appOpenId;
        AppOpenAdUnit.LoadCallback callback = loadCallback;
        Validator.checkNotNull(context, "Context cannot be null.");
        Validator.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdConfig adConfig = new AdConfig();
        AdLog adLog = AdLog.instance;
        try {
            if (false) throw (RemoteException) null;
            AdSizeSpec size = AdSizeSpec.forAppOpen();
            AdConfiguration configuration = AdsManager.instance.configuration;
            AdLoaderService service = (AdLoaderService) new AdLoaderBuilderImpl(configuration, context, size, adUnitId, adConfig).create(context, false);
            AdOrientation orientation = new AdOrientation(1);
            // When no service is created, nothing is requested and neither callback fires.
            if (service != null) {
                service.setOrientation(orientation);
                service.setLoadListener(new AdLoadCallbackWrapper(callback, adUnitId));
                service.loadAd(adLog.buildRequest(context, request));
            }
        } catch (RemoteException e) {
            // The failure is only logged; no retry is scheduled from here.
            AdLog.logRemoteFailure("#007 Could not call remote method.", e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Showing needs both a loaded ad and no ad already on screen. In every other case,
        // waitTimer starts so that an ad gets requested once the config is ready.
        if (!isShowingAd && appOpenAd != null) {
            Log.e(LOG_TAG, "Will show ad.");
            // A splash ad on screen or a disabled screen suppresses showing but keeps the loaded
            // ad for a later start.
            if (!AppState.adShowing && !isAppResumeDisabled && !disabledActivities.contains(currentActivity.getClass())) {
                // The show callback receives this manager.
                AppOpenShowCallback showCallback = new AppOpenShowCallback(this);
                appOpenAd.setShowCallback(showCallback);
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            // Called on each foreground start that cannot show, so polling begins again.
            waitTimer.start();
        }

        Log.e("App_onstart", "onStart");
    }

    /** Pausing and stopping keep the loaded ad; nothing to do. */
    public void onPause() {
    }

    public void onStop() {
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the reference, so the latest visible screen is where the
        // ad is shown.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared for any destroyed activity, not just the current one.
        currentActivity = null;
    }
}
