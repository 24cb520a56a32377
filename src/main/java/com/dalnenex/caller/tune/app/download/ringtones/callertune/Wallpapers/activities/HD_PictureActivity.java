/*
 * Shows a swipeable full-screen gallery of previews passed in as a JSON extra, and lets the user
 * download, share or apply the current image as a wallpaper. onCreate configures the downloader,
 * builds the reusable dialogs and wires the bottom-sheet actions. Each action finds the current
 * page through getCurrentPreview and checks storage permission first, requesting it with code 1001
 * for saving or 1000 for setting, and onRequestPermissionsResult retries the same action once it
 * is granted. Files go into the app directory under the lower-case PREVIEW_TYPE name prefixed to
 * the URL's last segment, so a stored file is reused instead of fetched again. onResume shows a
 * native ad unless AppState.purchased is set, and after the first pause it reuses the cached ad.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.VolleySingleton;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.enums.PREVIEW_TYPE;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.AdConfig;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdOptionsFactory;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestOptions;
import unnamed.AdRequestParams;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.DefaultConnectionFactory;
import unnamed.DownloadCompleteListener;
import unnamed.DownloadConfig;
import unnamed.DownloadDatabase;
import unnamed.DownloadInfo;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadTag;
import unnamed.DownloadTask;
import unnamed.ExecutorProvider;
import unnamed.NativeAd;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoaderBuilder;
import unnamed.NativeAdLoaderImpl;
import unnamed.NativeAdLoadedHandler;
import unnamed.JsonConverter;
import unnamed.OnCancelListener;
import unnamed.OnPauseListener;
import unnamed.OnProgressListener;
import unnamed.OnStartListener;
import unnamed.PageChangeListener;
import unnamed.PreviewItemListener;
import unnamed.PreviewListType;
import unnamed.PreviewPagerAdapter;
import unnamed.RequestQueue;
import com.android.volley.Response;
import unnamed.StorageHelper;
import unnamed.StringBuilderFactory;
import unnamed.StringConcatHelper;
import unnamed.TagFilter;
import unnamed.ThreadPoolHolder;
import com.android.volley.VolleyError;
import unnamed.ViewVisibilityHelper;

/**
 * Also acts as the click handler for the close button and as the Volley error listener, which
 * reports a failed request with a bad-connection toast.
 */
public class HD_PictureActivity extends AppCompatActivity implements  View.OnClickListener, Response.ErrorListener {



    public RelativeLayout topLayout;
    /**
     * 0 decodes the stored file and offers home, lock or both targets. 1 hands the file to
     * HD_SetWallpaperActivity for cropping. Each bottom-sheet button sets it just before calling
     * setAsWallpaper, and the crop path resets it to 0 after launching.
     */
    public int cropMode = 0;
    /**
     * Kept so that onFileSaved and the share action can close the rationale dialog once the flow
     * moves on.
     */
    public AlertDialog permissionDialog;
    public boolean isReady = true;
    /**
     * False until a cached native ad has been attached or the activity has paused. It switches
     * onResume from requesting a new ad to re-showing AppState.nativeAd.
     */
    public boolean adShown = false;
    public static int startPosition;
    public PreviewPagerAdapter previewAdapter;
    /**
     * Filled by setAsWallpaper in crop mode 0 and read later by SetWallpaperTask on its background
     * thread.
     */
    public Bitmap wallpaperBitmap;
    public Dialog setWallDialog;
    /**
     * Static, so the pager index at close or back is still readable after this activity finishes.
     */
    public static int lastPosition;
    public View closeButton;
    public ViewPager viewPager;




    /**
     * Collects a tag for each download URL. onPause turns these tags into a single TagFilter to
     * cancel the matching Volley requests.
     */
    public final ArrayList<RequestQueue.RequestFilter> requests = new ArrayList<>();

    public ProgressDialog progressDialog;


    public Animation bounceAnimation;
    public SharedPreferences prefs;
    public Dialog downloadDialog;
    public ProgressBar downloadProgressBar;
    public TextView totalDownloadText;
    public TextView percentText;

