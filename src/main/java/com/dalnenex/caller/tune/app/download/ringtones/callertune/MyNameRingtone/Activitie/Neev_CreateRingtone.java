/*
 * Builds a spoken name ringtone. The user types a name, picks an optional prefix and phrase, and
 * sets the media volume, then either hears the text through the shared TextToSpeech engine or has
 * it written to an mp3 under Downloads and registered in MediaStore as a ringtone. onCreate
 * launches the engine's voice-data check. Its result in onActivityResult creates the static tts,
 * and the engine's onInit then sets the language from the "lng" preference. Play and download both
 * rebuild speechBuilder from prefix, name and phrase, and download does it inside RingtoneTask.
 * onResume fills the ad area with a native ad when AppState.bannerId is empty and a banner
 * otherwise, using adShown and AppState to decide whether to load or reuse.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.MyNameRingtone.Activitie;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.SpeechFileWriter;
import unnamed.AdLoader;
import unnamed.NativeAdImage;
import unnamed.AdRequest;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoaderImpl;
import unnamed.MobileAdRequest;
import unnamed.AdSize;
import unnamed.AdRequestFactory;
import unnamed.AdConfiguration;
import unnamed.BannerAdView;
import unnamed.AdErrorFactory;
import unnamed.AdConfigFactory;
import unnamed.AdsManager;
import unnamed.AdErrorWrapper;
import unnamed.NativeAd;
import unnamed.AdLog;
import unnamed.ViewVisibilityHelper;
import unnamed.MediaContent;
import unnamed.AppState;
import unnamed.StringConcatHelper;
import unnamed.AdRequestBuilder;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdListenerImpl;

/**
 * Implements OnInitListener so the engine created in onActivityResult reports back to onInit,
 * where the language is chosen.
 */
