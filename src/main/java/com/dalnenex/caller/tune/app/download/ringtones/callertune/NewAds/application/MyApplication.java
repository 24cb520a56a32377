/*
 * Sets up the ad stack when the process starts. It initializes the service registry and Audience
 * Network, excludes the splash screen from app-resume ads, builds an AdsConfig and passes its
 * settings to the shared InterstitialLoader. It also registers AppOpenManager for activity and
 * process lifecycle callbacks. When no network is available at start, a ConnectivityReceiver
 * listens for connectivity broadcasts and runs initRemoteConfig once AdManager reports a
 * connection and the remote config is not yet marked initialized; initRemoteConfig fills the
 * remoteConfig field.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.AppOpenManager;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Objects;

import unnamed.AdLoaderFactory;
import unnamed.AdManager;
import unnamed.AdsApplication;
import unnamed.AdsConfig;
import unnamed.AppEnvironment;
import unnamed.ApplySettingsTask;
import unnamed.ConfigSettings;
import unnamed.ConfigStore;
import unnamed.InterstitialLoader;
import unnamed.RemoteConfigCompleteListener;
import unnamed.RemoteConfigComponent;
import unnamed.ServiceRegistry;
import unnamed.TaskRunner;

public class MyApplication extends AdsApplication {


    /**
     * Set only when the app starts without a network.
     */
    public ConnectivityReceiver networkReceiver;
    public ConfigStore remoteConfig;


    @Override
    public final void onCreate() {
        super.onCreate();

        ServiceRegistry.initialize(this);
        AudienceNetworkAds.initialize(this);

         AppOpenManager appResumeAd = AppOpenManager.getInstance();

        Objects.requireNonNull(appResumeAd);

        // disable an activity not display app resume
        Log.d("DT_TNV_LOG", "disableAppResumeWithActivity: " + TnvSplashActivity.class.getName());
        appResumeAd.disabledActivities.add(TnvSplashActivity.class);

        InterstitialLoader loader = InterstitialLoader.getInstance();

        adConfig =
                new AdsConfig(
                        this,  0,
                        "develop"
                );

        Log.e("devlog", "initAds:reume_openn ");


         AdsConfig dtAdsConfig = adConfig;

        Objects.requireNonNull(dtAdsConfig);

        // appOpenEnabled is set here before the config is checked below, so the app-resume
        // registration block always runs.
        dtAdsConfig.appOpenEnabled = true;

        AdLoaderFactory factory = AdLoaderFactory.getInstance();
       AdsConfig config = adConfig;
        Objects.requireNonNull(factory);
        // check config null
        if (config == null) {
            throw new RuntimeException("cant not set AdConfig null");
        }

        // The variant flag is copied into a static, so other code can read it without holding the
        // config.
        AppEnvironment.variantDev = config.variantDev;
        Log.i("DT_TNV_LOG", "Config variant dev: " + AppEnvironment.variantDev);

        // The loader receives the config's settings before its ads flag and test mode are set
        // below.
        loader.init( this, config.adSettings);

        if (config.appOpenEnabled) {
            AppOpenManager appResume = AppOpenManager.getInstance();
            Application application = config.application;
            // AppOpenManager is registered for both activity callbacks and the process lifecycle;
            // the process events reach it through AppOpenManager_LifecycleAdapter.
            appResume.isAppResumeDisabled = false;
            appResume.application = application;
            application.registerActivityLifecycleCallbacks(appResume);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appResume);
        }

        loader.adsEnabled = true;
        loader.testMode = false;



        // without a connection, wait for one before loading the remote config
        if( ! AdManager.isNetworkAvailable(this)){

            // Any exception from registration is caught and ignored, so startup continues without
            // the receiver.
            try {
                networkReceiver = new ConnectivityReceiver();

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so
                // other apps cannot send to it; older versions use the overload without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(networkReceiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(networkReceiver,intentFilter);

                }
            } catch (Exception e) {

            }
        }


    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {

                String message;
                // Each wifi or connectivity broadcast rechecks the network, and remote config
                // setup runs only while the initialized flag is still false.
                if (AdManager.isNetworkAvailable(context)) {
                    Log.e("rrrrr", "checkPurchesing: in app not enter");
                    if (!AdManager.remoteConfigInitialized) {
                        initRemoteConfig(MyApplication.this);
                    }
                    message = "Conectivity Successful !!! ";
                } else {
                    message = "Conectivity Failure !!! ";
                }
                Log.e("aaaaaa",message);
            } catch (NullPointerException e) {

                // A NullPointerException during the check is logged, and the broadcast is
                // otherwise ignored.
                Log.e("aaaaaa", "onReceive: "+e.getMessage());

                e.printStackTrace();
                return;
            }

        }

    }


    /**
     * Gets the default config store from the service registry and prepares it. It then queues a
     * settings task with a zero fetch interval on the store's executor. Finally it starts
     * fetchAndApply with a listener that receives this application; the settings task is queued
     * before the fetch starts, with no wait for it to complete.
     */
    public  static void initRemoteConfig(MyApplication application) {
        application.remoteConfig = ServiceRegistry.getInstance().getComponent(RemoteConfigComponent.class).getDefault();
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        settingsBuilder.fetchInterval = 0L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        application.remoteConfig.prepare();
        ConfigStore store = application.remoteConfig;
        TaskRunner.call(store.executor, new ApplySettingsTask(store, settings));
        application.remoteConfig.fetchAndApply().addCompleteListener(new RemoteConfigCompleteListener(application));


    }

}