    public LinearLayout progressBarLayout;
    public File imageFile;



    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        getApplicationContext();

        int timeoutInSeconds = 20;

        DefaultConnectionFactory factory = new DefaultConnectionFactory();
        // The fields are written on the static defaultConfig instance itself, before
        // DownloadManager.getInstance() is called here.
        DownloadConfig config = DownloadConfig.defaultConfig;
        // The timeouts are in milliseconds, so 20 seconds becomes 20000.
        config.connectTimeout = timeoutInSeconds * 1000;
        config.readTimeout = timeoutInSeconds * 1000;
        config.tag = "PRDownloader";
        config.connectionFactory = factory;
        DownloadDatabase database = new DownloadDatabase();
        config.databaseHelper = database;
        DownloadManager.getInstance();

        adShown = false;
        // Shown and dismissed by SetWallpaperTask around the call to WallpaperManager.
        progressDialog = new ProgressDialog(this, R.style.StyledDialog);
        progressDialog.setMessage(getString(R.string.wallpaper_set_progress));
        progressBarLayout = findViewById(R.id.llProgressBar);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        long rewardTime = prefs.getLong("reward_time", 0);
        // Lets content draw under the status bar. The top-bar margin set further down keeps the
        // controls clear of it.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_color));

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // With amplitude 0.1 and frequency 20, the curve overshoots to about 1.15 at t = 0.1 and
        // then settles near 1.
        BounceInterpolator interpolator = new BounceInterpolator(0.1, 20);

        bounceAnimation.setInterpolator(interpolator);


        // Built once and reused by every download. downloadImage resets its progress views before
        // each show.
        downloadDialog = new Dialog(this, R.style.full_screen_dialog);
        downloadDialog.setContentView(R.layout.dialog_download);

        downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        downloadProgressBar = downloadDialog.findViewById(R.id.progress_bar1);
        totalDownloadText = downloadDialog.findViewById(R.id.total_download);
        percentText = downloadDialog.findViewById(R.id.txt_pertenge);
        downloadProgressBar.setProgress(0);
        totalDownloadText.setText("");
        percentText.setText("");

        // With this set, back presses and outside taps do not close the dialog. Only the cancel
        // button or onDestroy closes it.
        downloadDialog.setCancelable(false);

