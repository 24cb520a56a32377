/*
 * A static holder with no instances. Its fields carry ad ids, ad flags, cached ad views and the
 * current song and operator choices from screen to screen. Its methods run the shared
 * show-loader-then-start flow, the native ad preload, the installed-app check and the contact
 * query. Nothing here saves the values, so they last only as long as the process.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

/**
 * The older version's global state, shared by its screens.
 */
public final class AppState {
    /** The publisher's other apps, loaded once by the more-apps screen. */
    public static ArrayList<ContentItem> contentItems;
    /** Back presses counted by the screens. */
    public static int backPressCount;

    /** Ad unit ids from the ad config; empty means that ad is not shown. */
    public static String nativeAdId = "";
    public static String nativeBannerId = "";
    public static String bannerId = "";
    public static String mediumRectangleId = "";
    public static String interstitialId = "";
    public static String interstitialSplashId = "";
    public static String appOpenId = "";
    public static String appOpenSplashId = "";
    public static String interstitialFailId = "";
    public static String interstitialFail1Id = "";
    public static String nativeFailId = "";
    public static String nativeFail1Id = "";
    /** The promotion link from the ad config ("qureka"); empty when there is none. */
    public static String qurekaUrl = "";

    /** The ad config's click settings ("ads_click"), and the clicks counted since. */
    public static int adClickLimit;
    public static int adClickCount;

    /** Set once the ad config has been read. */
    public static boolean adsConfigLoaded;
    /** False when the ad config says ads are off. */
    public static boolean showAds = true;
    /** Set by a completed purchase: every ad slot is then cleared. */
    public static boolean purchased;
    /** True while a splash ad is on screen; the app-open ad is then not shown. */
    public static boolean adShowing;
    public static boolean splashAdRequested;

    /** The native ad loaded for the next screen, if any. */
    public static NativeAd nativeAd;
    /** The banner views shared by the screens, and whether one has loaded. */
    public static BannerAdView bannerAdView;
    public static BannerAdView bannerView;
    public static BannerAdView bannerAd;
    public static boolean bannerLoaded;

    /** The operator chosen on the caller-tune screen, 1 to 12. */
    public static int selectedOperator;
    /** The song file the set-ringtone screen works on. */
    public static File ringtoneFile;
    /** The song the player plays, and the flags that make it rebuild its player. */
    public static String songUri;
    public static String songName;
    public static int playFlagOne;
    public static int playFlagTwo;

    private AppState() {
    }

    /**
     * Shows the message in a loading dialog, tries the interstitial ad, then starts the intent:
     * at once when no ad loads, else over the ad.
     */
    public static void startActivityWithLoader(Activity activity, Intent intent, String message) {
        // The dialog is indeterminate and has an empty title. Both load callbacks dismiss it
        // before they do anything else.
        ProgressDialog dialog = ProgressDialog.show(activity, "", message, true);
        // A new request is built on every call and nothing is cached, so each navigation waits for
        // its own load.
        InterstitialAd.load(activity, interstitialId, new MobileAdRequest(new MobileAdRequest.AdRequestBuilder()),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        dialog.dismiss();
                        // A failed load still starts the next screen, so a missing ad never blocks
                        // navigation.
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(@NonNull Object ad) {
                        dialog.dismiss();
                        ((InterstitialAd) ad).show(activity);
                        // show and startActivity run back to back, so the next screen is launched
                        // while the ad is being shown, not after the ad closes.
                        activity.startActivity(intent);
                    }
                });
    }

    /**
     * Requests the native ad for the next screens; a failed load is only logged.
     */
    public static void loadAds(Activity activity) {
        try {
            // The builder reads AdsManager.instance.config, so AdsManager must be set up before
            // this runs. The cast requires build to return a NativeAdLoaderImpl.
            NativeAdLoaderImpl loader = (NativeAdLoaderImpl) new AdLoaderBuilder(AdsManager.instance.config, activity,
                    nativeAdId, null).build(activity, false);
            // A failed load goes to AdListenerImpl, which only logs it with the screen's name.
            loader.setAdListener(new AdListenerWrapper(new AdListenerImpl(activity)));
            loader.build().loadAd(new AdRequestParams(new AdRequestBuilder()));
        } catch (RemoteException e) {
            // Only RemoteException is caught. When it happens, no ad is requested.
            AdLog.error("Failed to load ad.", e);
        }
    }

    /**
     * A screen has shown the cached native ad: it is used up, and the next screen loads its own.
     */
    public static void markNativeAdShown(Activity activity) {
        Log.e("aaaaa", "native ad shown on " + activity.getClass().getSimpleName());
        nativeAd = null;
    }

    /**
     * Looks the package up with flags 0, and a NameNotFoundException is read as not installed.
     * From Android 11 on, the answer also depends on the package visibility the manifest declares.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The phone's contacts with a number, sorted by name; those whose name contains the filter
     * when it is not empty.
     */
    public static ArrayList<Contact> loadContacts(Context context, String filter) {
        ArrayList<Contact> contacts = new ArrayList<>();
        // With a null or empty filter, selection and args stay null and every phone row is
        // returned.
        String selection = null;
        String[] args = null;
        if (filter != null && !filter.isEmpty()) {
            selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
            // The filter is a bound argument wrapped in % wildcards, so it matches anywhere in the
            // name. Example: "an" matches both "Dan" and "Joanna". A % or _ inside the filter
            // still acts as a wildcard.
            args = new String[]{"%" + filter + "%"};
        }
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                selection, args, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // query may return null, so the cursor is checked first. Rows come from the phone
            // table, so a contact with two numbers yields two entries.
            while (cursor != null && cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the projection order: contact id, display name,
                // number.
                contacts.add(new Contact(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return contacts;
    }
}
