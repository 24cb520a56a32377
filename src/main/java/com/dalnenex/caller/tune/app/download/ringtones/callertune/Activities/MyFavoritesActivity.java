/*
 * Lists the user's favorite songs, stored as a JSON array under "AddFavorite" in the default
 * SharedPreferences. onCreate reads them with Gson, and onBackPressed writes them back. Tapping an
 * item runs DownloadTask, which saves the song's URL to Downloads/myringtone/download/, records
 * the file in AppState.ringtoneFile and then opens SetRingToneDialogActivity. For users who have
 * not purchased, onResume builds a native ad banner: it starts a new ad load when
 * AppState.nativeAd is null, or shows the cached ad. The adShown flag, set on first display or on
 * pause, limits new loads to the first resume. Back also releases the shared
 * FavoritesAdapter.player.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderClient;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdOptionsFactory;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestOptions;
import unnamed.AdRequestParams;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.FailedLoaderService;
import unnamed.FavoritesAdapter;
import unnamed.FavoritesTypeToken;
import unnamed.FavoriteSong;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoaderBuilder;
import unnamed.NativeAdLoaderImpl;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;

public class MyFavoritesActivity extends AppCompatActivity {
   /**
    * Replaced by the Gson result in onCreate; item clicks read from it, and onBackPressed
    * serializes it.
    */
   public List<FavoriteSong> favorites = new ArrayList<>();
   public RecyclerView recyclerView;
   public FavoritesAdapter favoritesAdapter;
   /**
    * Title and URL of the most recently tapped item. The download runs only when both are
    * non-null, and the title is not used otherwise.
    */
   public String  songTitle;
   public String songUrl;
   /**
    * Held statically, so it refers to the image of the most recently created instance.
    */
   public static ImageView emptyImage;
   public FrameLayout adContainer;
   /**
    * Stays false until a cached ad is attached in onResume or onPause runs; once true, onResume
    * only re-shows AppState.nativeAd.
    */
   public boolean adShown = false;


   @Override
   public void onBackPressed() {
      AppState.backPressCount++;

      // commit() writes synchronously before finish(), so the next onCreate reads the updated
      // list.
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyFavoritesActivity.this).edit();
      Gson gson = new Gson();
      String json = gson.toJson(favorites);
      editor.putString("AddFavorite", json);
      editor.commit();
      // Releases the shared player and nulls it, so later null checks find no player instead of a
      // released one.
      if (FavoritesAdapter.player != null) {
         FavoritesAdapter.player.pause();
         FavoritesAdapter.player.stop();
         FavoritesAdapter.player.release();
         FavoritesAdapter.player = null;

      }
      finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_my_favorites);
      adContainer = findViewById(R.id.ads);
      recyclerView = findViewById(R.id.recycler_view);
      emptyImage = findViewById(R.id.empt_img);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
      Gson gson = new Gson();
      // The "[]" default makes the first launch parse to an empty list, which shows the empty
      // image.
      String json = prefs.getString("AddFavorite", "[]");
      FavoritesTypeToken favoritesTypeToken = new FavoritesTypeToken();
      // Gson builds the list using the Type held in favoritesTypeToken.type.
      favorites = gson.fromJson(json, favoritesTypeToken.type);
      recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
      recyclerView.setItemAnimator(new DefaultItemAnimator());

      favoritesAdapter = new FavoritesAdapter(this, favorites, new FavoritesAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View item, int position, List<FavoriteSong> favorites) {
            // Reads by position from the activity's own list, not from the list passed into the
            // callback.
            songUrl = MyFavoritesActivity.this.favorites.get(position).url;
            songTitle = MyFavoritesActivity.this.favorites.get(position).title;
            if (songUrl != null && songTitle != null) {
               // The URL is the only parameter; doInBackground reads it as params[0].
               new DownloadTask().execute(new String[]{songUrl});
            }
         }
      });

      recyclerView.setAdapter(favoritesAdapter);
      favoritesAdapter.notifyDataSetChanged();
      // The else-if condition always holds when reached, because the count is never negative, so
      // it acts as a plain else.
      if (favoritesAdapter.getItemCount() == 0) {
         emptyImage.setVisibility(View.VISIBLE);
      } else if (favoritesAdapter.getItemCount() >= 0) {
         emptyImage.setVisibility(View.GONE);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // The empty image is only shown here, never hidden, so it keeps the visibility that onCreate
      // set when the list has items.
      favoritesAdapter.notifyDataSetChanged();
      try {
         if (favorites.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
         }
      } catch (Exception e) {
         System.out.println(e.getMessage());
      }
      // Users who have purchased get the native ad area cleared and hidden, and no ad is loaded.
      if (AppState.purchased) {
         RelativeLayout nativeLayout=findViewById(R.id.relative_native_big);

         nativeLayout.removeAllViews();
         nativeLayout.setVisibility(View.GONE);
      } else {
         //for banner native
         final RelativeLayout mainLayout = findViewById(R.id.relative_big_native_banner);
         // A new banner view is inflated on every resume; it is added to mainLayout only in the
         // branches that attach it.
         @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.google_native_banner_main, null);
         final ShimmerFrameLayout shimmerBanner = view.findViewById(R.id.shimmer_view_container_banner);
         final RelativeLayout nativeBannerLayout = view.findViewById(R.id.relative_native_banner);
         final NativeAdView adView=view.findViewById(R.id.ad_view);
         // The shimmer placeholder shows until ad content is ready, and the content layout stays
         // hidden.
         shimmerBanner.setVisibility(View.VISIBLE);
         nativeBannerLayout.setVisibility(View.GONE);
         if (!adShown){
            // With no cached ad, a loader is built and given a NativeAdLoadedHandler that holds
            // the same views to fill. adShown is not set in this branch.
            if(AppState.nativeAd==null){
               String adId = AppState.nativeAdId;
               AdConfig adConfig = AdsManager.instance.adConfig;
               AdRequestOptions adRequestOptions = AdOptionsFactory.create(adConfig);
               NativeAdLoaderImpl nativeAdLoader = (NativeAdLoaderImpl) new NativeAdLoaderBuilder(adConfig,this, adId, adRequestOptions).build(this, false);
               NativeAdLoadedHandler nativeAdLoadedHandler = new NativeAdLoadedHandler(MyFavoritesActivity.this, shimmerBanner, nativeBannerLayout, adView, mainLayout, view,0);
               try {
                  nativeAdLoader.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdLoadedHandler));
               } catch (RemoteException e) {
                  AdLog.warn("Failed to add google native ad listener", e);
               }
               AdListenerImpl adEventListener = new AdListenerImpl(MyFavoritesActivity.this);
               try {
                  nativeAdLoader.setAdListener(new AdListenerWrapper(adEventListener));
               } catch (RemoteException e) {
                  AdLog.warn("Failed to set AdListener.", e);
               }
               AdLoaderClient adLoader;
               try {
                  adLoader = new AdLoaderClient(this, nativeAdLoader.createAdLoader(), AdLog.requestMapper);
               } catch (RemoteException e) {
                  // fall back to a loader that reports the build failure
                  AdErrorWrapper adError = AdErrorFactory.create("Failed to build AdLoader.", e);
                  adLoader = new AdLoaderClient(this, new FailedLoaderService(adError), AdLog.requestMapper);
               }
               // Load the native ad.
               AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
               // The parameters come from a new builder's test device list plus a fixed device id
               // string.
               AdRequestParams adRequestParams = AdRequestFactory.create(adRequestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", adRequestBuilder);
               try {
                  // A load failure is only logged, so the shimmer placeholder stays on screen.
                  adLoader.loaderService.loadAd(adLoader.requestMapper.map(adLoader.context, adRequestParams));
               } catch (RemoteException e) {
                  AdLog.error("Failed to load ad.", e);
               }
            }else {
               // A cached ad is shown at once: the shimmer is hidden, the content is filled and
               // attached, and AppState records that it was shown.
               AdLogger.logAndSetVisibilities("aaaaa","forNativeAd:show ", shimmerBanner,View.GONE,nativeBannerLayout,View.VISIBLE);
               LoadedNativeAd nativeAd=AppState.nativeAd;
               if (nativeAd != null) {
                  populateNativeAd(nativeAd, adView);
               }
               mainLayout.removeAllViews();
               mainLayout.addView(view);
               AppState.markNativeAdShown(MyFavoritesActivity.this);
               adShown=true;
            }
         }else {
            // Once adShown is true, the cached ad is re-displayed if one exists. Otherwise the new
            // view is never attached, and mainLayout keeps what it had.
            Log.e("aaaaa", "adshowoldset:show ");
            if (AppState.nativeAd != null) {
               ViewVisibilityHelper.setVisibilities(shimmerBanner, View.GONE, nativeBannerLayout, View.VISIBLE);
               populateNativeAd(AppState.nativeAd, adView);
               mainLayout.removeAllViews();
               mainLayout.addView(view);
            }
         }
      }
   }
   /**
    * Registers the headline, body, button and media views with the NativeAdView, fills them from
    * the ad, and calls setNativeAd last, after every asset view is set.
    */
   public void populateNativeAd(LoadedNativeAd nativeAd, NativeAdView adView) {
      // Set the media view.
      MediaView mediaView = adView.findViewById(R.id.ad_media);
      adView.setMediaView(mediaView);
      // Media content is set only when the layout supplies an ad_media view.
      if (adView.getMediaView() != null) {
         mediaView.setMediaContent(nativeAd.getMediaContent());
      }

      // Set other ad assets.
      TextView adHeadline = adView.findViewById(R.id.ad_headline);
      TextView adDesc = adView.findViewById(R.id.ad_body);
      Button button = adView.findViewById(R.id.ad_call_to_action);
      adView.setHeadlineView(adHeadline);
      adView.setBodyView(adDesc);
      adView.setCallToActionView(button);

      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
      adView.setNativeAd(nativeAd);

   }

   @Override
   public void onPause() {
      super.onPause();
      // After any pause, onResume takes the reuse branch, so this instance starts at most one ad
      // load.
      adShown=true;
   }


   /**
    * A raw AsyncTask. It receives a String array holding the URL, publishes progress as String
    * percentages and returns a status message.
    */
   public class DownloadTask extends AsyncTask {
      public String downloadDir, fileName;
      public ProgressDialog progressDialog;

      @Override
      public Object doInBackground(Object[] objects) {
         String[] params = (String[]) objects;
         try {
            // try to connect
            URL url = new URL(params[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // Used as the divisor for the percentage; a length of 0 throws ArithmeticException,
            // which the catch below turns into a failure message.
            int lenghtOfFile = connection.getContentLength();
            // A second stream is opened on the URL for the data; the connection above is used only
            // for the length.
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
            // Keeps the text after the last '/': ".../tunes/song.mp3" becomes "song.mp3". A URL
            // ending in '/' gives an empty name.
            fileName = params[0].substring(params[0].lastIndexOf('/') + 1, params[0].length());
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The directory string ends with '/', so appending fileName gives the full path
            // directly.
            downloadDir = path + File.separator + "myringtone/download/";

            File checkDir = new File(downloadDir);

            // create the download directory if it is missing
            if  (!checkDir.exists())
            {
               checkDir.mkdirs();
            }

            // Set before any bytes are written, so it names the target file even when the copy
            // stops partway.
            AppState.ringtoneFile = new File(downloadDir + fileName);

            OutputStream output = new FileOutputStream(downloadDir + fileName);

            byte data[] = new byte[1024];

            long total = 0;
            int count;

            // Copies in 1024-byte chunks. The percentage is computed in long to avoid overflow;
            // 512000 of 1024000 bytes gives 50.
            while ((count = input.read(data)) != -1) {
               total += count;

               // publishing the progress....
               // After this onProgressUpdate will be called
               publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});

               // writing data to file
               output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

            // The "Downloaded at: " prefix is the success marker that onPostExecute checks.
            return "Downloaded at: " + downloadDir + fileName;

         } catch (Exception e) {
            // Any failure returns a message instead of throwing. onPostExecute then opens no
            // file, neither a partial one nor an earlier song's.
            ViewVisibilityHelper.logException(e, StringConcatHelper.builder("ListAllActivity"), "Error: ");
            return "Something went wrong";
         }

      }


      @Override
      public void onPostExecute(Object o) {
         // Runs on the UI thread after doInBackground, so dismissing the dialog and starting
         // activities are done here.
         String message = (String) o;
         // dismiss the dialog after the file was downloaded
         if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
         }

         // Both branches require a completed download and the file to exist. Premium users open
         // the dialog directly, and others go through startWithMessage.
         if (!AppState.purchased) {
            // The && short-circuits, so exists() is checked only after a success message, when
            // ringtoneFile was set in this run.
            if (message.startsWith("Downloaded at: ") && AppState.ringtoneFile.exists()) {
               AppState.startActivityWithLoader(MyFavoritesActivity.this, new Intent(MyFavoritesActivity.this, SetRingToneDialogActivity.class), "Preparing Rintones");
            } else {
               Log.e("Error: ", "file not exiest");
            }
         } else if (message.startsWith("Downloaded at: ") && AppState.ringtoneFile.exists()) {
            startActivity(new Intent(MyFavoritesActivity.this, SetRingToneDialogActivity.class));
         } else {
            Log.e("Error: ", "file not exiest");
         }
      }

      @Override
      public void onPreExecute() {
         super.onPreExecute();
         // A non-cancelable horizontal dialog blocks input during the download; its default
         // maximum of 100 matches the percentages published.
         progressDialog = new ProgressDialog(MyFavoritesActivity.this);
         progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
         progressDialog.setCancelable(false);
         progressDialog.show();
      }


      @Override
      public void onProgressUpdate(Object[] values) {
         String[] progress = (String[]) values;
         // The published percentage string is parsed back to int; this runs on the UI thread.
         progressDialog.setProgress(Integer.parseInt(progress[0]));
      }


   }

}
