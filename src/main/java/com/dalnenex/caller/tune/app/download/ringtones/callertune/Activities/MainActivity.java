/*
 * Home screen of a ringtone app. On creation it starts the ad configuration fetch (once per
 * process), and when online it initializes the ad SDKs and the billing client; when offline it
 * shows a blocking dialog instead, and a connectivity receiver later dismisses it and retries the
 * fetch. Each feature tile first checks a fixed set of six permissions and asks for them if any is
 * missing, then opens its screen either through AppState's loader or directly once purchased.
 * AppState statics are the shared state: fetchAdsConfig fills in ad unit ids, handlePurchase
 * clears them, and onResume, loadNativeAd and loadBannerAd read them to pick and fill the ad
 * surface.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Mp3Cutter.Mp3CutterActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.MyNameRingtone.Activitie.Neev_CreateRingtone;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.ExitActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_HomeActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeParams;
import unnamed.AdConfig;
import unnamed.AdDisplayHelper;
import unnamed.AdErrorFactory;
import unnamed.AdapterBase;
import unnamed.AdInitializer;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderFailure;
import unnamed.AdLog;
import unnamed.AdOptionsFactory;
import unnamed.AdRemoveClickListener;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestOptions;
import unnamed.AdRequestParams;
import unnamed.AdViewUtils;
import unnamed.AdsManager;
import unnamed.AdManager;
import unnamed.AppState;
import unnamed.ViewVisibilityHelper;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.BannerSize;
import unnamed.BillingResult;
import unnamed.BillingSetupListener;
import unnamed.ErrorLogger;
import unnamed.FailedAdLoader;
import unnamed.InternetDialogClickListener;
import unnamed.JsonStringRequest;
import unnamed.NativeAdData;
import unnamed.NativeAdImage;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoader;
import unnamed.NativeAdLoaderImpl;
import unnamed.NetworkQueue;
import unnamed.PermissionCallback;
import unnamed.PurchaseListener;
import unnamed.PurchaseUpdateListener;
import unnamed.RequestQueueManager;
import unnamed.StringBuilderFactory;
import unnamed.StringDecoder;
import unnamed.TimeHelper;

public class MainActivity extends AppCompatActivity{
    /**
     * Static, so it outlives this instance; it is assigned from the "MyPrefs" file in onCreate and
     * here is only read to log the "Key" and "lng" values.
     */
    public static SharedPreferences prefs;
    public static boolean hasPurchase = false,adsEnabled= false;
    public ImageView  onlineDataImage, moreAnimImage,adRemoveImage;
    public TextView mpCutterText;
    public View hdWallpaperLayout, myWorkLayout;
    public LinearLayout moreItemLayout;
    /**
     * Built in onCreate only on the online path, and rebuilt by restorePurchases when its b()
     * check is false; on the offline path it stays null.
     */
    public com.android.billingclient.api.a billingClient;
    /**
     * Listener handed to the billing client; restorePurchases reuses it when rebuilding the client
     * and throws if it is still null, so it must be set before that path runs.
     */
    public PurchaseListener purchaseListener;
    /**
     * Static flag filled in onCreate: from Settings.System.canWrite on API 23 and later, otherwise
     * from a WRITE_SETTINGS permission check.
     */
    public static boolean canWriteSettings;

    /**
     * Steers loadNativeAd: while false a new native ad may be requested; once true only an already
     * cached AppState.nativeAd is reattached. onPause and a shown cached ad set it, and onCreate
     * and a failed ad load clear it.
     */
    public boolean isPaused = false;

    public TimeHelper timeHelper;

    /**
     * Registered only when onCreate finds no network; it dismisses dialog and retries the config
     * fetch when connectivity returns.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Created only on the offline path of onCreate, and not cancelable, so it stays up until
     * NetworkChangeReceiver dismisses it or its own click listener acts.
     */
    public Dialog dialog;




    /**
     * Setup order matters: the config fetch and the ad SDK initialization run before any tile can
     * trigger an ad, billing is set up only when online, and the click listeners are attached
     * last, after every view they use has been looked up.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // adsConfigLoaded is set only after a response carrying "ads_status" is parsed, so
        // recreating this activity after a successful fetch does not fetch again, while a failed
        // or incomplete response leads to another attempt.
        if (!AppState.adsConfigLoaded) {
            fetchAdsConfig(MainActivity.this);
        }
        FirebaseAnalytics.getInstance(this);
        timeHelper = new TimeHelper(MainActivity.this);
      SharedPreferences  adLoadPrefs = getSharedPreferences("AdLoad", MODE_PRIVATE);
        SharedPreferences.Editor adLoadEditor = adLoadPrefs.edit();

        TimeHelper helper = timeHelper;
        // Writes 60 under "mytime" into a preferences file named "var_" plus the package name,
        // through the helper's own context; commit is synchronous, and any failure is silently
        // dropped.
        try {
            SharedPreferences.Editor timeEditor = helper.context.getSharedPreferences("var_" + helper.context.getPackageName(), MODE_PRIVATE).edit();
            timeEditor.putInt("mytime", 60);
            timeEditor.commit();
        } catch (Exception e) {
        }



        // Both ad SDKs are initialized on every creation, before loadNativeAd or loadBannerAd can
        // be reached from onResume or the config response.
        AdInitializer.initialize(MainActivity.this);
        AudienceNetworkAds.initialize(this);

        isPaused = false;


        // Assigned here before the two log lines read it; the logs print the defaults 0 and
        // "en_US" when nothing has been stored yet.
        MainActivity.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Log.e("", "Key "+MainActivity.prefs.getInt("Key",0));
        Log.e("", "Language"+MainActivity.prefs.getString("lng","en_US"));




        // Makes sure the myringtone/edit folder under the public Downloads directory exists; the
        // mkdirs result is not checked.
        File editFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/myringtone/edit/");
        if (!editFolder.exists()) {
            editFolder.mkdirs();
        }

        // Online at creation: show the helper screen and start billing. Offline: skip both and
        // build the no-internet dialog instead.
        if (AdManager.isNetworkAvailable(this)) {

            if(!this.isFinishing()){
                // Skipped when the activity is already finishing, so no window is shown for an
                // activity on its way out.
                AdDisplayHelper.show(MainActivity.this, R.drawable.logo_128);

            }

            // The billing client is constructed with this listener and then started with a
            // BillingSetupListener tied to this activity.
            purchaseListener = new PurchaseUpdateListener(MainActivity.this);
            billingClient = new com.android.billingclient.api.b(null, true,
                    MainActivity.this, purchaseListener);
            billingClient.e(new BillingSetupListener(this));

        } else {
            // Everything in the offline branch is wrapped so that any failure while building the
            // dialog or registering the receiver is logged instead of crashing onCreate.
            try {
                dialog = new Dialog(MainActivity.this, R.style.UserDialog);
                dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_internet);

                // Network state is checked again because it may have changed since the branch was
                // chosen; if the connection is already back, neither the receiver nor the dialog
                // is set up.
                if (!AdManager.isNetworkAvailable(MainActivity.this)) {
                    try {
                        // Listens for both Wi-Fi state and general connectivity broadcasts, so
                        // either kind of reconnect reaches onReceive.
                        networkReceiver = new NetworkChangeReceiver();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        registerReceiver(networkReceiver, filter);
                    } catch (Exception e) {
                    }
                }

                final TextView text = dialog.findViewById(R.id.img_views);
                text.setOnClickListener(new InternetDialogClickListener(this,MainActivity.this));

                // Same recheck before showing, so the blocking dialog does not appear if the
                // network returned while the dialog was being built.
                if (!AdManager.isNetworkAvailable(MainActivity.this)) {
                    dialog.show();
                }
                // The transparent window background is set after show, so the dialog layout itself
                // draws any visible frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                ErrorLogger.logError(e, StringBuilderFactory.create("Error"), "kamlesh");
            }
        }
        // On API 23 and later, write-settings access can only be granted on the system settings
        // screen, so that screen is opened for this package with request code 0; older versions go
        // through a runtime permission request with the same code.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MainActivity.canWriteSettings = android.provider.Settings.System.canWrite(MainActivity.this);
            } else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                MainActivity.canWriteSettings = true;
            } else {
                MainActivity.canWriteSettings = false;
            }
            if (!MainActivity.canWriteSettings) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent myIntent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    myIntent.setData(Uri.parse("package:" + this.getPackageName()));
                    startActivityForResult(myIntent, 0);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_SETTINGS},
                            0);
                }
            }
        } catch (Exception e2) {
            ErrorLogger.logError(e2, StringBuilderFactory.create(""), "jjj");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.provider.Settings.canDrawOverlays(getApplicationContext());
        }


        // A second, independent check: getActiveNetworkInfo returning null means no default
        // network, and only a short toast is shown, on both the online and offline paths.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(getApplicationContext(), "Please Connect to Internet..", Toast.LENGTH_SHORT).show();
        }


        // The shaking "more" image draws attention to the tile; tapping it bumps
        // AppState.adClickCount and opens Settings, which here is a class reachable without
        // qualification, since the platform's Settings is always written fully qualified in this
        // file.
        moreAnimImage = this.findViewById(R.id.more_ani);
        moreItemLayout = this.findViewById(R.id.moreitem);
        Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        moreAnimImage.startAnimation(myAnimation);
        moreItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppState.adClickCount++;
                Intent startActivityIntent = new Intent(MainActivity.this, Settings.class);
                startActivity(startActivityIntent);
            }
        });

        onlineDataImage = this.findViewById(R.id.img_online_data);
        View nameRingtoneText = this.findViewById(R.id.mynameringtone);
        mpCutterText = this.findViewById(R.id.mpcutter);
        adRemoveImage = this.findViewById(R.id.adremove);
        View recordingText = this.findViewById(R.id.recodingtone);




        adRemoveImage.setOnClickListener(new AdRemoveClickListener(this, 0));

        // Same pattern for every feature tile: if any of the six permissions is missing the tap
        // only asks for them and the user must tap again; otherwise a non-purchaser goes through
        // AppState.startActivityWithLoader with a label ("Preparing Cutter" here), while a
        // purchaser gets a direct startActivity.
        mpCutterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {

                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, Mp3CutterActivity.class), "Preparing Cutter");
                    } else {
                        Intent findRingtoneIntent = new Intent(MainActivity.this, Mp3CutterActivity.class);
                        startActivity(findRingtoneIntent);
                    }
                }
            }
        });
        // Same gate for the recorder; RecordFragment is started as an activity through an Intent,
        // with the label "Preparing Recorder" on the loader path.
        recordingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {

                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, RecordFragment.class), "Preparing Recorder");
                    } else {
                        Intent startRecorderIntent = new Intent(MainActivity.this, RecordFragment.class);
                        startActivity(startRecorderIntent);
                    }
                }
            }
        });

        // Same gate for the name-ringtone screen, labelled "Preparing Ringtones" on the loader
        // path.
        nameRingtoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {
                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, Neev_CreateRingtone.class), "Preparing Ringtones");
                    } else {
                        Intent startNameRingtoneIntent = new Intent(MainActivity.this, Neev_CreateRingtone.class);
                        MainActivity.this.startActivity(startNameRingtoneIntent);
                    }
                }
            }
        });
        // The HD wallpaper tile uses the same gate and also shows "Preparing Ringtones" as its
        // loader label.
        this.hdWallpaperLayout = this.findViewById(R.id.lay_hdwallpaper);
        this.hdWallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {

                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, HD_HomeActivity.class), "Preparing Ringtones");
                    } else {
                        Intent hdWallpaperIntent = new Intent(MainActivity.this, HD_HomeActivity.class);
                        MainActivity.this.startActivity(hdWallpaperIntent);
                    }
                }
            }
        });
        // The my-work tile follows the same gate and label as the wallpaper tile.
        this.myWorkLayout = this.findViewById(R.id.lay_myWork);
        this.myWorkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {

                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, MyWorkActivity.class), "Preparing Ringtones");

                    } else {
                        Intent myWorkIntent = new Intent(MainActivity.this, MyWorkActivity.class);
                        MainActivity.this.startActivity(myWorkIntent);
                    }
                }
            }
        });


        // The online data image opens Main2Activity, labelled "Preparing Wallpaper" on the loader
        // path.
        onlineDataImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MainActivity.hasAllPermissions(MainActivity.this)) {
                    MainActivity.this.askStoragePermissions();
                } else {
                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(MainActivity.this, new Intent(MainActivity.this, Main2Activity.class), "Preparing Wallpaper");

                    } else {
                        Intent onlineActivityIntent = new Intent(MainActivity.this, Main2Activity.class);
                        MainActivity.this.startActivity(onlineActivityIntent);

                    }
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.provider.Settings.System.canWrite(this);
        }
    }

    /**
     * Uses PackageManager.checkPermission for this package rather than a runtime check on the
     * activity, and ANDs six results together. For example, if only RECORD_AUDIO is denied the
     * result is false, so every tile, not only the recorder, routes to askStoragePermissions. The
     * list must stay in step with the array in askStoragePermissions, or a tap could ask for
     * permissions that never make this true.
     */
    public static boolean hasAllPermissions(MainActivity activity) {


        int writeStorage = activity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                activity.getPackageName());
        int readStorage = activity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                activity.getPackageName());
        int readContacts = activity.getPackageManager().checkPermission(android.Manifest.permission.READ_CONTACTS,
                activity.getPackageName());
        int writeContacts = activity.getPackageManager().checkPermission(android.Manifest.permission.WRITE_CONTACTS,
                activity.getPackageName());

        int recordAudio = activity.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO,
                activity.getPackageName());
        int networkState = activity.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                activity.getPackageName());


        return
                writeStorage == PackageManager.PERMISSION_GRANTED &&
                        readStorage == PackageManager.PERMISSION_GRANTED &&
                        readContacts == PackageManager.PERMISSION_GRANTED &&
                        writeContacts == PackageManager.PERMISSION_GRANTED
                        && recordAudio == PackageManager.PERMISSION_GRANTED
                        && networkState == PackageManager.PERMISSION_GRANTED

                ;

    }


    /**
     * super is not called, so Back never finishes this activity by itself; it always opens
     * ExitActivity and counts toward AppState.adClickCount like the more tile.
     */
    @Override
    public void onBackPressed() {
        Intent startActivityIntent = new Intent(this, ExitActivity.class);
        startActivity(startActivityIntent);

        AppState.adClickCount++;
    }


    /**
     * Setting isPaused here means that when onResume later calls loadNativeAd, it reuses the
     * cached AppState.nativeAd instead of starting a new request.
     */
    @Override
    public void onPause() {
        super.onPause();

        isPaused = true;

    }


    /**
     * Only request code 1 is inspected; the code 0 requests made in onCreate only reach super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is not handled and fails here
        if (requestCode == 1) {
            int length = grantResults.length;
            throw null;
        }
    }


    /**
     * Nothing happens while AppState.nativeAdId is empty, which is the case on first launch before
     * the config response arrives; that response then loads the ads itself. A purchaser gets the
     * native container emptied and hidden. Otherwise an empty medium-rectangle id selects the
     * native ad in relative_big_native, and a non-empty one selects the banner in mradsview.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!AppState.nativeAdId.equals("")) {
            if (AppState.purchased) {
                RelativeLayout containerLayout = this.findViewById(R.id.relative_ads_views);
                containerLayout.removeAllViews();
                containerLayout.setVisibility(View.GONE);
            } else {

                Log.e("aaaa", "onTick:aa " + AppState.mediumRectangleId);

                if (AppState.mediumRectangleId.equals("")) {

                    this.findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.mradsview).setVisibility(View.GONE);

                    RelativeLayout containerLayout = this.findViewById(R.id.relative_big_native);

                    loadNativeAd(containerLayout);
                } else {

                    this.findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
                    this.findViewById(R.id.mradsview).setVisibility(View.VISIBLE);

                    loadBannerAd();
                }
            }
        }
    }

    /**
     * Keeps one banner view in AppState across activities. bannerLoaded turns true only in
     * onAdLoaded, so until a load succeeds each call creates, attaches and loads a fresh view;
     * after success later calls only move the existing view into this screen's mrads container.
     */
    public final void loadBannerAd() {

        RelativeLayout containerLayout = this.findViewById(R.id.mrads);

        if (!AppState.bannerLoaded) {

            AppState.bannerAd = new BannerAdView(MainActivity.this);
            AppState.bannerAd.setAdUnitId(AppState.mediumRectangleId);
            BannerAdRequest.Builder builder = new BannerAdRequest.Builder();
            BannerAdRequest adRequest = new BannerAdRequest(builder);


            // The medium-rectangle size must be set before loadAd is called below.
            AppState.bannerAd.setAdSize(BannerSize.MEDIUM_RECTANGLE);

            containerLayout.addView(AppState.bannerAd);
            AppState.bannerAd.loadAd(adRequest);
            AppState.bannerAd.setAdListener(new AdapterBase() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(@NonNull AdLoadError adError) {
                    Log.e("aaaa", "banner onAdLoaded Fail: ");
                    // Resetting the flag lets the next call to this method build and request a new
                    // banner.
                    AppState.bannerLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    Log.e("aaaa", "banner onAdLoaded: ");
                    AppState.bannerLoaded = true;
                }

                @Override
                public void onAdOpened() {

                }
            });
        } else {

            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the shared banner is detached from the previous screen's container before being
            // attached here.
            if (AppState.bannerAd != null) {
                if (AppState.bannerAd.getParent() != null) {
                    ((ViewGroup) AppState.bannerAd.getParent()).removeView(AppState.bannerAd);
                }
                containerLayout.addView(AppState.bannerAd);
            }

        }
    }

    /**
     * Inflates a new template on every call with the shimmer showing and the ad layout hidden.
     * Three cases: not paused and nothing cached starts a request; not paused with a cached ad
     * shows it at once and then sets isPaused; paused shows the cached ad only if one exists, and
     * otherwise leaves the container as it was.
     */
    public final void loadNativeAd(final RelativeLayout containerLayout) {

        LayoutInflater inflater = LayoutInflater.from(this);

        final View adContainer = inflater.inflate(R.layout.google_native_fix, null);

        final ShimmerFrameLayout mShimmerViewContainer = adContainer.findViewById(R.id.shimmer_view_container);
        final LinearLayout adsLayout = adContainer.findViewById(R.id.linear_ads_shows);

        final NativeAdView adView = adContainer.findViewById(R.id.ad_view);


        mShimmerViewContainer.setVisibility(View.VISIBLE);
        adsLayout.setVisibility(View.GONE);

        if (!isPaused) {

            // No cached ad: a loader is built for AppState.nativeAdId with options taken from
            // AdsManager's config.
            if (AppState.nativeAd == null) {

                // Build the native ad loader for the configured ad unit
                String nativeAdId = AppState.nativeAdId;
                AdConfig adConfig = AdsManager.instance.config;
                AdRequestOptions requestOptions = AdOptionsFactory.create(adConfig);
                NativeAdLoaderImpl builder = (NativeAdLoaderImpl) new AdLoaderBuilder(adConfig, this, nativeAdId, requestOptions).create(this, false);

                // The loaded callback receives the shimmer, the ad layout, the ad view, the target
                // container and the template; on this path the method itself never attaches the
                // template to the container.
                NativeAdLoadedHandler loadedCallback = new NativeAdLoadedHandler(this, mShimmerViewContainer, adsLayout, adView, containerLayout, adContainer);
                try {
                    builder.addNativeAdListener(new NativeAdLoadedListener(loadedCallback));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                // This listener only logs, except on failure, where it clears isPaused so that a
                // later call may request again.
                AdapterBase adListener = new AdapterBase() {
                    @Override
                    public void onAdFailedToLoad(@NonNull AdLoadError adError) {
                        isPaused = false;
                        Log.e("aaaaa", "onAdFailedToLoad:old " + adError.message);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("aaaaa", "onAdImpression:old ");
                    }

                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                        Log.e("aaaaa", "onAdLoaded:old ");

                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.

                        Log.e("aaaaa", "onAdOpened:old ");

                    }

                    @Override
                    public void onAdClicked() {
                        Log.e("aaaaa", "onAdClicked:old ");
                    }

                };
                // A RemoteException here is logged and loading continues without the listener.
                try {
                    builder.setAdListener(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }

                // If building the loader fails, a FailedAdLoader carrying the error takes its
                // place, so the loadAd call below always has a loader to call.
                NativeAdLoader adLoader;
                try {
                    adLoader = new NativeAdLoader(this, builder.build(), AdLog.requestConverter);
                } catch (RemoteException e) {
                    AdLoaderFailure failure = AdErrorFactory.create("Failed to build AdLoader.", e);
                    adLoader = new NativeAdLoader(this, new FailedAdLoader(failure), AdLog.requestConverter);
                }


                int adCounter = AppState.adClickCount;
                // The request parameters come from AdRequestFactory, are converted with this
                // activity's context, and are passed to the loader; a RemoteException is logged
                // rather than rethrown.
                AdRequestBuilder request = new AdRequestBuilder();
                AdRequestParams adRequest = AdRequestFactory.create(request.params, "B3EEABB8EE11C2BE770B684D95219ECB", request);
                try {
                    adLoader.loader.loadAd(adLoader.converter.convert(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }

            } else {


                // Cached ad, not paused: stop the shimmer, reveal the layout, fill it, replace
                // whatever the container held, record the display through
                // AppState.markNativeAdShown, then set isPaused so further calls take the reuse
                // branch.
                Log.e("aaaaa", "forNativeAd:show ");

                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                adsLayout.setVisibility(View.VISIBLE);

                if (AppState.nativeAd != null) {
                    populateNativeAdView(AppState.nativeAd, adView);
                }


                containerLayout.removeAllViews();
                containerLayout.addView(adContainer);

                AppState.markNativeAdShown(this);


                isPaused = true;

            }

        } else {


            // Paused branch: no request is ever made here. Without a cached ad the freshly
            // inflated template is simply dropped, so any earlier content of the container stays
            // on screen.
            Log.e("aaaaa", "adshowoldset:show ");

            if (AppState.nativeAd != null) {
                ViewVisibilityHelper.setVisibilities(mShimmerViewContainer, View.GONE, adsLayout, View.VISIBLE);
                populateNativeAdView(AppState.nativeAd, adView);

                containerLayout.removeAllViews();
                containerLayout.addView(adContainer);
            }
        }

    }

    /**
     * Asks for the same six permissions that hasAllPermissions checks; Permissions.check shows its
     * rationale and settings dialogs with the given titles. Both callbacks are empty, so nothing
     * reopens the tapped feature after a grant.
     */
    public void askStoragePermissions() {
        String[] storagePermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS

                , Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE};

        Permissions.Options rationale = new Permissions.Options();
        rationale.rationaleDialogTitle = "Info";
        rationale.settingsDialogTitle = "Warning";
        Permissions.check(MainActivity.this, storagePermission, "Please provide location permission so that you can ...", rationale, new PermissionCallback() {

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {

            }

            @Override
            public void onGranted() {

            }
        });
    }


    /**
     * Starts one POST request on a new queue. The endpoint string goes through StringDecoder and
     * falls back to the raw value if decoding throws. The response listener runs on the main
     * thread, as Volley delivers there, which lets it touch views and start ad loads directly.
     * Every JSONException is swallowed, leaving AppState as it was.
     */
    public void fetchAdsConfig(Activity activity) {

        String encodedValue = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";


        NetworkQueue requestQueue = RequestQueueManager.newQueue(activity);
        String decodedValue;
        try {
            decodedValue = StringDecoder.decode(encodedValue);
            Log.e("aaaa", "getAdsData: " + decodedValue);
        } catch (Exception e) {
            e.printStackTrace();
            decodedValue = encodedValue;
        }
        JsonStringRequest stringRequest = new JsonStringRequest(Request.Method.POST,
                decodedValue, new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {
                try {
                    // "ads_status" and "ads_second" are read before adsConfigLoaded is set, so a
                    // response whose "ads_second" is missing or not an integer, or which lacks a
                    // "data" object, throws into the catch and leaves the config unmarked, to be
                    // fetched again later.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ads_status")) {
                        String status = jsonObject.getString("ads_status");
                        int interstitial_second = jsonObject.getInt("ads_second");

                        int interstitialSecond = AppState.adClickCount;

                        JSONObject res = jsonObject.getJSONObject("data");

                        AppState.adsConfigLoaded = true;

                        Log.e("online_____", "onResponse: " + status);

                        // A non-empty "redirect" package takes priority over everything else:
                        // after a toast, the app with that package is launched if installed,
                        // otherwise its Play Store page is opened, and every ad id is blanked so
                        // no ad loads in this process.
                        if (res.has("redirect") && !res.getString("redirect").equals("")){
                                Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();

                                if(AppState.isAppInstalled(MainActivity.this, res.getString("redirect"))){
                                    startActivity(getPackageManager().getLaunchIntentForPackage(res.getString("redirect")));

                                }else {
                                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id="+res.getString("redirect"))));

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
                                AppState.nativeFail1Id = "";





                        }else {

                                // The same number seeds both the limit and the running count; for
                                // example, "ads_click":"3" sets both AppState.adClickLimit and
                                // AppState.adClickCount to 3.
                                if (res.has("ads_click")) {
                                    String click = res.getString("ads_click");
                                    AppState.adClickLimit = Integer.parseInt(click);
                                    AppState.adClickCount = Integer.parseInt(click);
                                }



                                // With status "on", each id is copied only when present and
                                // non-empty, so a blank value keeps whatever AppState already
                                // held; "google_interstitial_splash" is the one key copied even
                                // when empty.
                                if (status.equals("on")) {
                                    if (res.has("google_banner")) {
                                        String bannerId = res.getString("google_banner");
                                        if (!bannerId.equals("")) {
                                            AppState.bannerId = bannerId;
                                        }
                                    }

                                    if (res.has("google_interstitial")) {
                                        String interstitialId = res.getString("google_interstitial");
                                        if (!interstitialId.equals("")) {
                                            AppState.interstitialId = interstitialId;
                                        }
                                    }
                                    if (res.has("google_native")) {
                                        String nativeId = res.getString("google_native");
                                        if (!nativeId.equals("")) {
                                            AppState.nativeAdId = nativeId;
                                        }
                                    }
                                    if (res.has("google_app_open_splash")) {
                                        String appOpenId = res.getString("google_app_open_splash");
                                        if (!appOpenId.equals("")) {
                                            AppState.appOpenSplashId = appOpenId;
                                        }
                                    }

                                    if (res.has("google_mediam_rectengle")) {
                                        String mediumRectangleId = res.getString("google_mediam_rectengle");
                                        if (!mediumRectangleId.equals("")) {
                                            AppState.mediumRectangleId = mediumRectangleId;
                                        }
                                    }

                                    if (res.has("more_apps")) {
                                        String moreApps = res.getString("more_apps");
                                        Log.e("aaaaa", "onResponse: $more_apps");
                                    }

                                    if (res.has("google_interstitial_splash")) {
                                        String interSplashId = res.getString("google_interstitial_splash");
                                        Log.e("aaaaa", "onResponse: " + interSplashId);
                                        AppState.interstitialSplashId = interSplashId;
                                    }

                                    if (res.has("google_native_banner")) {
                                        String nativeBannerId = res.getString("google_native_banner");
                                        if (!nativeBannerId.equals("")) {
                                            AppState.nativeBannerId = nativeBannerId;
                                        }
                                    }
                                    if (res.has("google_app_open")) {
                                        String appOpenId = res.getString("google_app_open");
                                        if (!appOpenId.equals("")) {
                                            AppState.appOpenId = appOpenId;
                                        }
                                    }
                                    if (res.has("google_app_open_fail")) {
                                        res.getString("google_app_open_fail").equals("");
                                    }
                                    if (res.has("google_native_fail")) {
                                        String nativeFailId = res.getString("google_native_fail");
                                        if (!nativeFailId.equals("")) {
                                            AppState.nativeFailId = nativeFailId;
                                        }
                                    }
                                    if (res.has("google_interstitial_fail")) {
                                        String interstitialFailId = res.getString("google_interstitial_fail");
                                        if (!interstitialFailId.equals("")) {
                                            AppState.interstitialFailId = interstitialFailId;
                                        }
                                    }
                                    if (res.has("google_interstitial_fail1")) {
                                        String interstitialFail1Id = res.getString("google_interstitial_fail1");
                                        if (!interstitialFail1Id.equals("")) {
                                            AppState.interstitialFail1Id = interstitialFail1Id;
                                        }
                                    }
                                    if (res.has("google_app_open_fail1")) {
                                        res.getString("google_app_open_fail1").equals("");
                                    }
                                    if (res.has("google_native_fail1")) {
                                        String nativeFail1Id = res.getString("google_native_fail1");
                                        if (!nativeFail1Id.equals("")) {
                                            AppState.nativeFail1Id = nativeFail1Id;
                                        }
                                    }
                                    // The "qureka" value goes to AppState.qurekaUrl with the same
                                    // non-empty rule.
                                    if (res.has("qureka")) {
                                        String qurekaId = res.getString("qureka");
                                        if (!qurekaId.equals("")) {
                                            AppState.qurekaUrl = qurekaId;
                                        }
                                    }

                                    Log.e("aaaaa", "google_native: " + AppState.nativeAdId);
                                    Log.e("aaaaa", "google_banner: " + AppState.bannerId);
                                    Log.e("aaaaa", "google_app_open_splash: " + AppState.appOpenSplashId);
                                    Log.e("aaaaa", "google_interstitial: " + AppState.interstitialId);
                                    Log.e("aaaaa", "google_interstitial_splash: " + AppState.interstitialSplashId);
                                    Log.e("aaaaa", "google_mediam_rectengle: " + AppState.mediumRectangleId);
                                    Log.e("aaaaa", "google_native_banner: " + AppState.nativeBannerId);
                                    Log.e("aaaaa", "google_app_open: " + AppState.appOpenId);


                                    // The ad surface is chosen after the ids are stored: an empty
                                    // medium-rectangle id shows native_backpress, loads the native
                                    // ad and returns before loadBannerAd; otherwise
                                    // native_backpress is hidden and control falls through to the
                                    // banner load.
                                    if (AppState.mediumRectangleId.equals("")) {
                                        findViewById(R.id.native_backpress).setVisibility(View.VISIBLE);

                                        RelativeLayout containerLayout = findViewById(R.id.relative_big_native);

                                        loadNativeAd(containerLayout);
                                        return;

                                    } else {
                                        findViewById(R.id.native_backpress).setVisibility(View.GONE);

                                    }

                                } else {

                                    // Any status other than "on" blanks these seven ids but keeps
                                    // the medium-rectangle id and the fail ids from earlier, so a
                                    // previously stored medium rectangle still leads to
                                    // loadBannerAd below.
                                    AppState.nativeAdId = "";
                                    AppState.bannerId = "";
                                    AppState.appOpenSplashId = "";
                                    AppState.interstitialId = "";
                                    AppState.interstitialSplashId = "";
                                    AppState.nativeBannerId = "";
                                    AppState.appOpenId = "";

                                    if (AppState.mediumRectangleId.equals("")) {
                                        findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
                                        findViewById(R.id.mradsview).setVisibility(View.GONE);

                                        RelativeLayout containerLayout = findViewById(R.id.relative_big_native);

                                        loadNativeAd(containerLayout);
                                        return;

                                    } else {
                                        findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
                                        findViewById(R.id.mradsview).setVisibility(View.VISIBLE);

                                    }


                                }

                                // Reached only when the medium-rectangle id is non-empty, on
                                // either status path.
                                loadBannerAd();

                        }







                    } else {
                        // A response without "ads_status" blanks every id and turns
                        // AppState.showAds off; adsConfigLoaded stays false, so onCreate or the
                        // network receiver will fetch again.
                        AppState.nativeAdId = "";
                        AppState.bannerId = "";
                        AppState.interstitialSplashId = "";
                        AppState.interstitialId = "";
                        AppState.nativeBannerId = "";
                        AppState.appOpenId = "";
                        AppState.appOpenSplashId = "";
                        AppState.mediumRectangleId = "";
                        int adCounter = AppState.adClickCount;
                        AppState.interstitialFail1Id = "";
                        AppState.interstitialFailId = "";
                        AppState.nativeFailId = "";
                        AppState.nativeFail1Id = "";
                        AppState.showAds = false;

                    }

                } catch (JSONException e) {


                }

            }
        }, AdViewUtils.errorListener) {
            // Fixed header values are sent with every attempt, plus this app's package name, which
            // the server side can use to pick the config.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("appkey", "YOUR_APP_KEY");
                headers.put("os", "android");
                headers.put("ver", "7.6");
                headers.put("pkg_name", MainActivity.this.getPackageName());
                headers.put("device", "htc");

                return headers;
            }
        };

        // The new queue is started explicitly after the request is added.
        requestQueue.add(stringRequest);
        requestQueue.start();

    }

    /**
     * Only status 1 counts. The purchase flag is then set and the ad ids are blanked, so the next
     * onResume hides the native container and the tiles launch their screens directly instead of
     * through the loader.
     */
    public void handlePurchase(Purchase purchase) {
        int pStatus = purchase.a();
        // 1 means the purchase is completed
        if (pStatus == 1) {

            AppState.purchased = true;
            AppState.nativeAdId = "";
            AppState.bannerId = "";
            AppState.appOpenSplashId = "";
            AppState.interstitialId = "";
            AppState.interstitialSplashId = "";
            int adCounter = AppState.adClickCount;
            AppState.nativeBannerId = "";
            AppState.appOpenId = "";
            AppState.mediumRectangleId = "";
            AppState.interstitialFail1Id = "";
            AppState.interstitialFailId = "";
            AppState.nativeFailId = "";

            Log.e("aaaaa", "" + AppState.purchased);


            // When c() is false, the value of b() becomes the purchaseToken of an
            // AcknowledgeParams sent through billingClient.a, and the reply reaches
            // acknowledgeListener. A null token throws IllegalArgumentException, which propagates
            // to the caller, for example out of the restorePurchases loop.
            if (!purchase.c()) {

                String purchaseToken = purchase.b();

                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;

                billingClient.a(acknowledgePurchaseParams, acknowledgeListener);


            }

        }


    }

    /**
     * When billingClient.b() is true, subscriptions are handed to handlePurchase first and
     * one-time products second, even though the "inapp" query runs first; null or empty results
     * are skipped. Otherwise the client is rebuilt with the existing listener and a new
     * BillingSetupListener, and this method does no further work.
     */
    public static void restorePurchases(MainActivity activity) {

        if (activity.billingClient.b()) {
            Purchase.a result = activity.billingClient.c("inapp");
            Purchase.a result1 = activity.billingClient.c("subs");
            if (result1 != null) {
                List<Purchase> purchaseList = result1.a;
                if (purchaseList != null) {
                    if (purchaseList.size() > 0) {
                        for (Purchase purchase : purchaseList) {
                            activity.handlePurchase(purchase);
                        }
                    }
                }
            }

            if (result != null) {

                List<Purchase> purchaseList1 = result.a;

                if (purchaseList1 != null) {
                    if (purchaseList1.size() > 0) {
                        for (Purchase purchase1 : purchaseList1) {
                            activity.handlePurchase(purchase1);
                        }

                    }
                }
            }

        } else {
            PurchaseListener purchaseUpdateListener = activity.purchaseListener;
            if (purchaseUpdateListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            activity.billingClient = new com.android.billingclient.api.b(null, true,
                    activity, purchaseUpdateListener);
            activity.billingClient.e(new BillingSetupListener(activity));

        }


    }

    /**
     * Registers each asset view on the NativeAdView by id and fills it in. setNativeAd comes last,
     * after every asset view is registered. getMediaView returns null when the template has no
     * ad_media view, in which case media content is skipped. A missing icon hides the icon view;
     * otherwise the drawable is taken from the NativeAdImage cast.
     */
    public void populateNativeAdView(NativeAdData nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImage) nativeAd.getIcon()).drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);


    }

    /**
     * Inner class, so it can reach dialog and fetchAdsConfig of the activity that registered it;
     * it stays registered after the first reconnect, so every later connectivity broadcast runs
     * onReceive again.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {


        public boolean firstReceive = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            try {


                if (firstReceive) {
                    firstReceive = false;
                }


                // getNetworkInfo for a transport the device lacks returns null, and the exception
                // from dereferencing it lands in the catch below, where it is logged.
                ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Only when Wi-Fi or mobile is available and AdManager also reports a usable
                // network is the dialog dismissed; the config is fetched again only if no earlier
                // fetch completed, so repeated broadcasts do not repeat it.
                if ((networkInfo.isAvailable() || mobNetInfo.isAvailable()) && AdManager.isNetworkAvailable(context)) {
                        dialog.dismiss();

                        if (!AppState.adsConfigLoaded) {
                            fetchAdsConfig(MainActivity.this);
                        }


                }

            } catch (Exception e) {
                ErrorLogger.logError(e, StringBuilderFactory.create("Error"), "kamlesh");
            }


        }
    }

    /**
     * Initialized with the instance, before onCreate runs, so handlePurchase can always pass it;
     * it only logs the response code.
     */
    public AcknowledgeListener acknowledgeListener =  new AcknowledgeListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

            Log.e("aaaaas", "onAcknowledgePurchaseResponse: "+billingResult.responseCode);
        }

    };


}
