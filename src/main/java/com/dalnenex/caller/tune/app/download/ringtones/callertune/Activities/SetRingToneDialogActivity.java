/*
 * Offers five actions for the audio file held in AppState.ringtoneFile and fills an ad area on
 * each resume. Three actions copy the file into a fixed folder under public Downloads and hand the
 * copy to the media scanner for ringtone, notification or alarm use. The other two open the
 * contact picker or the caller tune screen. The copy actions first need write-settings access,
 * which is asked for through the system settings screen, and then read-storage permission. Each
 * scan result goes to a separate callback object for its type. The adShow flag, cleared in
 * onCreate and set in onPause or after a first native display, decides whether a resume requests a
 * native ad or reuses the one cached in AppState.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.Settings;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Callertune.CallertuneActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AdErrorFactory;
import unnamed.AdOptionsFactory;
import unnamed.AdRequestHelper;
import unnamed.ViewVisibilityHelper;
import unnamed.AlarmScanCallback;
import unnamed.AppState;
import unnamed.FileUtils;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdListenerImpl;
import unnamed.NotificationScanCallback;
import unnamed.RingtoneScanCallback;
import unnamed.StringBuilderFactory;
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
import unnamed.AdClientFactory;
import unnamed.BannerAdView;
import unnamed.AdClientRegistry;
import unnamed.FailedAdLoader;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;
import unnamed.AdSdkLog;
import unnamed.MediationAdapterFactory;
import unnamed.NativeAdRequestBuilder;

/**
 * Dialog-style screen whose click handlers all read the shared AppState.ringtoneFile, so that
 * field must be set before this screen is opened.
 */
