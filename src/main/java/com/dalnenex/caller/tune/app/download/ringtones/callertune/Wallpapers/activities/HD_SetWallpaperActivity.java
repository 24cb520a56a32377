/*
 * Lets the user crop the image at imageUri to a fixed 9:16 frame and apply it as the home
 * wallpaper, the lock wallpaper, or both. onCreate loads the image into the crop view and wires
 * the set button to a full-screen dialog offering the three targets; each option's listener
 * receives this activity. setHomeWallpaper, setLockWallpaper and setAllWallpaper each start a
 * WallpaperSetTask with a target keyword. The task captures the cropped bitmap on the main thread,
 * applies it in the background, then reports the result with a toast and closes the screen on
 * success. onResume runs native ad banner logic gated by adShown, which onPause sets true.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilder;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.NativeAdLoaderImpl;
import unnamed.AdRequestBuilder;
import unnamed.AdRequest;
import unnamed.AdRequestFactory;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoader;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdListenerImpl;
import unnamed.HomeClickListener;
import unnamed.LockClickListener;
import unnamed.AllClickListener;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;

@SuppressWarnings("ALL")
public class HD_SetWallpaperActivity extends AppCompatActivity {

    /** Main Variables*/
    public ProgressDialog progressDialog;
    /**
     * Static, so it must be set before this activity starts; onCreate reads it once and passes it
     * to the crop view's asynchronous loader.
     */
    public static Uri imageUri;
    public LinearLayout setButton;

    public CropImageView cropView;
    public Bitmap croppedBitmap;

    public Dialog bottomSheetDialog;
    /**
     * Blocks new ad requests once true; it becomes true after a cached ad is shown or on any
     * pause.
     */
    public boolean adShown = false;

    /**
     * Builds a new full-screen dialog on each call and overwrites bottomSheetDialog, so the field
     * only refers to the latest dialog. The three options are looked up in the dialog after show,
     * and each listener is given this activity.
     */
    public void setWallpaperOnClick(View view) {

            View sheetView = getLayoutInflater().inflate(R.layout.layout_set_wall_op, null);
            bottomSheetDialog = new Dialog(HD_SetWallpaperActivity.this, R.style.full_screen_dialog);
            bottomSheetDialog.setContentView(sheetView);

            bottomSheetDialog.show();

            LinearLayout lockOption = bottomSheetDialog.findViewById(R.id.tv_set_lock);
            LinearLayout allOption = bottomSheetDialog.findViewById(R.id.tv_set_all);
            LinearLayout homeOption = bottomSheetDialog.findViewById(R.id.tv_set_home);



        homeOption.setOnClickListener(new HomeClickListener(HD_SetWallpaperActivity.this));

        lockOption.setOnClickListener(new LockClickListener(HD_SetWallpaperActivity.this));
        allOption.setOnClickListener(new AllClickListener(HD_SetWallpaperActivity.this));


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwallpaper);
        this.adShown = false;
        progressDialog = new ProgressDialog(this, R.style.StyledDialog);
        progressDialog.setMessage(getString(R.string.wallpaper_set_progress));

        ImageView back = findViewById(R.id.iv_back_crop);

        back.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onBackPressed();
            }
        });



        /** Get CropImageView instance */
        cropView = findViewById(R.id.iv_crop);
        // The frame is locked to 9 wide by 16 high, so the cropped bitmap always has a portrait
        // shape.
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(9,16);
        cropView.setFixedAspectRatio(true);
        //vertical aspect ratio (1:1.77)

        setButton = findViewById(R.id.button_setwallpaper);

        // imageUri is read only here; changing the static field later does not reload the view.
        cropView.setImageUriAsync(HD_SetWallpaperActivity.imageUri);
        cropView.setAutoZoomEnabled(true);

        Log.e("Scale", "" + cropView.getMaxZoom());

        // Builds the same target dialog as setWallpaperOnClick, attached to the set button.
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View sheetView = getLayoutInflater().inflate(R.layout.layout_set_wall_op, null);
                bottomSheetDialog = new Dialog(HD_SetWallpaperActivity.this, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView(sheetView);

                bottomSheetDialog.show();

                LinearLayout lockOption = bottomSheetDialog.findViewById(R.id.tv_set_lock);
                LinearLayout allOption = bottomSheetDialog.findViewById(R.id.tv_set_all);
                LinearLayout homeOption = bottomSheetDialog.findViewById(R.id.tv_set_home);

                homeOption.setOnClickListener(new HomeClickListener(HD_SetWallpaperActivity.this));


                lockOption.setOnClickListener(new LockClickListener(HD_SetWallpaperActivity.this));
                allOption.setOnClickListener(new AllClickListener(HD_SetWallpaperActivity.this));

            }
        });


    }

   @Override
    public void onResume() {
        super.onResume();


        // Purchased users get the bottom container emptied and hidden; otherwise the big container
        // hosts the ad.
        RelativeLayout bannerContainer = findViewById(AppState.purchased ? R.id.relative_bottom_native_banner : R.id.relative_big_native_banner);
        if (AppState.purchased) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        } else {

            // A fresh ad layout is inflated on each resume, with the shimmer placeholder showing
            // until an ad is bound.
            View adLayout = LayoutInflater.from(HD_SetWallpaperActivity.this).inflate(R.layout.google_native_banner_main, null);
            ShimmerFrameLayout shimmerFrameLayout = adLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout relativeLayout = adLayout.findViewById(R.id.relative_native_banner);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

            shimmerFrameLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);

            if (!adShown) {

                // Without a cached ad, a loader is built whose callback handler holds every view
                // it needs to show the ad when it arrives; adShown stays false on this path.
                if (AppState.nativeAd == null) {

                    String adUnitId = AppState.nativeBannerId;
                    AdConfiguration configuration = AdsManager.instance.configuration;
                    AdConfig adConfig = AdConfigFactory.create(configuration);
                    AdLoaderBuilder builder = new AdLoaderBuilder(configuration, this, adUnitId, adConfig);

                    NativeAdLoaderImpl googleLoader = (NativeAdLoaderImpl) builder.build(HD_SetWallpaperActivity.this, false);

                    try {
                        googleLoader.setNativeAdCallback(new NativeAdCallback(new NativeAdLoadedHandler(this, shimmerFrameLayout, relativeLayout, adView, bannerContainer, adLayout)));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to add google native ad listener", e);
                    }

                    try {
                        googleLoader.setAdListener(new AdListenerWrapper(new AdListenerImpl(this)));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to set AdListener.", e);
                    }

                    NativeAdLoader adLoader;
                    // A RemoteException here leaves a loader built on an AdErrorWrapper, so loadAd
                    // still has an object to call.
                    try {
                        adLoader = new NativeAdLoader(this, googleLoader.getAdLoaderImpl(), AdLog.requestMapper);
                    } catch (RemoteException e) {
                        AdLoadError adError = AdErrorFactory.createError("Failed to build AdLoader.", e);
                        adLoader = new NativeAdLoader(this, new AdErrorWrapper(adError), AdLog.requestMapper);
                    }

                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequest request = AdRequestFactory.create(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);

                    try {
                        adLoader.service.loadAd(adLoader.requestMapper.buildRequest(adLoader.context, request));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to load ad.", e);
                    }
                } else {

                    // With a cached ad, the banner is filled and attached immediately, the ad is
                    // marked shown in AppState, and adShown is set.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);

                    if (AppState.nativeAd != null)
                        populateAdView(AppState.nativeAd, adView);

                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adLayout);

                    AppState.markNativeAdShown(HD_SetWallpaperActivity.this);

                    adShown = true;
                }
            } else {
                Log.e("aaaaa", "adshowoldset:show ");

                // After the first show or pause, only a cached ad is rebound; if none is cached,
                // the container keeps whatever it already had.
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);

                    populateAdView(AppState.nativeAd, adView);

                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adLayout);
                }
            }

        }
    }

    /**
     * Registers the media, headline, body and call-to-action views before setNativeAd so the ad is
     * bound to them; media content is set only when getMediaView returns a view after
     * registration.
     */
    public void populateAdView(LoadedNativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        MediaView adMediaView = adView.getMediaView();
        if (adMediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView notificationView = adView.findViewById(R.id.ad_notification_view);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());



        adView.setNativeAd(nativeAd);

    }

    /**
     * Each of these three entry points starts a new task with one keyword; two quick taps run two
     * tasks.
     */
    public void setHomeWallpaper(View v) {
        new WallpaperSetTask().execute(new String[]{"home"});
    }

    public void setLockWallpaper(View v) {
        new WallpaperSetTask().execute(new String[]{"lock"});
    }

    public void setAllWallpaper(View v) {
        new WallpaperSetTask().execute(new String[]{"all"});
    }



    /**
     * Wallpaper Set Task
     */

    public class WallpaperSetTask extends AsyncTask {


        @Override
        public void onPreExecute() {
            // Runs on the main thread, so the bitmap is taken from the crop view here, before
            // doInBackground reads croppedBitmap on a worker thread.
            progressDialog.show();
            croppedBitmap = cropView.getCroppedImage();

            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            String result = "";

            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            // Zero offset steps on both axes are set before any bitmap, whatever the target.
            myWallpaperManager.setWallpaperOffsetSteps(0,0);

            // Below API 24 nothing is applied and result stays empty, which onPostExecute treats
            // as failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                String wallType = ((String[]) params)[0];

                try {
                    // "lock" uses FLAG_LOCK and "home" uses FLAG_SYSTEM, each with no crop hint
                    // and backup allowed; any other keyword, such as "all", uses the plain
                    // setBitmap call, which sets both home and lock wallpapers.
                    if (wallType.equals("lock"))
                        myWallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    else if (wallType.equals("home"))
                        myWallpaperManager.setBitmap(croppedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    else
                        myWallpaperManager.setBitmap(croppedBitmap);

                    // "1" is the only success marker; any exception from WallpaperManager gives
                    // "0".
                    result = "1";

                } catch (Exception e) {
                    ViewVisibilityHelper.logException(e, StringConcatHelper.builder("aaaaaa "), "aaaaa");
                    result = "0";
                }
            }

            return result;
        }

        @Override
        public void onPostExecute(Object result_obj) {

            String result = (String) result_obj;

            // On success the screen closes; on failure it stays open so the user can pick another
            // target.
            if (result.equals("1")) {
                Toast.makeText(HD_SetWallpaperActivity.this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(HD_SetWallpaperActivity.this, getString(R.string.err_set_wall), Toast.LENGTH_SHORT).show();
            }

            // Dismissed after finish is requested, since finish does not destroy the activity at
            // once; onDestroy checks again.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            super.onPostExecute(result_obj);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds one to the shared AppState back-press counter after the normal back handling.
        ++AppState.backPressCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the progress dialog window from outliving the activity if it is
        // destroyed while the task is running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item goes through onBackPressed, so it also increments the
        // back-press counter.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause, so after leaving and returning, no new ad request is made.
        this.adShown = true;
    }
}