        // The button closes the dialog and shows a "canceled" toast. It does not touch the request
        // already handed to the download executor.
        Button cancelBtn = downloadDialog.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                    }
                }
                Toast.makeText(HD_PictureActivity.this, R.string.download_canceled, Toast.LENGTH_SHORT).show();
            }
        });

        topLayout = findViewById(R.id.relTop);
        RelativeLayout bannerLayout = findViewById(R.id.relativeLayout);


        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimen. The height then stays 0 and
        // no margin is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // This converts 24 dp to pixels. At 480 dpi it gives 24 * 3 = 72, so the top bar gets a
        // margin only when the status bar is taller than 72 px.
        float actionBarHeight = 24 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
        if (statusBarHeight > Math.round(actionBarHeight)) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, statusBarHeight, 0, 0);
            topLayout.setLayoutParams(params);

        }


        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);


        viewPager = findViewById(R.id.view_pager);
        previewAdapter = new PreviewPagerAdapter(this, R.layout.activity_wallpaper, new PreviewItemListener(this));
        // requireNonNull throws if the activity was started without extras. The "previews" string
        // must be JSON that PreviewListType's type can read as an array.
        Preview[] previews = new JsonConverter().fromJson(Objects.requireNonNull(getIntent().getExtras()).getString("previews"), new PreviewListType(this).type);
        try {
            Preview preview = previews[getIntent().getIntExtra("current_position", 0)];

        } catch (ArrayIndexOutOfBoundsException ignored) {

        }
        // Both adapter lists get the same items. getCurrentPreview indexes into previews, so that
        // list must stay aligned with the pager's positions.
        previewAdapter.previews.addAll(Arrays.asList(previews));
        previewAdapter.allPreviews.addAll(Arrays.asList(previews));
        viewPager.setAdapter(previewAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(getIntent().getIntExtra("current_position", 0));


        ImageView save_wall = findViewById(R.id.save_wall);
        save_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.picture_dwon_buttomsheet, null);
                final BottomSheetDialog sheetDialog = new BottomSheetDialog(HD_PictureActivity.this, R.style.full_screen_dialog);
                sheetDialog.setContentView(view);
                LinearLayout downloadButtonbtn = sheetDialog.findViewById(R.id.download_button_ll);
                LinearLayout set_button_btn = sheetDialog.findViewById(R.id.set_button_ll);

                LinearLayout set_crop_btn = sheetDialog.findViewById(R.id.set_crop_ll);
                LinearLayout share_button_ll = sheetDialog.findViewById(R.id.share_button_ll);
                // For a URL ending in "abc.png", the file checked here is "orsrcabc.png" in the
                // app directory. This is the same name downloadImage writes.
                String filename = getFileName();
                PREVIEW_TYPE type = PREVIEW_TYPE.orsrc;
                File file = new File(StorageHelper.getDirectory(getResources().getString(R.string.directory_name)), String.format("%s%s", type.name().toLowerCase(), filename));
                // The download option is offered only when that file is not already stored.
                if (!file.exists()) {
                    downloadButtonbtn.setVisibility(View.VISIBLE);

                } else {
                    downloadButtonbtn.setVisibility(View.GONE);

                }

                downloadButtonbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bounceAnimation.cancel();
                        // saveImage receives the whole URL here, not just its last segment.
                        String url = getCurrentUrl(HD_PictureActivity.this);
                        saveImage(url);

                        if (sheetDialog != null) {
                            if (sheetDialog.isShowing()) {
                                sheetDialog.cancel();
                            }
                        }

                    }
                });


                set_button_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cropMode = 0;
                        setAsWallpaper(getFileName(), getCurrentUrl(HD_PictureActivity.this));

                        if (sheetDialog != null) {
                            if (sheetDialog.isShowing()) {
                                sheetDialog.cancel();
                            }
                        }

                    }
                });

                set_crop_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cropMode = 1;
                        setAsWallpaper(getFileName(), getCurrentUrl(HD_PictureActivity.this));
                        if (sheetDialog != null) {
                            if (sheetDialog.isShowing()) {
                                sheetDialog.cancel();
                            }
                        }
                    }
                });

                share_button_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the last URL segment is used as the name, looked up inside the
                        // "sharing" folder of the external cache.
                        String fileNameWithoutExt = getCurrentPreview().getUrl().substring(getCurrentPreview().getUrl().lastIndexOf('/') + 1);
                        File cachePath = new File(getExternalCacheDir(), "sharing");
                        if(!cachePath.exists()){
                            cachePath.mkdirs();
                        }
                        File newFile = new File(cachePath, fileNameWithoutExt);

                        // File.length() is 0 for a missing file, so nothing is shared then, but
                        // the dialogs below still close.
                        if (newFile.length() > 0) {
                            // The FileProvider authority is the package name, so a provider with
                            // that authority must be declared for this call to resolve.
                            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), newFile);

                            Intent intent = new Intent()
                                    .setAction(Intent.ACTION_SEND)
                                    .putExtra(Intent.EXTRA_STREAM, contentUri)
                                    .putExtra(Intent.EXTRA_TEXT, "Amazing HD wallpapers to the people all across the world Using this App : http://app-link.example/wallpapers")
                                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    .setType("image/*");

                            startActivity(intent);

                        }
                        if (permissionDialog != null) {
                            if (permissionDialog.isShowing()) {
                                permissionDialog.cancel();
                            }
                        }

                        if (sheetDialog != null) {
                            if (sheetDialog.isShowing()) {
                                sheetDialog.cancel();
                            }
                        }

                    }
                });

                sheetDialog.show();
            }
        });


    }

    /**
     * Shows the download dialog, then builds a request that saves into the app directory and
     * submits it straight to the download executor. DownloadCompleteListener receives
     * setAfterDownload and the final absolute path. preview_type supplies the lower-case prefix of
     * the file name.
     */
    public final void downloadImage(String url, final boolean setAfterDownload, PREVIEW_TYPE preview_type) {
        // The name is the part after the last '/', and the extension is cut at the last '.'. For
        // example, ".../abc.png" gives "abc", then "orsrcabc", saved as "orsrcabc.png". The last
        // segment must contain a '.', or substring(0, -1) throws.
        String name = url.substring(url.lastIndexOf('/') + 1, url.length());
        String fileNameWithoutExt = name.substring(0, name.lastIndexOf('.'));
        String filename = String.format("%s%s", preview_type.name().toLowerCase(), fileNameWithoutExt);
        // The dialog is reused between downloads, so leftover progress from the last one is
        // cleared before it shows.
        downloadProgressBar.setProgress(0);
        totalDownloadText.setText("");
        percentText.setText("");
        downloadDialog.show();
        String downloadFileName = filename + name.substring(name.lastIndexOf('.'));


        Log.e("HD_PictureActivity", "downloadWithAsync: dffffff " + downloadFileName);
        Log.e("HD_PictureActivity", "downloadWithAsync: fileNameWithoutExtn " + fileNameWithoutExt);

        getApplicationContext();
        File directory = StorageHelper.getDirectory(getResources().getString(R.string.directory_name));
        DownloadRequest request = new DownloadRequest(new DownloadInfo(url, directory.getAbsolutePath(), downloadFileName));

        request.onStartOrResumeListener = new OnStartListener() {
            @Override
            public void onStartOrResume() {
            }
        };
        request.onProgressListener = new OnProgressListener() {
            @Override
            public void onProgress(final long progress, final long total) {
                // total must be nonzero because it is the divisor. For example, 512 of 2048 bytes
                // gives 25, shown as "25%".
                long progressPercent = progress * 100 / total;
                totalDownloadText.setText(StorageHelper.getProgressDisplayLine(progress, total));
                percentText.setText(String.valueOf(progressPercent) + "%");
                downloadProgressBar.setProgress((int) progressPercent);
            }
        };
        request.onPauseListener = new OnPauseListener() {
            @Override
            public void onPause() {
            }
        };
        // This path is the same "orsrc…" file that isFileDownloaded and setAsWallpaper look for
        // later.
        request.onDownloadListener = new DownloadCompleteListener(this, setAfterDownload, new File(directory, downloadFileName).getAbsolutePath());
        request.onCancelListener = new OnCancelListener() {
            @Override
            public void onCancel() {
                // A cancelled download reports failure, which makes onFileSaved show the "download
                // canceled" toast.
                onFileSaved(false, null);
            }
        };

        // The download id is the hash code of the hex MD5 of "url/dirPath/fileName".
        StringBuilder pathBuilder = StringBuilderFactory.create(request.url);
        String separator = File.separator;
        String idSource = AdErrorFactory.appendAll(pathBuilder, separator, request.dirPath, separator, request.fileName);
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte value : hash) {
            // The mask turns signed bytes into 0–255. Values below 16 get a leading zero, so 0x0A
            // becomes "0a" and the hex stays 32 characters long.
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // The id is String.hashCode of the hex string, so the same url, directory and name always
        // give the same int id.
        request.downloadId = hex.toString().hashCode();
        DownloadManager manager = DownloadManager.getInstance();
        // The request is registered, marked with state 1 and given a sequence number before
        // submission, so it is already tracked when the task starts.
        manager.currentRequests.put(request.downloadId, request);
        request.state = 1;
        request.sequenceNumber = manager.sequenceGenerator.incrementAndGet();
        request.future = ((ThreadPoolHolder) ExecutorProvider.getInstance().executorSupplier).downloadExecutor.submit(new DownloadTask(request));

        // The tag is "download" followed by the URL, and onPause later cancels Volley requests
        // that match it.
        requests.add(new DownloadTag(StringConcatHelper.concat("download", url).toString()));

    }


    @Override
    public void onClick(View view) {
        // The close button is the only view that routes here. It records the position before
        // leaving.
        switch (view.getId()) {
            case R.id.close_button:
                lastPosition = viewPager.getCurrentItem();
                onBackPressed();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only the first result is checked. If it was denied, nothing happens and the user has to
        // tap again.
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            // Code 1000 comes from setAsWallpaper and 1001 from saveImage. Each retries its own
            // action with the current preview.
            if (requestCode == 1000) {
                setAsWallpaper(getFileName(), getCurrentPreview().getUrl());
            } else if (requestCode == 1001) {
                saveImage(getCurrentUrl(this));
            }
        }
    }

    public static String getCurrentUrl(HD_PictureActivity context) {
        return context.getCurrentPreview().getUrl();
    }

    /**
     * This assumes every pager index has a matching entry in previewAdapter.previews.
     */
    public final Preview getCurrentPreview() {
        return previewAdapter.previews.get(viewPager.getCurrentItem());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Purchasers get the bottom ad container emptied and hidden, and no ad is requested.
        if (AppState.purchased) {
            RelativeLayout adContainer = findViewById(R.id.relative_bottom_native_banner);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } else {
            final RelativeLayout adContainer = findViewById(R.id.relative_big_native_banner);
            View parentView = LayoutInflater.from(HD_PictureActivity.this)
                    .inflate(R.layout.google_native_banner_main, null);
            ShimmerFrameLayout shimmerContainer = parentView.findViewById(R.id.shimmer_view_container_banner);
            final RelativeLayout nativeBannerLayout = parentView.findViewById(R.id.relative_native_banner);
            NativeAdView nativeAdView = parentView.findViewById(R.id.ad_view);
            // The shimmer placeholder stays visible and the ad layout hidden until an ad is bound
            // to these views.
            shimmerContainer.setVisibility(View.VISIBLE);
            nativeBannerLayout.setVisibility(View.GONE);
            // On the first resume with no cached ad, a loader is built and a request is sent. Its
            // loaded listener gets the views it needs through NativeAdLoadedHandler.
            if (!adShown) {
                if (AppState.nativeAd == null) {
                    String adUnitId = AppState.nativeBannerId;
                    AdsManager adsManager = AdsManager.instance;
                    AdConfig adConfig = adsManager.config;
                    AdRequestOptions adRequestOptions = AdOptionsFactory.create(adConfig);
                    NativeAdLoaderImpl adLoader = (NativeAdLoaderImpl) new NativeAdLoaderBuilder(adConfig, HD_PictureActivity.this, adUnitId, adRequestOptions).build(HD_PictureActivity.this, false);
                    NativeAdLoadedHandler adShower = new NativeAdLoadedHandler(HD_PictureActivity.this, shimmerContainer, nativeBannerLayout, nativeAdView, adContainer, parentView);
                    try {
                        adLoader.setNativeAdLoadedListener(new NativeAdLoadedListener(adShower));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to add google native ad listener", e);
                    }
                    AdListenerImpl listener = new AdListenerImpl(HD_PictureActivity.this);
                    try {
                        adLoader.setAdListener(new AdListenerWrapper(listener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to set AdListener.", e);
                    }
                    AdLoader loader;
                    try {
                        // If building the loader throws, an AdLoader wrapping the error is created
                        // instead, so the loadAd call below still has a loader.
                        loader = new AdLoader(HD_PictureActivity.this, adLoader.build(), AdLog.executor);
                    } catch (RemoteException e) {
                        AdErrorWrapper errorWrapper = new AdErrorWrapper(AdErrorFactory.create("Failed to build AdLoader.", e));
                        loader = new AdLoader(HD_PictureActivity.this, errorWrapper, AdLog.executor);
                    }
                    AdRequestBuilder builder = new AdRequestBuilder();
                    AdRequestParams requestParams = AdRequestFactory.create(builder.context, "B3EEABB8EE11C2BE770B684D95219ECB", builder);
                    try {
                        loader.adLoaderService.loadAd(loader.requestMapper.map(loader.context, requestParams));
                    } catch (RemoteException e) {
                        AdLog.logWarning("Failed to load ad.", e);
                    }
                } else {
                    // A cached ad is bound right away. adShown is then set so that later resumes
                    // take the re-show branch.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    NativeAd nativeAd = AppState.nativeAd;
                    if (nativeAd != null) {
                        populateNativeAd(nativeAd, nativeAdView);
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(parentView);
                    AppState.markNativeAdShown(HD_PictureActivity.this);
                    adShown = true;
                }
            } else {
                // Reached after any pause, because onPause sets adShown. The cached ad is re-bound
                // only if one exists, with no new request.
                Log.e("aaaaa", "adshowoldset" + ":show ");
                NativeAd nativeAd = AppState.nativeAd;
                if (nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    populateNativeAd(nativeAd, nativeAdView);
                    adContainer.removeAllViews();
                    adContainer.addView(parentView);
                }
            }
        }


    }

    /**
     * Ends both the save and the download flows. Success with a path triggers a media scan so the
     * image appears in galleries, and failure shows the canceled toast.
     */
    public void onFileSaved(boolean isSuccess, String path) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (isSuccess) {

            if (path != null) {
                // Both MIME types are passed for the single path, so PNG and JPEG files are both
                // covered.
                MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/png", "image/jpeg"},
                        new ScanCompletedListener(null));
            }
            if (StorageHelper.isExternalStorageAvailable()) {
                long rewardTime = prefs.getLong("reward_time", 0);

            }
            long rewardTime = prefs.getLong("reward_time", 0);

        } else {
            Toast.makeText(HD_PictureActivity.this, R.string.download_canceled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry point for other screens. previews must be the JSON array that onCreate parses, and
     * adapterPosition selects the page opened first. The "id" extra is the URL's last segment.
     */
    public static void launch(Context context, String url, String previews, int adapterPosition) {
        Intent intent = new Intent(context, HD_PictureActivity.class);
        intent.putExtra("id", url.substring(url.lastIndexOf("/") + 1));
        intent.putExtra("previews", previews);
        intent.putExtra("current_position", adapterPosition);
        context.startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("HD_PictureActivity", String.format("VOLLEY ERROR: %s", error));
        progressBarLayout.setVisibility(View.GONE);
        // This text stays if there is an error but no network response, and is replaced when
        // either one is present.
        String errorText = "NETWORK RESPONSE IN ERROR IS NULL";
        if (error != null) {
            error.printStackTrace();
            Log.e("HD_PictureActivity", String.format("Error message: %s", error.getMessage()));
            if (error.networkResponse != null) {
                Log.e("HD_PictureActivity", String.format("Error code: %d", error.networkResponse.statusCode));
                Log.e("HD_PictureActivity", String.format("Error headers:%s", error.networkResponse.headers));
                // The response body bytes are decoded with the platform default charset.
                errorText = String.format("Error data:%s", new String(error.networkResponse.data));
            }
        } else {
            errorText = "VOLLEY_ERROR IS NULL";
        }
        Log.e("HD_PictureActivity", errorText);
        Toast.makeText(this, R.string.bad_connection, Toast.LENGTH_SHORT).show();
    }


    /**
     * Matches by File equality against the directory listing. For PREVIEW_TYPE.orsrc and
     * "abc.png", it is true only if "orsrcabc.png" is present.
     */
    public final boolean isFileDownloaded(PREVIEW_TYPE preview_type, String filename) {
        Log.e("aaaaa", "aaaaaaaaaaa " + filename);
        File directory = StorageHelper.getDirectory(getResources().getString(R.string.directory_name));
        return Arrays.asList(directory.listFiles()).contains(new File(directory, String.format("%s%s", preview_type.name().toLowerCase(), filename)));
    }

    public final String getFileName() {
        String url = getCurrentPreview().getUrl();
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Decodes the file at the given path as ARGB_8888. Any exception is logged and returns null,
     * which callers treat as "nothing to set".
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        try {
            File file = new File(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bm = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Returns silently when external storage is unavailable. With permission, an existing file is
     * reported at once through onFileSaved; otherwise it is downloaded without being set
     * afterwards. Without permission, it requests code 1001, showing the rationale dialog first
     * when the platform asks for one.
     */
    public void saveImage(String fileUrl) {
        if (!StorageHelper.isExternalStorageAvailable()) {
            return;
        }
        if (AdLog.hasStoragePermission(this)) {
            if (isFileDownloaded(PREVIEW_TYPE.orsrc, fileUrl)) {
                String path = new File(StorageHelper.getDirectory(getResources().getString(R.string.directory_name)), String.format("%s%s", PREVIEW_TYPE.orsrc.name().toLowerCase(), fileUrl)).getAbsolutePath();
                onFileSaved(true, path);
            } else {
                downloadImage(fileUrl, false, PREVIEW_TYPE.orsrc);
            }
        } else {
            if (AdLog.shouldShowRationale(this)) {
                showPermissionDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AdLog.requestPermission(HD_PictureActivity.this, 1001);
                    }
                });
            } else {
                AdLog.requestPermission(this, 1001);
            }
        }
    }

    /**
     * fileUrl is the name checked for an existing file, and wallpaperUrl is what gets downloaded
     * when none exists. The permission and storage handling mirrors saveImage, using code 1000.
     */
    public void setAsWallpaper(String fileUrl, String wallpaperUrl) {
        if (!StorageHelper.isExternalStorageAvailable()) {
            return;
        }
        if (AdLog.hasStoragePermission(this)) {
            if (isFileDownloaded(PREVIEW_TYPE.orsrc, fileUrl)) {

                File downloadingFile = new File(StorageHelper.getDirectory(getResources().getString(R.string.directory_name)), String.format("%s%s", PREVIEW_TYPE.orsrc.name().toLowerCase(), fileUrl));
                if (cropMode == 0) {
                    wallpaperBitmap = loadBitmap(downloadingFile.getAbsolutePath());
                    // The dialog opens 500 ms later and only if decoding succeeded. A null bitmap
                    // ends the flow without any message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (wallpaperBitmap != null) {
                                showSetWallpaperDialog();
                            }
                        }
                    }, 500);
                } else {
                    // The static field is how HD_SetWallpaperActivity receives the image, so it
                    // must be set before that activity starts.
                    HD_SetWallpaperActivity.imageUri = Uri.fromFile(downloadingFile);

                    if (AppState.purchased) {
                        startActivity(new Intent(HD_PictureActivity.this, HD_SetWallpaperActivity.class));
                    } else {
                        Intent intent = new Intent(HD_PictureActivity.this, HD_SetWallpaperActivity.class);
                        // Non-purchasers go through AppState.startActivityWithLoader with a
                        // "Preparing Wallpaper" message instead of starting the activity directly.
                        AppState.startActivityWithLoader(HD_PictureActivity.this, intent, "Preparing Wallpaper");
                    }

                    cropMode = 0;
                }
            } else {
                // setAfterDownload is true here, so DownloadCompleteListener gets the flag to
                // continue with the saved file.
                downloadImage(wallpaperUrl, true, PREVIEW_TYPE.orsrc);
            }
        } else {
            if (AdLog.shouldShowRationale(this)) {
                showPermissionDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AdLog.requestPermission(HD_PictureActivity.this, 1000);
                    }
                });
            } else {
                AdLog.requestPermission(this, 1000);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stores the current page in the static field before finishing, then counts the back press
        // in AppState.
        lastPosition = viewPager.getCurrentItem();
        finish();
        AppState.backPressCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the download dialog if it is still showing as the activity is destroyed.
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.cancel();
            }
        }
    }


    @Override
    public void onPause() {
        // Cancels queued Volley requests tagged during downloads before the activity leaves the
        // foreground.
        VolleySingleton.getInstance(this).cancelAll(new TagFilter(requests.toArray(new RequestQueue.RequestFilter[requests.size()])));
        super.onPause();
        // Makes the next onResume re-show the cached ad instead of requesting a new one.
        adShown = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Passed to the media scanner in onFileSaved. It ignores its constructor argument and the scan
     * result.
     */
    public static class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

        public ScanCompletedListener(StringResponseListener reference) {
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {

        }
    }


    /**
     * Binds media, headline, body and call-to-action views to the ad's assets. setNativeAd comes
     * last, after every asset view has been set on the NativeAdView.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);

        // The media view is checked again after assignment, and the media content is set only if
        // the layout provided one.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        TextView bodyText = nativeAdView.findViewById(R.id.ad_body);
        Button cta = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyText);
        nativeAdView.setCallToActionView(cta);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Drives the bounce animation as a damped cosine. Amplitude is the decay time constant and
     * frequency is in radians per unit of input time.
     */
    public class BounceInterpolator implements android.view.animation.Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        public BounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // f(t) = 1 - e^(-t/a)·cos(w·t). f(0) = 0, and as t grows the oscillation fades and f
            // approaches 1.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }

    /**
     * Built fresh on each call. Each option closes the dialog and starts SetWallpaperTask with
     * "home", "lock" or "all".
     */
    public void showSetWallpaperDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_set_wall_op, null);
        setWallDialog = new Dialog(this, R.style.full_screen_dialog);
        setWallDialog.setContentView(view);
        setWallDialog.show();

        LinearLayout tvSetAll = setWallDialog.findViewById(R.id.tv_set_all);
        LinearLayout tvSetHome = setWallDialog.findViewById(R.id.tv_set_home);
        LinearLayout tvSetLock = setWallDialog.findViewById(R.id.tv_set_lock);

        tvSetHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWallDialog.cancel();
                new SetWallpaperTask(null).execute(new String[]{"home"});
            }
        });

        tvSetLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWallDialog.cancel();
                new SetWallpaperTask(null).execute(new String[]{"lock"});
            }
        });

        tvSetAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallDialog.cancel();
                new SetWallpaperTask(null).execute(new String[]{"all"});
            }
        });
    }

    /**
     * Applies wallpaperBitmap off the main thread and returns "1" on success, "0" on failure, or
     * "" when nothing was attempted. onPostExecute turns the result into a toast and, on success,
     * closes the activity.
     */
    public class SetWallpaperTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            progressDialog.show();
            super.onPreExecute();
        }

        public SetWallpaperTask(StringResponseListener reference) {
        }

        @Override
        public String doInBackground(String... targets) {
            String sResult = "";
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            // Offset steps of 0 and 0 are set before each attempt.
            wallpaperManager.setWallpaperOffsetSteps(0, 0);
            // Below API 24 nothing is set and the empty result leads to the error toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    if (targets[0].equals("lock")) {
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else if (targets[0].equals("home")) {
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        // Any target other than "lock" or "home", such as "all", uses the
                        // single-argument setBitmap.
                        wallpaperManager.setBitmap(wallpaperBitmap);
                    }
                    sResult = "1";
                } catch (Exception ex) {
                    sResult = "0";
                    ViewVisibilityHelper.logException(ex, StringBuilderFactory.create("gggggg "), "aaaaa");
                }
            }

            return sResult;
        }

        @Override
        public void onPostExecute(String sResult) {

            // Only "1" counts as success. Both "0" and "" show the error toast and keep the
            // activity open.
            if (sResult.equals("1")) {
                Toast.makeText(HD_PictureActivity.this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(HD_PictureActivity.this, getString(R.string.err_set_wall), Toast.LENGTH_SHORT).show();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            super.onPostExecute(sResult);
        }
    }

    /**
     * The OK button runs the given listener, which requests the permission. The dialog is stored
     * in permissionDialog so later steps can dismiss it.
     */
    public final void showPermissionDialog(final DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_permission, null);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", onClickListener);
        builder.setView(view);
        permissionDialog = builder.show();
    }


}