public class Neev_CreateRingtone extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public EditText phraseText;
    public TextView progressTitle, preTitle, postTitle, nameTitle;
    /**
     * Static, so one engine is shared by every instance of this activity; it stays null until the
     * voice-data check in onActivityResult passes, and every caller checks it for null before use.
     */
    public static TextToSpeech tts;
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    /**
     * Holds the text to speak; both the play and download paths clear it with setLength(0) before
     * appending prefix, name and phrase, so text from an earlier tap never carries into the next
     * one.
     */
    public StringBuilder speechBuilder = new StringBuilder();


    /**
     * Set by RingtoneTask.doInBackground to the myringtone/edit folder under Downloads;
     * outputFilePath is built from it.
     */
    public File outputDir;

    public EditText nameText, prefixText;
    public FrameLayout adsLayout;


    /**
     * Whether the native ad has already been placed; reset in onCreate, set after showing a cached
     * ad and in onPause, and read in onResume to choose between requesting an ad and rebinding the
     * cached one.
     */
    public boolean adShown = false;

    /**
     * Binds a loaded native ad to the given view: each asset view is looked up by id, registered
     * on adView, then filled from the ad, and setNativeAd comes last so the ad is attached after
     * its views are registered. Objects.requireNonNull throws NullPointerException if the layout
     * lacks one of the ids or the ad has no media content.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        ((Button) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());

        // An ad without an icon hides the icon view with GONE rather than leaving an empty image;
        // one with an icon gets its drawable and an explicit VISIBLE.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(((NativeAdImage) nativeAd.getIcon()).drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a purchase every ad view is removed and the container hidden, and no ad is
        // requested at all.
        if (AppState.purchased) {
            RelativeLayout container = findViewById(R.id.relative_ads_views);
            container.removeAllViews();
            container.setVisibility(View.GONE);


        } else {

            // An empty banner id selects the native-ad layout; any other value selects the banner
            // branch further down.
            if (AppState.bannerId.equals("")) {
                findViewById(R.id.relative_ads_views).setVisibility(View.VISIBLE);
                findViewById(R.id.mradsview).setVisibility(View.GONE);

                RelativeLayout nativeRoot = findViewById(R.id.relative_big_native);
                // A fresh google_native_fix layout is inflated on every resume, starting with the
                // shimmer placeholder visible and the ad content hidden.
                View adInflate = LayoutInflater.from(this).inflate(R.layout.google_native_fix, null);
                ShimmerFrameLayout shimmer = adInflate.findViewById(R.id.shimmer_view_container);
                LinearLayout shows = adInflate.findViewById(R.id.linear_ads_shows);
                NativeAdView adView = adInflate.findViewById(R.id.ad_view);
                shimmer.setVisibility(View.VISIBLE);
                shows.setVisibility(View.GONE);

                if (!adShown) {

                    // With no cached ad in AppState a loader is built and a request sent; the load
                    // handler receives the shimmer, the content layout, the ad view, the root and
                    // the inflated layout, so it has everything needed to swap them in when the ad
                    // arrives.
                    if (AppState.nativeAd == null) {

                        String adUnitId = AppState.nativeAdId;
                        AdConfiguration adConfig = AdsManager.instance.configuration;

                        NativeAdLoaderImpl adManager = (NativeAdLoaderImpl) new AdLoaderBuilder(adConfig, this, adUnitId, AdConfigFactory.create(adConfig)).create(this, false);

                        // Set the NativeAdLoadedHandler callback
                        try {
                            // Each setup step catches RemoteException and only logs it, so a
                            // failed listener registration does not stop the request from being
                            // built and sent.
                            adManager.setNativeAdCallback(new NativeAdCallback(new NativeAdLoadedHandler(this, shimmer, shows, adView, nativeRoot, adInflate)));
                        } catch (RemoteException e) {
                            AdLog.logWarning("Failed to add google native ad listener", e);
                        }

                        // Set the AdListener callback
                        try {
                            adManager.setAdListener(new AdListenerWrapper(new AdListenerImpl(this)));
                        } catch (RemoteException e) {
                            AdLog.logWarning("Failed to set AdListener.", e);
                        }

                        // Build the ad loader
                        AdLoader adLoader;
                        try {
                            // If building fails, the loader is built around an error wrapper
                            // instead, so adLoader is never null when loadAd is reached.
                            adLoader = new AdLoader(this, adManager.build(), AdLog.defaultInstance);
                        } catch (RemoteException e) {
                            adLoader = new AdLoader(this, new AdErrorWrapper(AdErrorFactory.create("Failed to build AdLoader.", e)), AdLog.defaultInstance);
                        }

                        // Create and load the AdRequest
                        AdRequest adRequest;
                        AdRequestBuilder builder = new AdRequestBuilder();
                        adRequest = AdRequestFactory.build(builder.deviceIds, "B3EEABB8EE11C2BE770B684D95219ECB", builder);
                        try {
                            // The request goes through the loader's request mapper with this
                            // activity as context; a RemoteException here is only logged.
                            adLoader.loader.loadAd(adLoader.requestMapper.map(adLoader.context, adRequest));
                        } catch (RemoteException e) {
                            AdLog.logError("Failed to load ad.", e);
                        }


                    } else {
                        Log.e("aaaaa", "forNativeAd:show ");
                        // With a cached ad, the views are filled synchronously and attached.
                        // AppState.markNativeAdShown is then called with this activity.
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        shows.setVisibility(View.VISIBLE);
                        NativeAd nativeAd = AppState.nativeAd;
                        if (nativeAd != null) {
                            populateNativeAd(nativeAd, adView);
                        }
                        nativeRoot.removeAllViews();
                        nativeRoot.addView(adInflate);
                        AppState.markNativeAdShown(this);

                        adShown = true;
                    }
                } else {
                    // When adShown is already true the cached ad is bound to the newly inflated
                    // view without a new request and without calling markNativeAdShown again; if
                    // there is no cached ad the placeholder layout is never attached.
                    Log.e("aaaaa", "adshowoldset:show ");
                    if (AppState.nativeAd != null) {
                        ViewVisibilityHelper.setVisibilities(shimmer, View.GONE, shows, View.VISIBLE);
                        populateNativeAd(AppState.nativeAd, adView);
                        nativeRoot.removeAllViews();
                        nativeRoot.addView(adInflate);
                    }
                }
            } else {
                findViewById(R.id.relative_ads_views).setVisibility(View.GONE);
                findViewById(R.id.mradsview).setVisibility(View.VISIBLE);

                RelativeLayout container = findViewById(R.id.mrads);

                // The banner view is kept in AppState, so it outlives this activity; only while
                // bannerLoaded is false is a new one created, added, sent a request and given an
                // AdListenerImpl.
                if (!AppState.bannerLoaded) {
                    AppState.bannerAdView = new BannerAdView(this);
                    AppState.bannerAdView.setAdUnitId(AppState.bannerId);
                    MobileAdRequest.Builder requestBuilder = new MobileAdRequest.Builder();
                    MobileAdRequest adRequest2 = new MobileAdRequest(requestBuilder);
                    AppState.bannerAdView.setAdSize(AdSize.BANNER_SIZE);
                    container.addView(AppState.bannerAdView);
                    AppState.bannerAdView.loadAd(adRequest2);
                    AppState.bannerAdView.setAdListener(new AdListenerImpl(this));
                } else {
                    ViewGroup viewgroup = AppState.bannerAdView;
                    if (viewgroup != null) {
                        // A view can have only one parent and addView throws IllegalStateException
                        // otherwise, so the shared banner is detached from its previous container
                        // before being added here.
                        if (viewgroup.getParent() != null) {
                            ((ViewGroup) AppState.bannerAdView.getParent()).removeView(AppState.bannerAdView);
                        }

                        container.addView(AppState.bannerAdView);
                    }

                }
            }
        }
    }

    /**
     * Applies slider moves to the device's music stream volume; only onProgressChanged does any
     * work.
     */
    class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final AudioManager audioManager;

        VolumeSeekBarListener(final AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Scales the 0 to 100 slider by 15/100 into a stream index: progress 50 gives 750,
            // then 7.5, cast to 7; progress 100 gives 15; progress 0 gives 0.
            float scaled = progress * 15;
            Log.d("Volume", scaled + "'1");
            float volume = scaled / 100.0f;
            Log.d("Volume", volume + "'2");
            // The hardware volume keys on this screen adjust the same stream the slider sets.
            Neev_CreateRingtone.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // Flag 0 sets the volume without showing the system volume panel or playing a sound.
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
            Neev_CreateRingtone.this.updateVolumeText(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Shows the slider value as a percentage, padding values below 10 with two spaces: 5 gives "
     * 5%", 42 gives "42%", and 100 ends as "100%" because the second setText replaces the first.
     */
    public final void updateVolumeText(int progress) {
        String progressText = String.valueOf(progress);
        volumeText.setText((progressText + "%"));
        if (progress < 10) {
            this.volumeText.setText("  ".concat(progressText + "%"));
        } else if (progress == 100) {
            this.volumeText.setText(progressText);
            this.volumeText.setText(progressText + "%");
        } else {
            this.volumeText.setText(progressText + "%");

        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the CHECK_TTS_DATA launch in onCreate.
        if (requestCode == 1) {
            // Voice data is present, so the engine is created with this activity as its listener;
            // onInit runs next and sets the language. Any other result code falls through to the
            // installer below.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, this);
                Log.e("Success", "install all redy");
                return;
            }
            Log.e("Success", "install tts");
            PackageManager pm = getPackageManager();
            Intent installIntent = new Intent();
            installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            // Without a resolvable installer activity, startActivity would throw, so a toast is
            // shown instead.
            ResolveInfo resolveInfo = pm.resolveActivity(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null) {
                Toast.makeText(getApplicationContext(), "Not able to find the activity which should be started for this intent", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(installIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity as usual; the press is then added to the
        // shared AppState.backPressCount.
        super.onBackPressed();
        AppState.backPressCount++;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_act_createringtone);
        // Cleared on each creation so the first onResume of a new instance decides afresh whether
        // to request or rebind the native ad.
        adShown = false;
        getResources().getString(R.string.app_name);
        try {
            Intent checkTTSintent = new Intent();
            checkTTSintent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            // The result arrives in onActivityResult with request code 1. A device with no
            // activity for this action throws ActivityNotFoundException, which leaves tts null for
            // the rest of this screen's life.
            startActivityForResult(checkTTSintent, 1);
        } catch (ActivityNotFoundException e) {
            Log.e("", StringConcatHelper.builderOf("Oops! The function is not available in your device.").append(e.fillInStackTrace()).toString());
            Toast.makeText(getApplicationContext(), "Oops!Your device not recognize Text to speech Functanality.", Toast.LENGTH_SHORT).show();
        }
        adsLayout = findViewById(R.id.ads);
        nameText = findViewById(R.id.edit_txt);
        preTitle = findViewById(R.id.preTitle);
        postTitle = findViewById(R.id.postTitle);
        nameTitle = findViewById(R.id.nameTitle);
        progressTitle = findViewById(R.id.progressTitle);
        nameText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        prefixText = findViewById(R.id.btn_prefix);
        phraseText = findViewById(R.id.btn_set);
        volumeSeekBar = findViewById(R.id.seekBarVolume);
        volumeText = findViewById(R.id.textViewVolume);
        volumeText.setTypeface(null);
        progressTitle.setTypeface(null);
        preTitle.setTypeface(null);
        postTitle.setTypeface(null);
        nameTitle.setTypeface(null);
        findViewById(R.id.btn_bb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a full-screen bottom sheet offering play and download; each action cancels
                // the sheet before doing anything else.
                View sheetView = Neev_CreateRingtone.this.getLayoutInflater().inflate(R.layout.creattune_buttomsheet, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(Neev_CreateRingtone.this, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.findViewById(R.id.buttom_playtune_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        bottomSheetDialog.cancel();
                        Neev_CreateRingtone.this.speechBuilder.setLength(0);
                        // A name that is empty after trimming stops both play and download.
                        if (Neev_CreateRingtone.this.nameText.getText().toString().trim().isEmpty()) {
                            Toast.makeText(Neev_CreateRingtone.this.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Only a value equal to "None", ignoring case (the prefix trimmed), is
                        // skipped. The pieces are appended with no separator, so spacing comes
                        // only from the texts themselves: " Hey" + "Ann" + " Your Phone is
                        // ringing" gives " HeyAnn Your Phone is ringing".
                        if (!Neev_CreateRingtone.this.prefixText.getText().toString().trim().equalsIgnoreCase("None")) {
                            Neev_CreateRingtone.this.speechBuilder.append(Neev_CreateRingtone.this.prefixText.getText().toString());
                        }
                        Neev_CreateRingtone.this.speechBuilder.append(Neev_CreateRingtone.this.nameText.getText().toString());
                        if (!Neev_CreateRingtone.this.phraseText.getText().toString().equalsIgnoreCase("None")) {
                            Neev_CreateRingtone.this.speechBuilder.append(Neev_CreateRingtone.this.phraseText.getText().toString());
                        }
                        // While tts is null (check failed or not yet answered) nothing is spoken
                        // and only a log line is written.
                        if (Neev_CreateRingtone.tts != null) {
                            // QUEUE_FLUSH drops anything still queued or speaking.
                            Neev_CreateRingtone.tts.speak(Neev_CreateRingtone.this.speechBuilder.toString(), TextToSpeech.QUEUE_FLUSH, null);
                            Log.e("", "=== Present Speech");
                            return;
                        }
                        Log.e("", "===Not Present Speech");
                    }
                });
                bottomSheetDialog.findViewById(R.id.buttom_download_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        // The click already arrives on the UI thread, so runOnUiThread runs this
                        // block at once.
                        Neev_CreateRingtone.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bottomSheetDialog.cancel();
                                if (Neev_CreateRingtone.tts != null) {
                                    Neev_CreateRingtone.tts.stop();
                                }
                                if (Neev_CreateRingtone.this.nameText.getText().toString().trim().isEmpty()) {
                                    Toast.makeText(Neev_CreateRingtone.this.getApplicationContext(), "Please Enter the name !", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Only the builder is cleared here; RingtoneTask.doInBackground
                                // appends prefix, name and phrase itself.
                                Neev_CreateRingtone.this.speechBuilder.setLength(0);
                                // A new task is created per tap, since an AsyncTask instance can
                                // be executed only once.
                                new RingtoneTask().execute(new Void[0]);
                            }
                        });
                    }
                });
                bottomSheetDialog.show();
            }
        });
        // The default phrase starts with a space, so when appended right after the name it is
        // spoken as a separate word.
        phraseText.setText(" Your Phone is ringing");
        phraseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any speech in progress is stopped before the phrase picker opens.
                if (Neev_CreateRingtone.tts != null) {
                    Neev_CreateRingtone.tts.stop();
                }
                Dialog phraseDialog = new PhraseDialog(Neev_CreateRingtone.this);
                phraseDialog.show();
                phraseDialog.setCancelable(true);
            }
        });
        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The current music index is turned into a percentage by the reverse scale: index 7 gives
        // 700 / 15.0 = 46.67, truncated to 46.
        int currentVolumePercentage = (int) ((currentVolumeLevel * 100) / 15.0f);
        volumeSeekBar.setProgress(currentVolumePercentage);
        updateVolumeText(currentVolumePercentage);
        // The listener is attached after setProgress, so setting the initial value does not fire
        // onProgressChanged or change the volume.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(audioManager));
        // "None" is the first entry and, once chosen, makes both text builders skip the prefix.
        final CharSequence[] prefix = new CharSequence[]{"None", "Hey", "Hi", "Mister", "Miss", "Doctor", "Dear",
                "Excuse me", "Officer", "Detective", "Cornel", "Chief", "What\ufffds up"};
        prefixText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Neev_CreateRingtone.tts != null) {
                        Neev_CreateRingtone.tts.stop();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Neev_CreateRingtone.this);
                    builder.setTitle("Add Prefix");
                    builder.setItems(prefix, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The chosen entry is stored with a leading space, e.g. " Hey", so it
                            // is spoken apart from the name; " None" still matches the trimmed
                            // "None" check, which is why the prefix check trims and the phrase
                            // check does not need to.
                            Neev_CreateRingtone.this.prefixText.setText(StringConcatHelper.builderOf(" ").append(prefix[which]).toString());
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is discarded.
                    e.toString();
                }
            }
        });
    }


    /**
     * Lets the user pick one of nine fixed phrases from rows lnr_0 to lnr_8; each row writes its
     * text into the activity's phraseText and dismisses the dialog.
     */
    public class PhraseDialog extends Dialog {
        public PhraseDialog(Context context) {
            super(context);
            setContentView(R.layout.neev_file_text);
            LinearLayout btn_0 = findViewById(R.id.lnr_0);
            LinearLayout btn_1 = findViewById(R.id.lnr_1);
            LinearLayout btn_2 = findViewById(R.id.lnr_2);
            LinearLayout btn_3 = findViewById(R.id.lnr_3);
            LinearLayout btn_4 = findViewById(R.id.lnr_4);
            LinearLayout btn_5 = findViewById(R.id.lnr_5);
            LinearLayout btn_6 = findViewById(R.id.lnr_6);
            LinearLayout btn_7 = findViewById(R.id.lnr_7);
            LinearLayout btn_8 = findViewById(R.id.lnr_8);
            btn_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "None" is exactly the value the play and download builders skip, so this row
                    // removes the phrase from the spoken text.
                    phraseText.setText("None");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Your Phone is ringing , please answer the phone ");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Please answer the phone ");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Your phone is ringing");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Please pick up call");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Someone is calling you, take your phone");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Please receive your call");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Please check your phone, Call is receiving");
                    PhraseDialog.this.dismiss();
                }
            });
            btn_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phraseText.setText("Your phone is ringing please take a look");
                    PhraseDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the native ad as shown, so the next onResume reuses AppState.nativeAd
        // instead of requesting a new one.
        adShown = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Because tts is static, destroying any instance stops and shuts down the engine shared by
        // all of them.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        Log.e("Status", "Status id " + status);
        Log.e("Status", "TextToSpeech.SUCCESS id " + TextToSpeech.SUCCESS);
        // Any status other than SUCCESS only logs the failure and leaves the language unset.
        if (status == TextToSpeech.SUCCESS) {
            try {
                // Language comes from the "lng" preference, defaulting to "en_US": language and
                // country joined by "_", taken apart into the Locale.
                int result = tts.setLanguage(Locale.forLanguageTag(MainActivity.prefs.getString("lng", "en_US").replace('_', '-')));
                Log.e("", MainActivity.prefs.getString("lng", "en_US") + "");
                // Either one opens the engine's voice-data installer.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language is not supported");
                    Intent installIntent = new Intent();
                    installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    startActivity(installIntent);
                    return;
                }
                Log.e("TTS", "Language is  supported");
                return;
            } catch (Exception e) {
                // An exception during language setup is discarded and onInit returns quietly.
                e.toString();
                return;
            }
        }
        Log.e("TTS", "Initilization Failed");
    }

    /**
     * Writes the spoken text to an mp3 off the UI thread: onPreExecute shows a non-cancelable
     * progress dialog, doInBackground builds the text and file path and hands them to
     * SpeechFileWriter, and onPostExecute registers the file in MediaStore and asks the media
     * scanner to index it.
     */
    public class RingtoneTask extends AsyncTask<Void, Void, Boolean> {
        public String outputFilePath;
        public ProgressDialog progressDialog = null;


        public RingtoneTask() {
        }

        @Override
        public void onPreExecute() {
            // onPreExecute already runs on the UI thread, so this block runs at once and
            // progressDialog is set before doInBackground starts.
            Neev_CreateRingtone.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingtoneTask.this.progressDialog = new ProgressDialog(Neev_CreateRingtone.this);
                    RingtoneTask.this.progressDialog.setMessage("Please Wait , Creating Ringtone ...");
                    RingtoneTask.this.progressDialog.setCancelable(false);
                    RingtoneTask.this.progressDialog.show();
                }
            });
        }

        @Override
        @SuppressLint("WrongThread")
        public Boolean doInBackground(Void... params) {
            try {
                // Same assembly as the play button; speechBuilder was emptied just before execute,
                // so only this call's text is in it.
                if (!prefixText.getText().toString().trim().equalsIgnoreCase("None")) {
                    speechBuilder.append(prefixText.getText().toString());
                }
                speechBuilder.append(nameText.getText().toString());
                if (!phraseText.getText().toString().equalsIgnoreCase("None")) {
                    speechBuilder.append(phraseText.getText().toString());
                }
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // The separator is added only when missing, so the folder path never gets a
                // doubled slash.
                if (!path.endsWith("/")) {
                    path = path + "/";
                }
                outputDir = new File(path + "myringtone/edit");
                HashMap<String, String> ttsParams = new HashMap<>();
                // Name "Ann" gives .../Download/myringtone/edit/ann, then the current
                // milliseconds, then _namering.mp3, e.g. ann1234_namering.mp3; the timestamp gives
                // downloads of the same name made at different moments different paths.
                outputFilePath = outputDir + "/" + nameText.getText().toString().toLowerCase()
                        + System.currentTimeMillis() + "_namering.mp3";
                // The utterance id is the spoken text itself.
                ttsParams.put("utteranceId", speechBuilder.toString());
                // The Boolean returned by SpeechFileWriter.write becomes the result handed to
                // onPostExecute.
                return SpeechFileWriter.write(tts, speechBuilder.toString(), ttsParams, outputFilePath);
            } catch (Exception e) {
                ViewVisibilityHelper.logException(e, StringConcatHelper.builderOf(""), "kkk");
                // Any exception yields null rather than false; onPostExecute takes either as
                // nothing written.
                return null;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Work is done only while the progress dialog is showing; on failure it is dismissed
            // and write_error is shown, while on success this method does not dismiss it.
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!Boolean.TRUE.equals(result)) {
                    progressDialog.dismiss();
                    Toast.makeText(Neev_CreateRingtone.this, R.string.write_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title is the file name without its extension: .../ann1234_namering.mp3 gives
                // ann1234_namering.
                String fileName = outputFilePath.substring(outputFilePath.lastIndexOf("/") + 1);
                String fileName_without_ext = fileName.substring(0, fileName.lastIndexOf("."));
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, outputFilePath);
                values.put(MediaStore.MediaColumns.TITLE, fileName_without_ext);
                values.put(MediaStore.MediaColumns.SIZE, new File(outputFilePath).length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.ARTIST, getResources().getString(R.string.app_name));
                // Flags the entry as a ringtone only, not a notification, alarm or music track.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);


                try {
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFilePath);
                    Log.e("", "=====Enter ====" + uri);
                    // Any existing row with the same _data path is deleted first, so the insert
                    // does not leave two entries for one file.
                    Neev_CreateRingtone.this.getContentResolver().delete(uri, "_data=?", new String[]{outputFilePath});
                    Uri uri2 = Neev_CreateRingtone.this.getApplicationContext().getContentResolver().insert(uri, values);
                    Log.e("", "File &&&&& uri " + uri2);
                } catch (Exception e) {
                    // A MediaStore failure is only logged; the scan broadcast below still runs.
                    ViewVisibilityHelper.logException(e, StringConcatHelper.builderOf("Error in set Ringtone"), "");
                }
                Log.e("", "android Version File" + Build.VERSION.SDK_INT);
                File file = new File(outputFilePath);
                Uri fileUri = Uri.fromFile(file);
                Log.e("", "android uri :::" + fileUri);
                // MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file at this file
                // URI.
                Neev_CreateRingtone.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                // The Handler is created here on the UI thread, so ScanDoneRunnable runs there
                // 4000 ms later and receives this task.
                new Handler().postDelayed(new ScanDoneRunnable(this), 4000L);
            }
        }
    }
}
