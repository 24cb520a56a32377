/*
 * Plays the song whose name and URI sit in AppState, with a play/pause toggle, a plain pause
 * button, 5-second forward and backward jumps, and a seek bar and time texts refreshed by a
 * self-reposting handler task. onCreate builds the MediaPlayer and wires the buttons;
 * startPlayback starts the player, reads its duration and posts the refresh task; onPause stops
 * the player, removes that task and finishes the activity. onResume may rebuild the player from
 * AppState and fills the ad area in one of three ways: hidden when purchased, a native ad when the
 * banner id is empty, otherwise a banner view kept in AppState for reuse. The fields are shared by
 * these callbacks, and duration stays 0.0 until startPlayback has read it from the player.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.MusicPlayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.AdLog;
import unnamed.MobileAdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.BannerAdView;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdImage;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdLoaderBuilderService;
import unnamed.BannerAdSize;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;

public class MusicPlayerActivity extends AppCompatActivity {


    public FrameLayout adsContainer;

    /**
     * Cleared in onCreate and set once a native ad has been placed or the activity pauses; while
     * true, onResume reuses AppState.nativeAd instead of requesting a new one.
     */
    public boolean adShown = false;
    public ImageView forwardButton, pauseButton, playButton, rewindButton;
    public TextView currentTimeText, durationText, songNameText;
    /**
     * Both are milliseconds held as doubles; a duration of 0.0 is what the play button treats as a
     * song that cannot be played.
     */
    public double currentPosition = 0.0, duration = 0.0;
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    /**
     * Built without a Looper argument, so it binds to the thread creating the activity, the main
     * thread, and progressUpdater runs there, where it may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Jump sizes in milliseconds; the toast texts say "5 seconds" on their own, independent of
     * these values.
     */
    public int forwardJumpMs = 5000, backwardJumpMs = 5000;
    /**
     * 1 means the next play tap starts playback, 0 means it pauses; the play listener flips it
     * after each successful toggle.
     */
    public int playState = 1;
    public static final int DEFAULT_STATE = 0;
    // Refreshes the elapsed time and seek bar every 100 ms while playing
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            currentPosition = mediaPlayer.getCurrentPosition();

            // Minutes, then the seconds left over, without zero padding: 125000 ms gives toMinutes
            // 2 and 125 - 120 = 5 seconds, shown as "2:5".
            currentTimeText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) currentPosition), TimeUnit.MILLISECONDS.toSeconds(
                    (long) currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));
            // Progress is in milliseconds because startPlayback set the seek bar maximum to the
            // duration in milliseconds.
            seekBar.setProgress((int) currentPosition);
            // Reposts itself, so a single post keeps the refresh looping until onPause removes it.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        this.adsContainer = findViewById(R.id.ads);
        adShown=false;
        forwardButton = findViewById(R.id.button);
        pauseButton = findViewById(R.id.button2);
        playButton = findViewById(R.id.button3);
        rewindButton = findViewById(R.id.button4);
        currentTimeText = findViewById(R.id.textView2);
        durationText = findViewById(R.id.textView3);
        songNameText = findViewById(R.id.textView4);



            songNameText.setText(AppState.songName);
            if (AppState.songUri != null) {
                // MediaPlayer.create returns null when it cannot prepare the URI, so mediaPlayer
                // may stay null here, which the null checks in the listeners guard against.
                mediaPlayer = MediaPlayer.create(MusicPlayerActivity.this, Uri.parse(AppState.songUri));
            }


        seekBar = findViewById(R.id.seekBar);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Acts only when playState is 1, so on a pause tap it does nothing and the
                    // branch below pauses instead; with no player, duration stays 0.0 and the
                    // toast is shown.
                    startPlayback(MusicPlayerActivity.this);
                    if (duration > 0.0) {
                        if (playState == 1) {
                            playButton.setImageResource(R.drawable.pause11);
                            playState = 0;
                        } else if (playState == 0) {
                            playButton.setImageResource(R.drawable.play11);
                            mediaPlayer.pause();
                            playState = 1;
                        }
                    } else {
                        Toast.makeText(MusicPlayerActivity.this, "This Song is not Play", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // Any exception from the toggle is handed to the logging helper instead of
                    // crashing the activity.
                    ViewVisibilityHelper.logException(e, StringConcatHelper.concat("hello"), "kkk");

                }

                if (mediaPlayer != null) {

                    // Set again on every tap, replacing the previous listener; on completion only
                    // the icon returns to play, while playState keeps its last value.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            playButton.setImageResource(R.drawable.play11);
                        }
                    });
                }
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    // Pauses the player directly, leaving playState and the play icon as they were
                    // and the refresh task still posted.
                    mediaPlayer.pause();
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The position may be up to one 100 ms tick old. Example: at 58000 of 60000 ms,
               // 58000 + 5000 = 63000 exceeds the duration, so the jump is refused. With no
               // player, duration is 0.0, so the check fails before mediaPlayer is used.
               if ((int) MusicPlayerActivity.this.currentPosition + MusicPlayerActivity.this.forwardJumpMs <= MusicPlayerActivity.this.duration) {

                    MusicPlayerActivity.this.currentPosition += MusicPlayerActivity.this.forwardJumpMs;
                    MusicPlayerActivity.this.mediaPlayer.seekTo((int) MusicPlayerActivity.this.currentPosition);
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "You have Jumped forward 5 seconds", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Cannot jump forward 5 seconds", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs strictly more than 5000 ms played: at 12000 it seeks to 7000, at exactly
                // 5000 it refuses. With no player the position stays 0.0, so seekTo is never
                // reached.
                if ((int) MusicPlayerActivity.this.currentPosition - MusicPlayerActivity.this.backwardJumpMs > 0) {

                    MusicPlayerActivity.this.currentPosition -= MusicPlayerActivity.this.backwardJumpMs;
                    MusicPlayerActivity.this.mediaPlayer.seekTo((int) MusicPlayerActivity.this.currentPosition);
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "You have Jumped backward 5 seconds", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MusicPlayerActivity.this.getApplicationContext(), "Cannot jump backward 5 seconds", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Starts the activity's player when playState is 1, then copies its duration and position into
     * the fields, seek bar and both time texts, and posts the first refresh 100 ms later; any
     * exception is logged instead of thrown.
     */
    public static void startPlayback(MusicPlayerActivity musicPlayerActivity) {
        if (musicPlayerActivity.playState == 1) {
            try {
                if (musicPlayerActivity.mediaPlayer != null) {
                    musicPlayerActivity.mediaPlayer.start();
                    // MediaPlayer.getDuration returns -1 when no duration is available, which
                    // fails the duration > 0.0 check in the play listener.
                    musicPlayerActivity.duration = musicPlayerActivity.mediaPlayer.getDuration();
                    musicPlayerActivity.currentPosition = musicPlayerActivity.mediaPlayer.getCurrentPosition();
                    musicPlayerActivity.seekBar.setMax((int) musicPlayerActivity.duration);
                    musicPlayerActivity.durationText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) musicPlayerActivity.duration), TimeUnit.MILLISECONDS.toSeconds((long) musicPlayerActivity.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) musicPlayerActivity.duration))));
                    musicPlayerActivity.currentTimeText.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) musicPlayerActivity.currentPosition), TimeUnit.MILLISECONDS.toSeconds((long) musicPlayerActivity.currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) musicPlayerActivity.currentPosition))));
                    musicPlayerActivity.seekBar.setProgress((int) musicPlayerActivity.currentPosition);
                    // This single post starts the refresh loop, since progressUpdater reposts
                    // itself each time it runs.
                    musicPlayerActivity.handler.postDelayed(musicPlayerActivity.progressUpdater, 100);
                }
            } catch (Exception e) {

                ViewVisibilityHelper.logException(e, StringConcatHelper.concat(""), "jordan");

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

            // onResume also runs right after onCreate, so when either flag has its value, the
            // player built in onCreate is replaced by a new one for the current AppState song;
            // both blocks do the same work, so with both flags set the player is created twice.
            if (AppState.playFlagOne == 111) {
                songNameText.setText(AppState.songName);

                try {
                    mediaPlayer = MediaPlayer.create(this, Uri.parse(AppState.songUri));
                } catch (Exception e) {

                    ViewVisibilityHelper.logException(e, StringConcatHelper.concat("Error"), "jordan");

                }
            }
            if (AppState.playFlagTwo == 222) {
                songNameText.setText(AppState.songName);

                try {
                    mediaPlayer = MediaPlayer.create(this, Uri.parse(AppState.songUri));
                } catch (Exception e) {

                    ViewVisibilityHelper.logException(e, StringConcatHelper.concat("Error"), "jordan");

                }
            }



        // A purchase removes and hides the whole ad area, so neither ad path below runs.
        if (AppState.purchased) {
            RelativeLayout adContainer = findViewById(R.id.relative_ads_views);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } else if (AppState.bannerId.equals("")) {
            findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
            findViewById(R.id.mradsview).setVisibility(View.GONE);
            RelativeLayout adContainer = findViewById(R.id.relative_big_native);
            LayoutInflater inflater = LayoutInflater.from(this);
            // The inflated template starts with the shimmer placeholder showing and the ad content
            // hidden until an ad is filled in.
            View adLayout = inflater.inflate(R.layout.google_native_fix, null);
            ShimmerFrameLayout mShimmerViewContainer = adLayout.findViewById(R.id.shimmer_view_container);
            LinearLayout adsShows = adLayout.findViewById(R.id.linear_ads_shows);
            NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            adsShows.setVisibility(View.GONE);


            if (!adShown) {
                if (AppState.nativeAd == null) {
                    // No cached native ad yet: build a loader and request one
                    String adUnitId = AppState.nativeAdId;
                    // The loader is built from the shared AdsManager configuration with the native
                    // ad unit id from AppState.
                    AdConfiguration googleMobileAdsConfig = AdsManager.instance.config;

                    AdConfig adConfig = AdConfigFactory.create(googleMobileAdsConfig);
                    AdLoaderBuilderService builder = (AdLoaderBuilderService) new AdLoaderBuilder(googleMobileAdsConfig, this, adUnitId, adConfig).create(this, false);
                    // Receives the placeholder, content area, ad view, container and inflated
                    // layout, the same views the cached-ad branch below updates.
                    NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this, mShimmerViewContainer, adsShows, nativeAdView, adContainer, adLayout);
                    try {
                        // A RemoteException while registering a listener is only logged, and
                        // building the loader carries on.
                        builder.withNativeAdListener(new NativeAdCallback(loadedHandler));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to add google native ad listener", e);
                    }

                    AdListenerImpl adListener = new AdListenerImpl(this);
                    try {
                        builder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to set AdListener.", e);
                    }

                    AdLoader adLoader;
                    try {
                        // If building fails, the loader wraps an error object instead, so adLoader
                        // is assigned in both cases and the load call below always has an object
                        // to call.
                        adLoader = new AdLoader(this, builder.buildLoader(), AdLog.mainThreadExecutor);
                    } catch (RemoteException re) {
                        AdLoaderFailure adError = AdErrorFactory.create("Failed to build AdLoader.", re);
                        adLoader = new AdLoader(this, new AdErrorWrapper(adError), AdLog.mainThreadExecutor);
                    }
                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequest adRequest = AdRequestFactory.create(requestBuilder.context, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        // A failure to start loading is only logged as a warning; the shimmer
                        // placeholder built above is the last view state set on this path.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
                    } catch (RemoteException re) {
                        AdLog.logWarning("Failed to load ad.", re);
                    }

                } else {
                    Log.e("aaaaa", "forNativeAd:show ");
                    // Cached ad path: stop the placeholder, show the content, fill the ad view and
                    // swap the layout into the container.
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    adsShows.setVisibility(View.VISIBLE);
                    if (AppState.nativeAd != null) {
                        populateNativeAd(AppState.nativeAd, nativeAdView);
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(adLayout);
                    AppState.markNativeAdShown(this);
                    // Marks the ad as placed so later resumes take the reuse branch instead of
                    // requesting again.
                    adShown = true;
                }
            } else {
                Log.e("aaaaa", "adshowoldset:show ");
                // When no ad is cached, nothing is added and the container keeps its current
                // children.
                if (AppState.nativeAd != null) {

                    ViewVisibilityHelper.setVisibilities(mShimmerViewContainer, View.GONE, adsShows, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, nativeAdView);
                    adContainer.removeAllViews();
                    adContainer.addView(adLayout);


                }
            }
        } else {

            // A non-empty banner id selects the banner path and hides the native-ad area.
            findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
            findViewById(R.id.mradsview).setVisibility(View.VISIBLE);

            RelativeLayout viewGroup = findViewById(R.id.mrads);
            if (!AppState.bannerLoaded) {
                // While AppState.bannerLoaded is false, each resume creates a new banner, stores
                // it in AppState and starts its load.
                AppState.bannerAdView = new BannerAdView(this);
                AppState.bannerAdView.setAdUnitId(AppState.bannerId);

                MobileAdRequest.AdRequestBuilder builder = new MobileAdRequest.AdRequestBuilder();
                MobileAdRequest adRequest = new MobileAdRequest(builder);
                AppState.bannerAdView.setAdSize(BannerAdSize.BANNER);
                viewGroup.addView(AppState.bannerAdView);

                AppState.bannerAdView.loadAd(adRequest);
                AppState.bannerAdView.setAdListener(new AdListenerImpl(this));
            } else {
                // Reuse the already loaded banner, detaching it from its previous parent
                if (AppState.bannerAdView != null) {
                    if (AppState.bannerAdView.getParent() != null) {
                        ((ViewGroup) AppState.bannerAdView.getParent()).removeView(AppState.bannerAdView);
                    }
                    // addView throws IllegalStateException when the view still has a parent, which
                    // is why the detach above has to come first.
                    viewGroup.addView(AppState.bannerAdView);
                }
            }

        }
    }

    /**
     * Registers each asset view of the native ad template by id, copies the ad's headline, body,
     * call-to-action text, media and icon into them, then attaches the ad; the casts require the
     * layout to use TextView, Button and ImageView for those ids.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // If the template has no ad_media view, the media view stays null and the media content is
        // skipped.
        if (adView.getMediaView() != null)
            mediaView.setMediaContent(nativeAd.getMediaContent());

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon hides the icon view instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImage) nativeAd.getIcon()).drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered, since NativeAdView ties clicks and
        // impressions to the views registered when the ad is set.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is stopped and the activity finished on every pause, so leaving the screen
        // ends playback rather than keeping it in the background.
        adShown=true;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
        // Without removing the callback, the self-reposting refresh loop would keep running after
        // the activity pauses.
        handler.removeCallbacks(progressUpdater);
        finish();

    }

    @Override
    public void onBackPressed() {
        // The count is kept in AppState; super.onBackPressed is not called, and finish below
        // closes the screen instead.
        AppState.backPressCount++;
        // On the main thread runOnUiThread runs the task at once, so the player is stopped before
        // finish is requested.
        runOnUiThread(new Runnable() {
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                finish();
            }
        });
    }
}