public class SetRingToneDialogActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Action buttons looked up in onCreate; each gets exactly one click listener there.
     */
    public ImageView setRingtoneView;
    public ImageView setNotificationView;
    public ImageView setAlarmView;
    public ImageView setContactView;
    public ImageView setCallerTuneView;
    /**
     * Shared by the ringtone, notification and alarm handlers; each reassigns it to the stream for
     * its own destination file and closes it before the media scan.
     */
    public FileOutputStream outputStream;
    public FrameLayout adscontainer;
    /**
     * False after onCreate and true after onPause or a first native ad display; onResume reads it
     * to choose between requesting or showing a fresh native ad and re-showing the cached one.
     */
    public boolean adShow = false;

    /**
     * Binds a loaded native ad to the inflated ad layout by registering each asset view with the
     * NativeAdView and copying in headline, body, call-to-action text and icon. The casts assume
     * the layout's ad_headline and ad_body are TextViews, ad_call_to_action is a Button and
     * ad_app_icon is an ImageView.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // Media content is only attached when the layout actually contains an ad_media view.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Ads without an icon collapse the icon slot with GONE instead of leaving an empty image
        // in place.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(((NativeAdImage) nativeAd.getIcon()).drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Chooses one of three ad layouts from AppState. Purchased users get no ads at all. An empty
     * banner id selects the native ad path. Any other banner id selects the banner path.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Purchased: the ad views are removed as well as hidden, so nothing stays attached behind
        // the GONE container.
        if (AppState.purchased) {
            RelativeLayout relativeLayout = findViewById(R.id.relative_ads_views);
            relativeLayout.removeAllViews();
            relativeLayout.setVisibility(View.GONE);
        } else if (AppState.bannerId.equals("")) {
            findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
            findViewById(R.id.mradsview).setVisibility(View.GONE);
            RelativeLayout nativeContainer = findViewById(R.id.relative_big_native);
            // A fresh layout is inflated on every resume. The shimmer placeholder is shown and the
            // ad body hidden until an ad is ready to display.
            View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_fix, null);
            ShimmerFrameLayout shimmerFrameLayout = adLayout.findViewById(R.id.shimmer_view_container);
            LinearLayout linearLayout = adLayout.findViewById(R.id.linear_ads_shows);
            NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            // On a first showing, either a new ad is requested or the cached one is shown. After
            // adShow is set, only the cached ad is re-shown.
            if (!this.adShow) {
                if (AppState.nativeAd == null) {
                    // Build the native ad loader and request a new ad
                    String nativeAdUnitId = AppState.nativeAdId;
                    AdClientFactory client = AdClientRegistry.instance.clientFactory;
                    MediationAdapterFactory adapterCreator = AdOptionsFactory.create(client);
                    // The builder is tied to the native ad unit id from AppState and the shared
                    // client from AdClientRegistry.
                    AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilder(client, this, nativeAdUnitId, adapterCreator).create(this, false);
                    // The handler is given the placeholder, body, ad view, container and whole
                    // layout, so it can swap the shimmer for the ad when loading finishes.
                    NativeAdLoadedHandler displayCallback = new NativeAdLoadedHandler(this, shimmerFrameLayout, linearLayout, nativeAdView, nativeContainer, adLayout);
                    // A failure to register either listener is only logged; building and loading
                    // continue without it.
                    try {
                        loaderBuilder.withNativeAdListener(new NativeAdCallback(displayCallback));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to add google native ad listener", e);
                    }
                    AdListenerImpl adListener = new AdListenerImpl(this);
                    try {
                        loaderBuilder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    // If building the loader fails, a FailedAdLoader wrapping the error takes its
                    // place, so adLoader is never left null for the load call below.
                    try {
                        adLoader = new AdLoader(this, loaderBuilder.buildLoader(), AdLog.requestConverter);
                    } catch (RemoteException e) {
                        AdLoaderFailure fallbackLoader = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(this, new FailedAdLoader(fallbackLoader), AdLog.requestConverter);
                    }
                    NativeAdRequestBuilder requestBuilder = new NativeAdRequestBuilder();
                    // The request registers the fixed device id through AdRequestHelper as a test
                    // device.
                    AdRequest request = AdRequestHelper.buildWithTestDevice(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        // The request is converted for the loader's context before loading; a
                        // RemoteException is logged as a warning and no ad is shown.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
                    } catch (RemoteException e) {
                        AdSdkLog.warn("Failed to load ad.", e);
                    }
                } else {
                    // A native ad is already cached in AppState, so it is displayed at once with
                    // no new request.
                    Log.e("aaaaa", "forNativeAd:show ");
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    if (AppState.nativeAd != null) {
                        populateNativeAd(AppState.nativeAd, nativeAdView);
                    }
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(adLayout);
                    // Marks the cached ad as shown and sets adShow, so the next resume takes the
                    // re-show branch below.
                    AppState.markNativeAdShown(this);
                    this.adShow = true;
                }
            } else {
                // Re-show branch: no request is made. When AppState holds no ad, the freshly
                // inflated layout is never added, so the container keeps whatever it held before.
                Log.e("aaaaa", "adshowoldset:show ");
                if (AppState.nativeAd != null) {
                    // The placeholder is hidden and the ad body shown.
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, linearLayout, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, nativeAdView);
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(adLayout);
                }
            }
        } else {
            // Banner path: the native area is hidden and the banner area shown.
            findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
            findViewById(R.id.mradsview).setVisibility(View.VISIBLE);
            RelativeLayout bannerContainer = findViewById(R.id.mrads);
            // The first banner is created, sized, attached and loaded here. It is stored in
            // AppState.bannerView so later resumes, including on other screens, can move the same
            // view instead of loading again.
            if (!AppState.bannerLoaded) {
                AppState.bannerView = new BannerAdView(this);
                AppState.bannerView.setAdUnitId(AppState.bannerId);
                BannerAdRequest.Builder builder = new BannerAdRequest.Builder();
                BannerAdRequest adRequest = new BannerAdRequest(builder);
                AppState.bannerView.setAdSize(BannerAdSize.BANNER);
                bannerContainer.removeAllViews();
                bannerContainer.addView(AppState.bannerView);
                AppState.bannerView.loadAd(adRequest);
                AppState.bannerView.setAdListener(new AdListenerImpl(this));
            } else if (AppState.bannerView != null) {
                if (AppState.bannerView.getParent() != null) {
                    ((ViewGroup) AppState.bannerView.getParent()).removeView(AppState.bannerView);
                }
                bannerContainer.addView(AppState.bannerView);
            }
        }
    }

    /**
     * Returns true only on API 23 or later when the app may already write system settings. On
     * those versions, a missing grant also opens the settings screen before returning false. Below
     * API 23 it returns false and starts nothing.
     */
    public final boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                return true;
            }
            requestWriteSettings();
        }
        return false;
    }

    /**
     * Opens the system "modify system settings" screen for this app. The data uri is "package:"
     * followed by the package name, for example "package:com.example.app". Does nothing below API
     * 23.
     */
    public final void requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse(StringBuilderFactory.create("package:").append(getPackageName()).toString()));
            startActivity(intent);
        }
    }

    /**
     * Each back press that reaches this screen adds one to AppState.backPressCount, after the
     * normal back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.backPressCount++;
    }

    /**
     * Inflates the dialog layout, resets adShow so the first onResume may request or show a native
     * ad, and wires the five action buttons.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_ring_tone_dialog);
        this.adscontainer = findViewById(R.id.ads);
        this.adShow = false;
        setRingtoneView = findViewById(R.id.setringtone);
        setNotificationView = findViewById(R.id.setnotifaction);
        setAlarmView = findViewById(R.id.setalarm);
        setContactView = findViewById(R.id.setascontect);
        setCallerTuneView = findViewById(R.id.setascollertone);
        // Ringtone copy. This handler checks ringtoneFile for null before use; the notification
        // and alarm handlers do not.
        setRingtoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write-settings access, nothing is copied and the settings screen is
                // requested instead.
                if (!SetRingToneDialogActivity.this.canWriteSettings()) {
                    SetRingToneDialogActivity.this.requestWriteSettings();
                    Log.e("aaaa", "setAsRingTone: ");
                } else if (ContextCompat.checkSelfPermission(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    if (AppState.ringtoneFile != null) {
                        File file = new File(AppState.ringtoneFile.getAbsolutePath());
                        if (file.exists()) {
                            InputStream inputStream = null;
                            try {
                                // If the source cannot be opened, the click ends here with only a
                                // log entry and no toast.
                                inputStream = new FileInputStream(file);
                                Log.e("aaaaa", "akkkkkkkkkkk" + inputStream.toString());
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("aaaa", "eeeeeeeeeeee" + e.toString());
                                return;
                            }
                            byte[] bytes = null;
                            try {
                                // The buffer is sized from available() and filled by a single read
                                // call. The stream is closed inside the same try, so it stays open
                                // if the read throws.
                                bytes = new byte[inputStream.available()];
                                inputStream.read(bytes);
                                inputStream.close();
                            } catch (IOException e) {
                                Log.e("aaaa", "eeeeeeeeeeee" + e.toString());
                            }
                            // Ringtone copies go to Downloads/CallerTune/ringtone/ring/. The file
                            // name is always "0.mp3", so each new copy replaces the previous one
                            // in this folder.
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/CallerTune/ringtone/ring/";
                            Log.e("aaaa", "ffff" + path);
                            Log.e("aaaa", "ggg" + "0" + ".mp3");
                            File folder = new File(path);
                            // mkdirs creates every missing level of the path, for example
                            // CallerTune, ringtone and ring on a first run.
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            // outFile must name the same file that the stream below writes (path +
                            // "0.mp3"), because outFile is what gets scanned.
                            File outFile = new File(FileUtils.concat(path, "0" + ".mp3"));
                            try {
                                // Write errors are only logged; the scan and success toast below
                                // still run whether or not the write worked.
                                SetRingToneDialogActivity.this.outputStream = new FileOutputStream(path + "0" + ".mp3");
                                SetRingToneDialogActivity.this.outputStream.write(bytes);
                                SetRingToneDialogActivity.this.outputStream.flush();
                                SetRingToneDialogActivity.this.outputStream.close();
                                Log.e("aaaaa", "" + SetRingToneDialogActivity.this.outputStream.toString());
                            } catch (FileNotFoundException e) {
                                Log.e("aaaaa", "" + e.getMessage());
                            } catch (IOException e) {
                                Log.e("aaaaa", "" + e.getMessage());
                            }
                            // scanFile runs asynchronously, so the toast below appears before
                            // RingtoneScanCallback gets the scanned uri.
                            MediaScannerConnection.scanFile(SetRingToneDialogActivity.this.getApplicationContext(), new String[]{outFile.getAbsolutePath()}, null, new RingtoneScanCallback(SetRingToneDialogActivity.this));
                            Toast.makeText(SetRingToneDialogActivity.this, R.string.default_ringtone_success_message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SetRingToneDialogActivity.this, "aaaaa", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.e("aaaa", "saveAsRingtone1: ");
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Log.e("aaaa", "saveAsRingtone2: ");
                    ActivityCompat.requestPermissions(SetRingToneDialogActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1123);
                }
            }
        });
        // Notification copy. It follows the same steps as the ringtone handler but writes into the
        // notific folder and reports to NotificationScanCallback.
        setNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SetRingToneDialogActivity.this.canWriteSettings()) {
                    SetRingToneDialogActivity.this.requestWriteSettings();
                } else if (ContextCompat.checkSelfPermission(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // ringtoneFile is dereferenced with no null check, so it must already be set
                    // when this button is tapped.
                    File file = new File(AppState.ringtoneFile.getAbsolutePath());
                    if (file.exists()) {
                        InputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            Log.e("Inputstream", "akkkkkkkkkkk" + inputStream.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e("Inputstream", "eeeeeeeeeeee" + e.toString());
                            return;
                        }
                        byte[] bytes = null;
                        try {
                            bytes = new byte[inputStream.available()];
                            inputStream.read(bytes);
                            inputStream.close();
                        } catch (IOException e) {
                        }
                        // Notification copies go to Downloads/CallerTune/ringtone/notific/0.mp3,
                        // replacing any earlier copy with that name.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/CallerTune/ringtone/notific/";
                        Log.e("Inputstream", "ffff" + path);
                        Log.e("Inputstream", "ggg" + "0" + ".mp3");
                        File folder = new File(path);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        File outFile = new File(FileUtils.concat(path, "0" + ".mp3"));
                        try {
                            SetRingToneDialogActivity.this.outputStream = new FileOutputStream(path + "0" + ".mp3");
                            SetRingToneDialogActivity.this.outputStream.write(bytes);
                            SetRingToneDialogActivity.this.outputStream.flush();
                            SetRingToneDialogActivity.this.outputStream.close();
                            Log.e("+++++++++", "" + SetRingToneDialogActivity.this.outputStream.toString());
                        } catch (FileNotFoundException e) {
                            Log.e("-----------", "" + e.getMessage());
                        } catch (IOException e) {
                            Log.e("/////////////", "" + e.getMessage());
                        }
                        // These values mark the copy as a notification sound only: is_notification
                        // is true, and the ringtone, alarm and music flags are false.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", outFile.getAbsolutePath());
                        contentValues.put("title", "My Song title");
                        contentValues.put("_size", 215454);
                        contentValues.put("mime_type", "audio/mp3");
                        contentValues.put("artist", "Madonna");
                        contentValues.put("duration", 230);
                        contentValues.put("is_ringtone", false);
                        contentValues.put("is_notification", true);
                        contentValues.put("is_alarm", false);
                        contentValues.put("is_music", false);
                        // The scan result is delivered to NotificationScanCallback, which receives
                        // this activity.
                        MediaScannerConnection.scanFile(SetRingToneDialogActivity.this.getApplicationContext(), new String[]{outFile.getAbsolutePath()}, null, new NotificationScanCallback(SetRingToneDialogActivity.this));
                    }
                    // This toast sits outside the exists check, so it appears whenever permission
                    // is granted, even when the source file is missing.
                    Toast.makeText(SetRingToneDialogActivity.this, R.string.default_notification_success_message, Toast.LENGTH_SHORT).show();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(SetRingToneDialogActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1123);
                }
            }
        });
        // Alarm copy. It follows the same steps as the notification handler but writes into the
        // alarms folder and reports to AlarmScanCallback.
        setAlarmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SetRingToneDialogActivity.this.canWriteSettings()) {
                    SetRingToneDialogActivity.this.requestWriteSettings();
                } else if (ContextCompat.checkSelfPermission(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    File file = new File(AppState.ringtoneFile.getAbsolutePath());
                    if (file.exists()) {
                        InputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            Log.e("Inputstream", "akkkkkkkkkkk" + inputStream.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e("Inputstream", "eeeeeeeeeeee" + e.toString());
                            return;
                        }
                        byte[] bytes = null;
                        try {
                            bytes = new byte[inputStream.available()];
                            inputStream.read(bytes);
                            inputStream.close();
                        } catch (IOException e) {
                        }
                        // Alarm copies go to Downloads/CallerTune/ringtone/alarms/0.mp3, replacing
                        // any earlier copy with that name.
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/CallerTune/ringtone/alarms/";
                        Log.e("Inputstream", "ffff" + path);
                        Log.e("Inputstream", "ggg" + "0" + ".mp3");
                        File folder = new File(path);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        File outFile = new File(FileUtils.concat(path, "0" + ".mp3"));
                        try {
                            SetRingToneDialogActivity.this.outputStream = new FileOutputStream(path + "0" + ".mp3");
                            SetRingToneDialogActivity.this.outputStream.write(bytes);
                            SetRingToneDialogActivity.this.outputStream.flush();
                            SetRingToneDialogActivity.this.outputStream.close();
                            Log.e("+++++++++", "" + SetRingToneDialogActivity.this.outputStream.toString());
                        } catch (FileNotFoundException e) {
                            Log.e("-----------", "" + e.getMessage());
                        } catch (IOException e) {
                            Log.e("/////////////", "" + e.getMessage());
                        }
                        // These values mark the copy as an alarm sound only: is_alarm is true, and
                        // the ringtone, notification and music flags are false.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", outFile.getAbsolutePath());
                        contentValues.put("title", "My Song title");
                        contentValues.put("_size", 215454);
                        contentValues.put("mime_type", "audio/mp3");
                        contentValues.put("artist", "Madonna");
                        contentValues.put("duration", 230);
                        contentValues.put("is_ringtone", false);
                        contentValues.put("is_notification", false);
                        contentValues.put("is_alarm", true);
                        contentValues.put("is_music", false);
                        // Unlike the notification handler, the success toast here follows the scan
                        // call inside the exists branch. A missing source gets its own short toast
                        // instead.
                        MediaScannerConnection.scanFile(SetRingToneDialogActivity.this.getApplicationContext(), new String[]{outFile.getAbsolutePath()}, null, new AlarmScanCallback(SetRingToneDialogActivity.this));
                        Toast.makeText(SetRingToneDialogActivity.this, R.string.save_success_message1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SetRingToneDialogActivity.this, "aaaa", Toast.LENGTH_SHORT).show();
                    }
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(SetRingToneDialogActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(SetRingToneDialogActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1123);
                }
            }
        });
        // Opens the contact picker for the current file, passing its absolute path as the
        // "FILE_NAME" extra. It does not need write-settings access or storage permission.
        setContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the file's existence is checked; a missing file gets a toast instead of
                // navigation.
                if (AppState.ringtoneFile.exists()) {
                    Intent intent = new Intent(SetRingToneDialogActivity.this, ChooseContactActivity.class);
                    intent.putExtra("FILE_NAME", AppState.ringtoneFile.getAbsolutePath());
                    // When ads are enabled, navigation goes through AppState.startActivityWithLoader with a
                    // loading message. Otherwise the screen starts directly.
                    if (!AppState.purchased) {
                        AppState.startActivityWithLoader(SetRingToneDialogActivity.this, intent, "Preparing Contacts");
                    } else {
                        SetRingToneDialogActivity.this.startActivity(intent);
                    }
                } else {
                    Toast.makeText(SetRingToneDialogActivity.this, R.string.default_notification_success_message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the caller tune screen. Non-purchasers go through AppState.startActivityWithLoader
        // with a loading message; purchasers start the screen directly.
        setCallerTuneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppState.purchased) {
                    AppState.startActivityWithLoader(SetRingToneDialogActivity.this, new Intent(SetRingToneDialogActivity.this, CallertuneActivity.class), "Preparing Callertune");
                } else {
                    SetRingToneDialogActivity.this.startActivity(new Intent(SetRingToneDialogActivity.this, CallertuneActivity.class));
                }
            }
        });
    }

    /**
     * Setting adShow here means that returning to this screen re-shows the cached native ad rather
     * than making a new request.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.adShow = true;
    }
}
