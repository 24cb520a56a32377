/*
 * Runs the voice-recording screen: a record button that starts and stops a background
 * RecordingService, a chronometer and voice animation that track the session, a pause control, and
 * a native ad banner. Tapping record first probes the microphone. It then calls toggleRecording,
 * which switches the UI, the timer, the screen-on flag and the service together; readyToRecord
 * decides which way. The static instance field is shared with RecordingService, which uses it as
 * the window for its save dialog. onResume either hides the banner for purchased users or loads or
 * reuses AppState.nativeAd, and onPause sets adShown so later resumes only reuse the cached ad.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdError;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderBuilderService;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.NativeAd;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoadedHandler;
import unnamed.RecordTickListener;
import unnamed.ViewVisibilityHelper;

public class RecordFragment extends AppCompatActivity {


    /**
     * Set in onCreate and read by RecordingService.onDestroy as the context for its save dialog;
     * it keeps pointing at the last screen created.
     */
    public static RecordFragment instance = null;

    /**
     * Stays false until an ad has been displayed here or the screen has been paused; while it is
     * true, onResume only re-attaches AppState.nativeAd and starts no new load.
     */
    public boolean adShown= false;

    /**
     * Drives both directions of a session from the start flag. True switches the UI into
     * recording, starts the timer and animation, and starts RecordingService. False reverses each
     * of those and stops the service, whose onDestroy then finishes the file.
     */
    public static void toggleRecording(RecordFragment recordFragment,boolean start) {


        // The service writes its files into this Downloads/rt folder, so the folder has to exist
        // before startService; mkdirs also creates any missing parents.
        File recordingsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/rt/");
        if (!recordingsFolder.exists()) {
            // make a new directory
            recordingsFolder.mkdirs();



        }
        Intent intent=new Intent(recordFragment,RecordingService.class);
        if(start){

            recordFragment.recordButton.setImageResource(R.drawable.pause);
            Toast.makeText(recordFragment,R.string.toast_recording_start,Toast.LENGTH_SHORT).show();
            File folder =new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/SoundRecorder");

            if(!folder.exists())
            {
                folder.mkdir();
            }
            // Resetting the base to the current time makes the chronometer count from 00:00 for
            // each new session.
            recordFragment.timer.setBase(SystemClock.elapsedRealtime());
            recordFragment.timer.start();
            recordFragment.voiceAnimation.start();
            recordFragment.timer.setOnChronometerTickListener(new RecordTickListener(recordFragment));
            recordFragment.startService(intent);


            // Keeps the display on while recording; the stop branch clears the same flag.
            recordFragment.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            recordFragment.statusText.setText(recordFragment.getString(R.string.record_in_progress)+".");
            recordFragment.dotCount++;

        }else{
            recordFragment.recordButton.setImageResource(R.drawable.play);
            recordFragment.timer.stop();
            recordFragment.voiceAnimation.stop();
            // Both the base and pausedElapsed are reset, so a later pause and resume starts from
            // zero rather than from the last session's offset.
            recordFragment.timer.setBase(SystemClock.elapsedRealtime());
            recordFragment.pausedElapsed = 0;
            recordFragment.statusText.setText(recordFragment.getString(R.string.record_prompt));

            recordFragment.stopService(intent);

            recordFragment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    public AnimationDrawable voiceAnimation;

    public Chronometer timer = null;

    public Button pauseButton = null;

    public ImageView recordButton;
    public TextView statusText;

    public int dotCount = 0;
    /**
     * True means the next tap on the record button starts a session; it is flipped after every
     * toggle that goes through.
     */
    public boolean readyToRecord=true;
    /**
     * Stored as the timer base minus the current time at the moment of pause, so it is zero or
     * negative; see the pause listener.
     */
    public long pausedElapsed =0;
    /**
     * True while the chronometer is running; the pause button flips it.
     */
    public boolean recordingActive=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_record);
        instance=this;
        adShown=false;
        voiceAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.voi_anim)).getDrawable();
        timer = findViewById(R.id.chronometer);
        statusText = findViewById(R.id.recording_status_text);
        recordButton = findViewById(R.id.btnRecord);

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The microphone probe runs only when starting; stopping goes straight to
                // toggleRecording.
                if(readyToRecord){
                    // check that the microphone can be opened before starting
                    MediaRecorder probe = new MediaRecorder();
                    boolean available = true;
                    try {
                        probe.setAudioSource(MediaRecorder.AudioSource.MIC);
                        probe.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                        probe.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                        // The probe writes to one fixed file in the app cache dir, so repeated
                        // probes reuse the same path.
                        probe.setOutputFile(new File(getCacheDir(), "MediaUtil#micAvailTestFile").getAbsolutePath());

                        // Any exception from setup, prepare or start is treated as the microphone
                        // being busy or denied. Because the catch takes everything, release always runs.
                        probe.prepare();
                        probe.start();
                    } catch(Exception exception) {
                        available = false;
                    }
                    probe.release();
                    // Returning here skips both the toggle and the flip of readyToRecord, so the
                    // next tap probes the microphone again.
                    if(!available){
                        Toast.makeText(RecordFragment.this,"Microphone not Available",Toast.LENGTH_SHORT).show();
                        return;
                    }


                }
                toggleRecording(RecordFragment.this,readyToRecord);
                readyToRecord = !readyToRecord;

            }
        });

        pauseButton = findViewById(R.id.btnPause);
        pauseButton.setVisibility(View.GONE);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(recordingActive) {
                    pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_media_play, 0, 0, 0);
                    statusText.setText(getString(R.string.resume_recording_button).toUpperCase());
                    // Example: a base set at 1000 ms and a pause at 6000 ms give pausedElapsed =
                    // -5000.
                    pausedElapsed = timer.getBase() - SystemClock.elapsedRealtime();
                    timer.stop();
                }else{
                    pauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_media_pause, 0, 0, 0);
                    statusText.setText(getString(R.string.pause_recording_button).toUpperCase());
                    // Continuing the example, resuming at 10000 ms sets the base to 5000, so the
                    // chronometer shows 00:05 again and the paused gap is not counted. Only the
                    // chronometer is paused; nothing in this listener touches the recording
                    // service.
                    timer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
                    timer.start();
                }
                recordingActive = !recordingActive;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // For purchased users the bottom banner container is emptied and hidden, and no ad request
        // is made.
        if (AppState.purchased) {
            RelativeLayout relative_bottom_native_banner = findViewById(R.id.relative_bottom_native_banner);
            relative_bottom_native_banner.removeAllViews();
            relative_bottom_native_banner.setVisibility(View.GONE);
        } else {
            RelativeLayout relative_big_native_banner =findViewById(R.id.relative_big_native_banner);
            // The layout is inflated with no parent; it only appears once it is added to
            // relative_big_native_banner, either below or by the load handler.
            View adLayout = LayoutInflater.from(this).inflate(R.layout.google_native_banner_main, null);

            ShimmerFrameLayout shimmer_view_container_banner =
                    adLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout relative_native_banner = adLayout.findViewById(R.id.relative_native_banner);
            NativeAdView unifiedNativeAdView = adLayout.findViewById(R.id.ad_view);


            // Starts in the loading state, with the shimmer placeholder shown and the ad content
            // hidden until an ad is populated.
            shimmer_view_container_banner.setVisibility(View.VISIBLE);
            relative_native_banner.setVisibility(View.GONE);



            if (!adShown) {
                // When no ad is cached, a loader is built whose native-ad callback receives every
                // view it needs to populate and attach the layout itself.
                if (AppState.nativeAd == null) {

                    String adUnitId = AppState.nativeBannerId;
                    AdConfig config = AdsManager.manager.config;
                    AdConfiguration configuration = AdConfigFactory.create(config);
                    AdLoaderBuilderService builderService =
                            (AdLoaderBuilderService) new AdLoaderBuilder(config, this, adUnitId, configuration).create(this, false);

                    NativeAdLoadedHandler nativeAdCallbacksHandler =
                            new NativeAdLoadedHandler(this, shimmer_view_container_banner, relative_native_banner, unifiedNativeAdView, relative_big_native_banner, adLayout);
                    try {
                        // A RemoteException from either listener registration is only logged; the
                        // load still goes ahead, possibly without that listener.
                        builderService.withNativeAdListener(new NativeAdCallback(nativeAdCallbacksHandler));
                    } catch (RemoteException e) {
                        AdLog.logWarning("Failed to add google native ad listener", e);
                    }

                    AdListenerImpl adListenerCallback = new AdListenerImpl(this);
                    try {
                        builderService.withAdListener(new AdListenerWrapper(adListenerCallback));
                    } catch (RemoteException e) {
                        AdLog.logWarning("Failed to set AdListener.", e);
                    }

                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(this, builderService.buildLoader(), AdLog.defaultRequestConverter);
                    } catch (RemoteException e) {
                        // If the loader cannot be built, an AdLoader is made around an error
                        // object instead, so the loadAd call below still has a loader to call.
                        AdError adError = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(this, new AdErrorWrapper(adError), AdLog.defaultRequestConverter);
                    }

                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequest adRequest = AdRequestFactory.create(requestBuilder.testDeviceIds, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to load ad.", e);
                    }

                } else {

                    // A cached ad is shown at once by switching from the shimmer to the content.
                    // It is then recorded through AppState.markNativeAdShown, and adShown is set
                    // so later resumes take the reuse branch.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmer_view_container_banner, View.GONE, relative_native_banner, View.VISIBLE);
                    if (AppState.nativeAd != null) {
                        populateNativeAd(AppState.nativeAd, unifiedNativeAdView);
                    }
                    relative_big_native_banner.removeAllViews();
                    relative_big_native_banner.addView(adLayout);
                    AppState.markNativeAdShown(this);
                    adShown = true;

                }



            } else {

                // On a resume after an earlier show or pause, only a cached ad is re-attached to a
                // fresh layout; with none cached, the inflated layout is never added, so no banner
                // appears.
                Log.e("aaaaa", "adshowoldset:show ");

                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmer_view_container_banner, View.GONE, relative_native_banner, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, unifiedNativeAdView);
                    relative_big_native_banner.removeAllViews();
                    relative_big_native_banner.addView(adLayout);

                }

            }

        }


    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad, calling
     * setNativeAd last so the ad is bound after all its asset views are registered. The casts
     * assume that the layout's headline and body are TextViews and the call-to-action is a Button.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // If the layout has no ad_media view, the media view stays null and the media content is
        // skipped.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button ctaView = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaView);


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Counts back presses in the shared AppState after the activity has already handled the
        // press.
        AppState.backPressCount++;

    }



    @Override
    public void onPause() {
        super.onPause();
        // Marks the ad as shown, so the next onResume reuses the cached ad instead of requesting
        // another.
        adShown=true;
    }
}
