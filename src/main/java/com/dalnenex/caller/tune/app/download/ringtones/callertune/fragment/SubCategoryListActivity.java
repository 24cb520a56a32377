/*
 * Shows a list of sub-category entries fetched over the network and fills an ad slot at the bottom
 * of the screen. In onCreate, a GET request for AppConstants.subCategoryUrl is queued when the
 * network is up, and the RecyclerView is bound to the shared items list through a CategoryAdapter.
 * In onResume, the slot is cleared for purchased users. Otherwise it shows AppState.nativeAd if
 * one is cached, or starts a native ad load. The adShown flag, set on pause or after a cached ad
 * is shown, switches later resumes to redisplaying the cached ad only. DownloadRingtoneTask copies
 * a file from a URL into public Downloads with a progress dialog and, on success, opens
 * SetRingToneDialogActivity.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilder;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestParams;
import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.AdManager;
import unnamed.AppState;
import unnamed.CategoryAdapter;
import unnamed.ErrorListener;
import unnamed.ItemClickListener;
import unnamed.JsonStringRequest;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoader;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeMediaContent;
import unnamed.RemoteAdLoaderBuilder;
import unnamed.RequestQueueManager;
import unnamed.ResponseListener;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;

public class SubCategoryListActivity extends AppCompatActivity {

    /**
     * The adapter is given this same list instance at construction, so rows appear only after
     * entries are added to it and the adapter is notified.
     */
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public List<Object> items = new ArrayList<>();

    public String categoryUrl;
    /**
     * False until a cached ad has been attached in onResume or the activity has paused once; while
     * true, onResume never starts a new ad load.
     */
    public boolean adShown = false;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_list);

        // Without a connection only a toast is shown and items stays empty, but the RecyclerView
        // below is still set up with the empty list.
        if (AdManager.isNetworkAvailable(SubCategoryListActivity.this)) {
            getSubCategoryData();
        } else {
            Toast.makeText(SubCategoryListActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }

        recyclerView = findViewById(R.id.sub_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The click listener is bound to this activity, and the adapter shares the items list
        // declared above.
        adapter = new CategoryAdapter(SubCategoryListActivity.this, items, new ItemClickListener(SubCategoryListActivity.this));

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchased users get the bottom container emptied and hidden, and no ad work is done.
        if (AppState.purchased) {
            Log.e("aaaaa.....", "Loading:1 ");
            RelativeLayout relativeLayout = findViewById(R.id.relative_bottom_native_banner);
            relativeLayout.removeAllViews();
            relativeLayout.setVisibility(View.GONE);
        } else {
            Log.e("aaaaa.....", "Loading:2 ");
            RelativeLayout relativeLayout = findViewById(R.id.relative_big_native_banner);
            LayoutInflater mInflater = LayoutInflater.from(this);
            // The ad layout is inflated with no parent and is attached to the container later,
            // either here via addView or by the loaded-ad handler, which receives both.
            View adLayout = mInflater.inflate(R.layout.google_native_banner_main, null);
            ShimmerFrameLayout shimmer = adLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout nativeLayout = adLayout.findViewById(R.id.relative_native_banner);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            // The shimmer placeholder is visible and the ad body hidden until an ad is bound.
            shimmer.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.GONE);

            if (!adShown) {
                // No cached ad yet, so a new load is built. The handler receives every view it
                // needs to swap the shimmer for the ad once the ad arrives.
                if (AppState.nativeAd == null) {
                    String adUnitId = AppState.nativeAdId;
                    AdConfiguration adConfiguration = AdsManager.instance.configuration;
                    AdConfig adConfig = AdConfigFactory.create(adConfiguration);

                    AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(adConfiguration, this,adUnitId,adConfig);
                    NativeAdLoadedHandler nativeAdViewBinder = new NativeAdLoadedHandler(SubCategoryListActivity.this, shimmer, nativeLayout,adView,relativeLayout,adLayout, 1);
                     // Each registration on the remote builder below is tried on its own; a
                     // RemoteException is logged and the next step still runs.
                     RemoteAdLoaderBuilder remoteBuilder = (RemoteAdLoaderBuilder) loaderBuilder.createRemote(this,false);
                    try {
                        remoteBuilder.addNativeAdListener(new NativeAdCallback(nativeAdViewBinder));
                    } catch (RemoteException e) {
                        AdLog.logFailure("Failed to add google native ad listener", e);
                    }

                    AdListenerImpl adListener = new AdListenerImpl(SubCategoryListActivity.this);
                    try {
                        remoteBuilder.setAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.logFailure("Failed to set AdListener.", e);
                    }

                    // If building the remote loader fails, a loader wrapping the failure as an
                    // AdErrorWrapper is created instead, so adLoader is assigned on both paths
                    // before loadAd is called.
                    NativeAdLoader adLoader;
                    try {
                        adLoader = new NativeAdLoader(this, remoteBuilder.buildAdLoader(), AdLog.requestMapper);
                    } catch (RemoteException e) {
                        AdLoadError adError = AdErrorFactory.fromException("Failed to build AdLoader.", e);

                        adLoader = new NativeAdLoader(this,new AdErrorWrapper(adError), AdLog.requestMapper);
                    }

                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequestParams adRequest = AdRequestFactory.build(requestBuilder.settings,"B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        // The request is converted with the loader's own context and mapper. A
                        // RemoteException here is only logged, with no retry, and the shimmer
                        // stays visible.
                        adLoader.remoteLoader.loadAd(adLoader.requestMapper.toRequestParcel(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to load ad.", e);
                    }
                } else {
                    // The shimmer is hidden and the ad content shown.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmer, View.GONE, nativeLayout, View.VISIBLE);

                    // The cached ad is read into a local and checked again before it is bound.
                    LoadedNativeAd cachedAd = AppState.nativeAd;
                    if (cachedAd != null) {
                        populateNativeAd(cachedAd, adView);
                    }
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adLayout);
                    AppState.markNativeAdShown(SubCategoryListActivity.this);
                    // From now on, resumes take the redisplay branch below instead of loading or
                    // re-marking the ad as shown.
                    adShown = true;
                }
            } else {
                Log.e("aaaaa", "adshowoldset:show ");
                // Each resume inflates a fresh layout, so the cached ad is bound to the new views
                // again; with no cached ad, the container is left untouched.
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmer, View.GONE, nativeLayout, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, adView);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adLayout);
                }
            }
        }
    }

    /**
     * Registers the media, headline, body and call-to-action views on the ad view, fills them from
     * the ad, then calls setNativeAd last so the views are registered first. requireNonNull throws
     * NullPointerException if one of these ids is missing from the layout or the ad has no media
     * content.
     */
    public void populateNativeAd(LoadedNativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // getMediaView returns the view just set, so this is null only when ad_media is absent
        // from the inflated layout.
        if (adView.getMediaView() != null) {
            NativeMediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);

        View headlineView1 = adView.getHeadlineView();
        Objects.requireNonNull(headlineView1);
        ((TextView) headlineView1).setText(nativeAd.getHeadline());
        View bodyView1 = adView.getBodyView();
        Objects.requireNonNull(bodyView1);
        ((TextView) bodyView1).setText(nativeAd.getBody());
        View callToActionView1 = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView1);
        ((Button) callToActionView1).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }

    /**
     * Downloads urls[0] into Downloads/myringtone/download/ while a horizontal progress dialog is
     * shown, then opens SetRingToneDialogActivity if the file exists.
     */
    public class DownloadRingtoneTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public String fileName;
        public String savePath;

        // The listener argument is not used by the task.
        public DownloadRingtoneTask(ResponseListener listener) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SubCategoryListActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed by the user; it closes only in onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                fileName = urls[0].substring(urls[0].lastIndexOf('/') + 1, urls[0].length());

                // The path ends with a slash, so appending fileName directly forms the full file
                // path.
                savePath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + File.separator +
                        "myringtone/download/";

                File downloadDir = new File(savePath);
                if (!downloadDir.exists()) {
                    // The mkdirs result is not checked; if the folder still cannot be written,
                    // FileOutputStream throws and the catch returns the failure message.
                    downloadDir.mkdirs();
                }
                // Assigned before any bytes are written; onPostExecute opens it only when the copy
                // completed, not when it fails partway.
                AppState.ringtoneFile = new File(savePath + fileName);
                OutputStream output = new FileOutputStream(savePath + fileName);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // read returns -1 at end of stream and may fill fewer than 1024 bytes, so only
                // count bytes are written each pass.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / fileLength) + "");
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // onPostExecute recognises success only by this exact "Downloaded at: " prefix.
                return "Downloaded at: " + savePath + fileName;
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O error, is logged and falls
                // through to the failure message.
                ViewVisibilityHelper.logException(e, StringConcatHelper.builder("ListAllActivity"), "Error: ");
            }
            return "Something went wrong";
        }


        @Override
        public void onProgressUpdate(String... values) {
            // Runs on the UI thread and parses the percentage string back to an int for the
            // horizontal bar.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        public void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            try {

                // The dialog is dismissed whether or not progress reached its max (100).
                progressDialog.dismiss();

                if (message.startsWith("Downloaded at: ") && AppState.ringtoneFile.exists()) {
                    // With ads on, the next screen is started through AppState.startActivityWithLoader with a
                    // preparing message; otherwise it is started directly.
                    if (!AppState.purchased) {
                        Intent i = new Intent(SubCategoryListActivity.this, SetRingToneDialogActivity.class);
                        AppState.startActivityWithLoader(SubCategoryListActivity.this, i, "Preparing Callertune");
                    } else {
                        startActivity(new Intent(SubCategoryListActivity.this, SetRingToneDialogActivity.class));
                    }

                } else {
                    // This is shown for the failure message or when the file is missing after the
                    // copy.
                    Toast.makeText(SubCategoryListActivity.this, "No Downloading Song..", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Exceptions here, including a null ringtoneFile, are logged and nothing is
                // shown.
                ViewVisibilityHelper.logException(e, StringConcatHelper.builder("Error"), "devuser");
            }
        }
    }

    //get sub category data
    private void getSubCategoryData() {
        // The same dialog is given to both the response and the error listener.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();
        String url = AppConstants.subCategoryUrl;
        final ResponseListener response = new ResponseListener(SubCategoryListActivity.this, dialog);

        final ErrorListener errorListener = new ErrorListener(SubCategoryListActivity.this, dialog);

        JsonStringRequest sr = new JsonStringRequest(Request.Method.GET, url, response, errorListener);
        // Added to the request queue obtained from RequestQueueManager.getInstance for this
        // activity, so the call returns at once and the result arrives through the listeners.
        RequestQueueManager.getInstance(SubCategoryListActivity.this).add(sr);
    }

    @Override
    public void onBackPressed() {
        // The player is a static field on CategoryAdapter, so it is stopped here because finishing
        // the activity would not stop it.
        if (CategoryAdapter.mediaPlayer != null) {
            CategoryAdapter.mediaPlayer.stop();
        }

        finish();
        // A global counter in AppState, incremented after each back press that closes this screen.
        AppState.backPressCount++;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing counts as having shown the ad even if a load never finished, so the next
        // onResume only redisplays AppState.nativeAd and attaches nothing when that is null.
        adShown = true;
    }
}
