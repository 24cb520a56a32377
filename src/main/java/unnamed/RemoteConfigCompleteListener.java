/*
 * Applies remote config values to AdManager's static ad settings once a config task completes. If
 * ads are turned off, every ad id is set to an empty string and the method returns early. If ads
 * are on, it reads the click counts, then each ad unit id, marks the config as initialized, and
 * logs the values. When the task fails, nothing is changed.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.application.MyApplication;

public final class RemoteConfigCompleteListener implements CompleteListener<Boolean> {
    public final MyApplication application;

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        // An unsuccessful task skips everything, so AdManager keeps whatever values it had before.
        if (task.isSuccessful()) {
            if (task.isSuccessful()) {
                AdManager.adsEnabled = this.application.remoteConfig.isAdsEnabled();
                Log.e("HS_TNV_LOG", "onComplete: " + AdManager.adsEnabled);
                // The disabled path returns before the click counts are read and before
                // remoteConfigInitialized is set, so that flag stays at its earlier value.
                if (!AdManager.adsEnabled) {
                    AdManager.appOpenResumeId = "";
                    AdManager.appOpenSplashId = "";
                    AdManager.bannerId = "";
                    AdManager.nativeLanguagesId = "";
                    AdManager.interstitialId = "";
                    AdManager.nativeAdId = "";
                    AdManager.nativeBannerId = "";
                    return;
                }
                Log.e("HS_TNV_LOG", "onComplete:15 " + AdManager.adsEnabled);
                MyApplication myApplication = this.application;
                // Integer.parseInt throws NumberFormatException if a remote value is empty or not
                // a number. The click counts from that value on then stay as they were, and the
                // ad ids and configLoaded below are still set.
                try {
                    AdManager.clickGap = Integer.parseInt(myApplication.remoteConfig.getString("Ads_click"));
                    AdManager.firstClickInterstitial = Integer.parseInt(myApplication.remoteConfig.getString("Ads_first_click_inter"));
                    AdManager.adsEnabled = myApplication.remoteConfig.isAdsEnabled();
                    // Parsing, turning the number back into a string and parsing again gives the
                    // same number, so adsClick ends up equal to the numeric Ads_click value.
                    String adsClick = String.valueOf(Integer.parseInt(myApplication.remoteConfig.getString("Ads_click")));
                    AdManager.adsClick = Integer.parseInt(adsClick);
                    int clicks = Integer.parseInt(adsClick);
                    AdManager.clickGap = clicks;
                    // The final clickGap is Ads_click minus Ads_first_click_inter. For example,
                    // with 5 and 2, adsClick is 5, firstClickInterstitial is 2 and clickGap is 3.
                    // If Ads_first_click_inter fails to parse, clickGap keeps the raw Ads_click
                    // set on the first line.
                    AdManager.clickGap = clicks - AdManager.firstClickInterstitial;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                AdManager.appOpenResumeId = myApplication.remoteConfig.getString("Google_Appopen_Resume");
                AdManager.appOpenSplashId = myApplication.remoteConfig.getString("Google_App_open_splash");
                AdManager.bannerId = myApplication.remoteConfig.getString("Google_Banner");
                AdManager.nativeLanguagesId = myApplication.remoteConfig.getString("Google_Native_Languages");
                AdManager.interstitialId = myApplication.remoteConfig.getString("Google_Interstitial");
                AdManager.nativeAdId = myApplication.remoteConfig.getString("Google_Native");
                AdManager.nativeBannerId = myApplication.remoteConfig.getString("Google_Native_Banner");
                // Set only on the enabled path, after every ad id has been assigned.
                AdManager.remoteConfigInitialized = true;
                Log.e("HS_TNV_LOG", "onComplete:Google_Appopen  " + AdManager.appOpenResumeId);
                Log.e("HS_TNV_LOG", "onComplete:google_app_open_splash  " + AdManager.appOpenSplashId);
                Log.e("HS_TNV_LOG", "onComplete:Google_Banner  " + AdManager.bannerId);
                Log.e("HS_TNV_LOG", "onComplete:Google_Native  " + AdManager.nativeAdId);
                Log.e("HS_TNV_LOG", "onComplete:Google_Interstitial  " + AdManager.interstitialId);
                Log.e("HS_TNV_LOG", "onComplete:Google_Native_Banner  " + AdManager.nativeBannerId);
                StringBuilder sb = new StringBuilder();
                sb.append("onComplete:Google_Native_Languages  ");
                LogHelper.appendAndLog(sb, AdManager.nativeLanguagesId, "HS_TNV_LOG");
                return;
            }
            Log.e("HS_TNV_LOG", "onComplete: " + task.getException());
        }
    }

    public RemoteConfigCompleteListener(MyApplication application) {
        this.application = application;
    }
}
