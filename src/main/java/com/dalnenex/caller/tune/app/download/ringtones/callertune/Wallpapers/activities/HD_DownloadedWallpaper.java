/*
 * Shows the downloaded wallpaper file held in WallpaperStorage.wallpaperFile and offers info, set,
 * set-with-crop, share and delete actions from a bottom sheet. Both set actions go through
 * setWallpaper, which checks a storage permission first. Mode 0 reads the displayed bitmap and
 * posts BitmapCaptureRunnable, while mode 1 hands the file Uri to HD_SetWallpaperActivity through
 * a static field. SetWallpaperTask applies the bitmap field off the main thread, and
 * setWallpaperHome, setWallpaperLock and setWallpaperAll each start one with their own target.
 * onResume fills a native ad slot unless AppState.purchased is set, and the adShown flag, forced
 * true in onPause, decides which branch later resumes take.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;

import unnamed.ActionGate;
import unnamed.AdConfigFactory;
import unnamed.AdErrorFactory;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdRequestFactory;
import unnamed.AdListenerImpl;
import unnamed.AppState;
import unnamed.BitmapCaptureRunnable;
import unnamed.NativeAdLoadedHandler;
import unnamed.ViewVisibilityHelper;
import unnamed.WallpaperStorage;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.NativeAdCallback;
import unnamed.AdLoaderBuilderService;
import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.FailedAdLoader;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;
import unnamed.NativeAdRequestBuilder;

public class HD_DownloadedWallpaper extends AppCompatActivity {
    public ImageView imageView;
    /**
     * Selects the branch in setWallpaper: 0 applies the displayed bitmap, 1 opens the crop screen.
     * The sheet's set and crop rows assign it right before each call, and setWallpaper puts it
     * back to 0 only after launching the crop screen.
     */
    public int wallpaperMode = 0;
    /**
     * Read from the image view in mode 0 and applied by SetWallpaperTask, so it must be assigned
     * before a task runs.
     */
    public Bitmap bitmap;
    public ProgressDialog progressDialog;
    /**
     * Measured size of the image view, not of the image file. It is filled once by the pre-draw
     * listener in onCreate, so it stays 0 if the info dialog opens before the first draw.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * File length in whole kilobytes, truncated: a 1536-byte file gives 1536 / 1024 = 1.
     */
    public int sizeKb;

    /**
     * False after onCreate and set true by onPause or by showing a cached ad; once true, onResume
     * only redraws AppState.nativeAd and never starts a new request.
     */
    public boolean adShown = false;

    /**
     * Called by both set rows and again by a granted permission result; it returns at once when
     * ActionGate.canProceed() is false.
     */
    public void setWallpaper(String filePath) {
        if (!ActionGate.canProceed()) return;

        if (AdLog.hasStoragePermission(this)) {
            // Mode 0 applies the shown bitmap directly; otherwise the crop screen is opened.
            if (this.wallpaperMode == 0) {
                this.imageView.invalidate();
                // Requires the view to hold a BitmapDrawable by now, as set by the Picasso load in
                // onCreate; any other drawable type fails this cast.
                this.bitmap = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
                // The runnable runs 500 ms later on the main looper and is given this activity,
                // whose bitmap field was set on the line above.
                new Handler(Looper.getMainLooper()).postDelayed(new BitmapCaptureRunnable(this), 500L);

            } else {
                // The Uri travels in a static field of HD_SetWallpaperActivity rather than in the
                // intent, and it is set before either start call below.
                HD_SetWallpaperActivity.imageUri = Uri.fromFile(new File(filePath));
                if (!AppState.purchased) {
                    AppState.startActivityWithLoader(this, new Intent(HD_DownloadedWallpaper.this, HD_SetWallpaperActivity.class), "Preparing Wallpaper");
                } else {
                    startActivity(new Intent(HD_DownloadedWallpaper.this, HD_SetWallpaperActivity.class));

                }
                // Reset only after the crop screen is launched. When the permission is missing,
                // the mode stays 1, so the retry from onRequestPermissionsResult reopens the crop
                // path.
                this.wallpaperMode = 0;
            }
        } else if (AdLog.shouldShowRationale(this)) {
            // The rationale dialog's OK button requests the permission with code 1000, the same
            // code as the direct request below.
            DialogInterface.OnClickListener listener = (DialogInterface dialog, int which) -> AdLog.requestPermission(HD_DownloadedWallpaper.this, 1000);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setPositiveButton("OK", listener);
            builder.setView(LayoutInflater.from(this).inflate(R.layout.dialog_permission, null));
            builder.show();
        } else {
            AdLog.requestPermission(this, 1000);
        }

    }

    /**
     * Runs setBitmap on a background thread. The first argument picks the target, and the result
     * string is "1" on success, "0" on a caught exception and "" below API 24.
     */
    public class SetWallpaperTask extends AsyncTask<String, Integer, String> {
        public String doInBackground(String... targets) {
            String result = "";
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(HD_DownloadedWallpaper.this.getApplicationContext());
            wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
            // The setBitmap overload that takes a which flag exists from API 24. Below that,
            // nothing is set and the empty result leads to the error toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String target = targets[0];
                try {
                    // Any other argument, such as "all", uses the one-argument setBitmap.
                    if (target.equals("lock")) {
                        // A null crop hint uses the whole bitmap, and true allows the wallpaper to
                        // be backed up.
                        wallpaperManager.setBitmap(HD_DownloadedWallpaper.this.bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else if (target.equals("home")) {
                        wallpaperManager.setBitmap(HD_DownloadedWallpaper.this.bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        wallpaperManager.setBitmap(HD_DownloadedWallpaper.this.bitmap);
                    }
                    result = "1";
                    return result;

                } catch (Exception e) {
                    // Any exception is logged and turned into "0", which onPostExecute reports
                    // with the error toast.
                    Log.e("aaaaa", "gggggg " + e.toString());
                    return "0";
                }
            } else {
                return result;
            }
        }

        /**
         * Runs on the main thread. Success shows a toast and finishes the activity, while failure
         * keeps it open; in both cases the progress dialog is dismissed if it is still showing.
         */
        public void onPostExecute(String result) {
            if (result.equals("1")) {
                Toast.makeText(HD_DownloadedWallpaper.this, HD_DownloadedWallpaper.this.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                HD_DownloadedWallpaper.this.finish();
            } else {
                Toast.makeText(HD_DownloadedWallpaper.this, HD_DownloadedWallpaper.this.getString(R.string.err_set_wall), Toast.LENGTH_SHORT).show();
            }
            if (HD_DownloadedWallpaper.this.progressDialog != null && HD_DownloadedWallpaper.this.progressDialog.isShowing()) {
                HD_DownloadedWallpaper.this.progressDialog.dismiss();
            }
            super.onPostExecute(result);
        }

        public void onPreExecute() {
            // progressDialog is created in onCreate, so a task may only start after onCreate has
            // run.
            HD_DownloadedWallpaper.this.progressDialog.show();
            super.onPreExecute();
        }
    }


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_downloaded_wallpaper);
        adShown = false;
        this.progressDialog = new ProgressDialog(this, R.style.StyledDialog);
        this.progressDialog.setMessage(getString(R.string.wallpaper_set_progress));
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HD_DownloadedWallpaper.this.onBackPressed();
            }
        });
        this.imageView = findViewById(R.id.image1);

        // Picasso loads asynchronously, so the view can stay empty for a while after onCreate
        // returns.
        Picasso.get().load(WallpaperStorage.wallpaperFile).into(this.imageView, null);
        // The long quotient goes through a String back to an int, for example 2,621,440 bytes
        // gives 2560.
        this.sizeKb = Integer.parseInt(String.valueOf(WallpaperStorage.wallpaperFile.length() / 1024));

        this.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {


            public boolean onPreDraw() {
                // Removed on its first call, so the size is captured once, from the first pre-draw
                // after layout; returning true lets that frame draw.
                HD_DownloadedWallpaper.this.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                HD_DownloadedWallpaper.this.imageHeight = HD_DownloadedWallpaper.this.imageView.getMeasuredHeight();
                HD_DownloadedWallpaper.this.imageWidth = HD_DownloadedWallpaper.this.imageView.getMeasuredWidth();
                return true;
            }
        });
        findViewById(R.id.save_wall).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new sheet and new listeners are built on every tap, and the five option rows
                // are looked up by id in that layout.
                View sheetView = HD_DownloadedWallpaper.this.getLayoutInflater().inflate(R.layout.dwon_wall_buttomsheet, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HD_DownloadedWallpaper.this, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView(sheetView);

                final LinearLayout infoButtonLayout = bottomSheetDialog.findViewById(R.id.info_button_ll);
                final LinearLayout setButtonLayout = bottomSheetDialog.findViewById(R.id.set_button_ll);
                final LinearLayout setCropLayout = bottomSheetDialog.findViewById(R.id.set_crop_ll);
                final LinearLayout shareButtonLayout = bottomSheetDialog.findViewById(R.id.share_button_ll);
                final LinearLayout deleteButtonLayout = bottomSheetDialog.findViewById(R.id.delete_button_ll);
                infoButtonLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Copies the measured view size at click time; before any draw both values
                        // are 0, which shows as "0 x 0 px".
                        int infoHeight = HD_DownloadedWallpaper.this.imageHeight;
                        int infoWidth = HD_DownloadedWallpaper.this.imageWidth;
                        final Dialog dialog = new Dialog(HD_DownloadedWallpaper.this, R.style.full_screen_dialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_info);
                        ((TextView) dialog.findViewById(R.id.tvRatio)).setText(String.format("%s x %s px", infoWidth, infoHeight));
                        ((TextView) dialog.findViewById(R.id.tvSize)).setText(new StringBuilder().append(HD_DownloadedWallpaper.this.sizeKb).append(" KB").toString());
                        dialog.show();
                        // These are applied after show().
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        // Each action cancels the sheet, leaving only its dialog or the next
                        // screen.
                        bottomSheetDialog.cancel();
                    }
                });
                setButtonLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // setWallpaper reads the mode, so the assignment must come before the
                        // call: 0 here, 1 in the crop row below.
                        HD_DownloadedWallpaper.this.wallpaperMode = 0;
                        HD_DownloadedWallpaper.this.setWallpaper(WallpaperStorage.wallpaperFile.getAbsolutePath());
                        bottomSheetDialog.cancel();
                    }
                });
                setCropLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        HD_DownloadedWallpaper.this.wallpaperMode = 1;
                        HD_DownloadedWallpaper.this.setWallpaper(WallpaperStorage.wallpaperFile.getAbsolutePath());
                        bottomSheetDialog.cancel();
                    }
                });
                shareButtonLayout.setOnClickListener(new View.OnClickListener() {
                    // Shares the file as a FileProvider content Uri and grants read access to the
                    // receiver; getUriForFile throws if the file lies outside the provider's
                    // configured paths.
                    public void onClick(View view) {
                        // The FileProvider authority is the package name, so the provider
                        // declaration must use that same authority.
                        HD_DownloadedWallpaper.this.startActivity(new Intent().setAction("android.intent.action.SEND").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(HD_DownloadedWallpaper.this.getApplicationContext(), HD_DownloadedWallpaper.this.getPackageName(), WallpaperStorage.wallpaperFile)).putExtra("android.intent.extra.TEXT", "Amazing HD wallpapers to the people all across the world Using this App : http://share.example/wallpapers").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).setType("image/*"));
                        bottomSheetDialog.cancel();
                    }
                });
                deleteButtonLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Confirmation dialog: "not now" just closes it, and discard deletes the
                        // shared file.
                        final Dialog dialog = new Dialog(HD_DownloadedWallpaper.this, R.style.full_screen_dialog);
                        dialog.setContentView(R.layout.discard_delete);
                        dialog.findViewById(R.id.btn_not_now).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });
                        dialog.findViewById(R.id.btn_discard).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // If the file is already gone, nothing happens and the dialog
                                // stays open; a failed delete shows a toast and also leaves it
                                // open.
                                if (WallpaperStorage.wallpaperFile.exists()) {
                                    if (WallpaperStorage.wallpaperFile.delete()) {
                                        Log.e("aaaaa", "AAAAAAAAA");
                                        Toast.makeText(HD_DownloadedWallpaper.this, "File Deleted", Toast.LENGTH_SHORT).show();
                                        dialog.cancel();
                                        // After a delete, the media scanner is asked to rescan the
                                        // same path, then the screen closes through onBackPressed,
                                        // which also increments AppState.backPressCount.
                                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                        intent.setData(Uri.fromFile(WallpaperStorage.wallpaperFile));
                                        HD_DownloadedWallpaper.this.sendBroadcast(intent);
                                        HD_DownloadedWallpaper.this.onBackPressed();
                                        return;
                                    }
                                    Toast.makeText(HD_DownloadedWallpaper.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        dialog.show();


                        bottomSheetDialog.cancel();
                    }
                });

                bottomSheetDialog.show();


            }
        });

    }

    /**
     * Purchasers have relative_bottom_native_banner cleared and hidden, while everyone else gets
     * relative_big_native_banner filled. A fresh ad layout is inflated on each resume, starting
     * with the shimmer visible and the ad body hidden.
     */
    public void onResume() {
        super.onResume();
        if (AppState.purchased) {
            RelativeLayout adContainer = findViewById(R.id.relative_bottom_native_banner);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } else {
            RelativeLayout adContainer = findViewById(R.id.relative_big_native_banner);
            LayoutInflater inflater = LayoutInflater.from(this);
            View inflatedLayout = inflater.inflate(R.layout.google_native_banner_main, null);

            ShimmerFrameLayout shimmerContainer = inflatedLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout nativeBannerLayout = inflatedLayout.findViewById(R.id.relative_native_banner);
            NativeAdView adView = inflatedLayout.findViewById(R.id.ad_view);

            shimmerContainer.setVisibility(View.VISIBLE);
            nativeBannerLayout.setVisibility(View.GONE);

            // First resume: request an ad when none is cached, otherwise show the cached one and
            // mark it shown.
            if (adShown == false) {

                // No cached native ad yet: build a loader and request one.
                if (AppState.nativeAd == null) {

                    String adUnitId = AppState.nativeBannerId;
                    AdClientFactory adConfig = AdClientRegistry.instance.clientFactory;
                    // The builder gets the native banner unit id from AppState, and its create
                    // call returns the service used for the listener and loader steps.
                    AdLoaderBuilderService adManager = (AdLoaderBuilderService) new AdLoaderBuilder(adConfig, HD_DownloadedWallpaper.this, adUnitId, AdConfigFactory.create(adConfig)).create(this, false);


                    // This branch never adds inflatedLayout to adContainer itself; the handler is
                    // given both.
                    NativeAdLoadedHandler listener = new NativeAdLoadedHandler(this, shimmerContainer, nativeBannerLayout, adView, adContainer, inflatedLayout);
                    // Each RemoteException while wiring the loader is logged, and setup continues
                    // with the next step.
                    try {
                        adManager.withNativeAdListener(new NativeAdCallback(listener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to add google native ad listener", e);
                    }


                    AdListenerImpl adListener = new AdListenerImpl(HD_DownloadedWallpaper.this);
                    try {
                        adManager.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to set AdListener.", e);
                    }


                    AdLoader adLoader;
                    try {
                        // If building fails, the error is wrapped in a FailedAdLoader, so the load
                        // call below still has a loader object.
                        adLoader = new AdLoader(HD_DownloadedWallpaper.this, adManager.buildLoader(), AdLog.adSettings);
                    } catch (RemoteException e) {
                        AdLoaderFailure error = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(HD_DownloadedWallpaper.this, new FailedAdLoader(error), AdLog.adSettings);
                    }

                    NativeAdRequestBuilder adRequestBuilder = new NativeAdRequestBuilder();
                    AdRequest request = AdRequestFactory.build(adRequestBuilder.testDevices,"B3EEABB8EE11C2BE770B684D95219ECB",adRequestBuilder);

                    try {
                        // The request is converted with the loader's own context and converter; a
                        // RemoteException here is only logged as a warning.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
                    } catch (RemoteException e) {
                        AdLog.logWarning("Failed to load ad.", e);
                    }


                } else {
                    // Cached ad: hide the shimmer, show the ad body, fill it, swap it into the
                    // container, then record it through AppState.markNativeAdShown and adShown.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    UnifiedNativeAd nativeAd = AppState.nativeAd;

                    if (nativeAd != null) {
                        populateNativeAd(nativeAd, adView);
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(inflatedLayout);
                    AppState.markNativeAdShown(HD_DownloadedWallpaper.this);
                    adShown = true;


                }


            } else if (adShown == true) {
                // Later resumes only redraw the cached ad. If AppState.nativeAd is null, the new
                // layout is never attached and the container keeps its previous content.
                Log.e("aaaaa", "adshowoldset:show ");
                UnifiedNativeAd nativeAd = AppState.nativeAd;
                if (nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    populateNativeAd(nativeAd, adView);
                    adContainer.removeAllViews();
                    adContainer.addView(inflatedLayout);
                }


            }


        }
    }

    /**
     * Binds the media, headline, body and call-to-action views to the NativeAdView and fills them
     * from the ad. setNativeAd comes last, after every asset view is set.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView nativeAdView) {
        // Initialize MediaView and set the media content
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // Initialize other views in ad layout
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        Button callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);

        // Set views to respective elements in ad layout
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);

        // Set assets with content from ad
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Register native ad Object with nativeAdView
        nativeAdView.setNativeAd(nativeAd);
    }


    /**
     * AsyncTask instances run once, so each handler builds a new task; "all" falls through to the
     * one-argument setBitmap.
     */
    public void setWallpaperHome(View view) {
        new SetWallpaperTask().execute(new String[]{"home"});
    }

    public void setWallpaperLock(View view) {
        new SetWallpaperTask().execute(new String[]{"lock"});
    }

    public void setWallpaperAll(View view) {
        new SetWallpaperTask().execute(new String[]{"all"});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Incremented after the super call, so each back press counts once even as the activity
        // finishes.
        AppState.backPressCount++;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Set on every pause, so the next resume takes the reuse branch even if no ad was ever
        // loaded.
        adShown = true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, and an empty or denied result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Retries with the current wallpaperMode, which still holds the user's choice because
            // setWallpaper resets it only after launching the crop screen.
            setWallpaper(WallpaperStorage.wallpaperFile.getAbsolutePath());
        }
    }
}
