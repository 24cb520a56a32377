/*
 * Plays a chosen audio file on a player screen and lets the user make it the default ringtone,
 * notification or alarm sound. onCreate applies the saved locale, binds the layout by hand, loads
 * a native ad or hides its slot, and reads the song name, list position and path from the Intent.
 * It then wires the buttons and creates the shared player in PlayerHolder.mediaPlayer. The play
 * button runs startPlayback, which starts the player, fills the time labels and seek bar and
 * begins the 100 ms progressUpdater loop on handler, while playState records which icon the button
 * shows. The three set buttons need canWriteSettings to pass, then scan LocaleHelper.currentFile
 * and give the resulting Uri to RingtoneManager.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.LocaleHelper;
import unnamed.PermissionResultCallback;
import unnamed.PlayerHolder;
import unnamed.PlayerSeekListener;
import unnamed.RingtonePlayerBinding;
import unnamed.StringBuilderFactory;
import unnamed.ViewVisibilityHelper;

public class SetRingToneDialogActivity extends AppCompatActivity {
    /**
     * Built by hand in onCreate from the inflated layout and null until then, so startPlayback and
     * progressUpdater must not run before onCreate.
     */
    public RingtonePlayerBinding binding;
    /**
     * Player times in milliseconds, kept as doubles and cast to long for the labels and to int for
     * the seek bar. durationMs stays 0 until startPlayback reads a player, and the play button
     * treats 0 as unplayable.
     */
    public double currentPositionMs = 0, durationMs = 0;
    /**
     * Path from the song_path Intent extra, parsed as a Uri when the player is created.
     */
    public String songPath;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * the main thread's looper, where touching the views is allowed.
     */
    public Handler handler = new Handler();
    /**
     * 1 means the play button shows the play icon and its next tap should start playback. 0 means
     * it shows pause and the next tap pauses. Starts at 1.
     */
    public int playState = 1;
    public static final int defaultIndex = 0;


    /**
     * Starts the shared player only when playState is 1. It then reads the duration and position,
     * sizes the seek bar, fills both labels as minutes:seconds and schedules progressUpdater.
     * Seconds are the remainder after whole minutes: 65000 ms gives 1 minute and 65 - 60 = 5
     * seconds, shown as 1:5. Any exception is logged and swallowed.
     */
    public static void startPlayback(SetRingToneDialogActivity activity) {
        if (activity.playState == 1) {
            try {
                if (PlayerHolder.mediaPlayer != null) {
                    PlayerHolder.mediaPlayer.start();
                    activity.durationMs = PlayerHolder.mediaPlayer.getDuration();
                    activity.currentPositionMs = PlayerHolder.mediaPlayer.getCurrentPosition();
                    activity.binding.seekbar.setMax((int) activity.durationMs);

                    activity.binding.durationTxt.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) activity.durationMs), TimeUnit.MILLISECONDS.toSeconds((long) activity.durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.durationMs))));
                    activity.binding.currentTimeTxt.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) activity.currentPositionMs), TimeUnit.MILLISECONDS.toSeconds((long) activity.currentPositionMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.currentPositionMs))));
                    activity.binding.seekbar.setProgress((int) activity.currentPositionMs);
                    // Begins the 100 ms refresh loop, which onDestroy ends with removeCallbacks.
                    activity.handler.postDelayed(activity.progressUpdater, 100);

                }
            } catch (Exception e) {
                ViewVisibilityHelper.logException(e,
                        StringBuilderFactory.create(""),
                        "tester");
            }
        }
        // Attached on every call, even when the player was not started or is null, so after the
        // first play tap the seek bar always has this screen's listener.
        activity.binding.seekbar.setOnSeekBarChangeListener(new PlayerSeekListener(activity));
    }

    /**
     * Reposts itself every 100 ms for as long as PlayerHolder.mediaPlayer is non-null, even while
     * paused, until the screen is destroyed.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (PlayerHolder.mediaPlayer != null) {
                currentPositionMs = PlayerHolder.mediaPlayer.getCurrentPosition();
                // Uses the same minutes:seconds formula as startPlayback: 125000 ms gives 2
                // minutes and 125 - 120 = 5 seconds, shown as 2:5.
                binding.currentTimeTxt.setText(String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) currentPositionMs), TimeUnit.MILLISECONDS.toSeconds((long) currentPositionMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPositionMs))));
                binding.seekbar.setProgress((int) currentPositionMs);
                handler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Passed to loadNativeAd. Its onFinished does nothing, so the end of the ad load changes
     * nothing on this screen.
     */
    public static final class NativeAdCallback extends AdCallback {
        @Override
        public final void onFinished() {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
         String languageCode;
        // The saved language code is applied before super.onCreate, so the layout inflated below
        // uses that locale.
        SharedPreferences preferences = getSharedPreferences("language_change", Context.MODE_PRIVATE);
         languageCode = preferences.getString("check_language", "");

        Log.e("asasasa", "Splashhh: " + languageCode);
        boolean firstTime = preferences.getBoolean("checkkk", false);
        LocaleHelper.setLocale(languageCode, this);

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.ringtone_player, null, false);
        // Look up the layout's views; a missing required view aborts with its resource name.
        bindViews:
        {
            int id;
            // A missing view breaks out of this inner block to the throw below, with id still
            // holding that view's resource ID. Reaching the end builds the binding and jumps past
            // the throw.
            missingView:
            {
                id = R.id.back_img;
                ImageView backImg = ViewBindings.findChildViewById(view, id);
                if (backImg == null) break missingView;
                id = R.id.destinyNativeAds;
                NativeAdView destinyNativeAds = ViewBindings.findChildViewById(view, id);
                if (destinyNativeAds == null) break missingView;
                id = R.id.header;
                // Views that are only checked for presence must exist in the layout but are not
                // kept in the binding.
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.img_thumb;
                ImageView imgThumb = ViewBindings.findChildViewById(view, id);
                if (imgThumb == null) break missingView;
                id = R.id.imgpause;
                ImageView imgPause = ViewBindings.findChildViewById(view, id);
                if (imgPause == null) break missingView;
                id = R.id.imgplay;
                ImageView imgPlay = ViewBindings.findChildViewById(view, id);
                if (imgPlay == null) break missingView;
                id = R.id.lin1;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.moreset;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.mrads;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.mradsview;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.playllll;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.rel_thumb;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.relative_ads_views;
                RelativeLayout relativeAdsViews = ViewBindings.findChildViewById(view, id);
                if (relativeAdsViews == null) break missingView;
                id = R.id.relative_bottom1;
                FrameLayout relativeBottom = ViewBindings.findChildViewById(view, id);
                if (relativeBottom == null) break missingView;
                id = R.id.seekbar;
                SeekBar seekbar = ViewBindings.findChildViewById(view, id);
                if (seekbar == null) break missingView;
                id = R.id.set_this_so;
                if (ViewBindings.findChildViewById(view, id) == null) break missingView;
                id = R.id.setalarm;
                LinearLayout setAlarm = ViewBindings.findChildViewById(view, id);
                if (setAlarm == null) break missingView;
                id = R.id.setascontect;
                LinearLayout setAsContact = ViewBindings.findChildViewById(view, id);
                if (setAsContact == null) break missingView;
                id = R.id.setnotifaction;
                LinearLayout setNotification = ViewBindings.findChildViewById(view, id);
                if (setNotification == null) break missingView;
                id = R.id.setringtone;
                LinearLayout setRingtone = ViewBindings.findChildViewById(view, id);
                if (setRingtone == null) break missingView;
                id = R.id.song_name_txt;
                TextView songNameTxt = ViewBindings.findChildViewById(view, id);
                if (songNameTxt == null) break missingView;
                id = R.id.textView2;
                TextView currentTimeTxt = ViewBindings.findChildViewById(view, id);
                if (currentTimeTxt == null) break missingView;
                id = R.id.textView3;
                TextView durationTxt = ViewBindings.findChildViewById(view, id);
                if (durationTxt == null) break missingView;
                id = R.id.view_1;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider == null) break missingView;
                // Casting the root to RelativeLayout throws ClassCastException if the layout's
                // root is a different type.
                binding = new RingtonePlayerBinding((RelativeLayout) view, backImg, destinyNativeAds, imgThumb, imgPause,
                        imgPlay, relativeAdsViews, relativeBottom, seekbar, setAlarm,
                        setAsContact, setNotification, setRingtone, songNameTxt, currentTimeTxt,
                        durationTxt, divider);
                break bindViews;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        setContentView(view);
        new PlayerHolder();

        // The ad is requested only when a network is available and an ad unit id is configured.
        // Otherwise the whole ad container is set to GONE, so it takes no space.
        if (AdManager.isNetworkAvailable(SetRingToneDialogActivity.this) && !AdManager.nativeAdId.equals("")) {
            binding.destinyNativeAds.loadNativeAd(SetRingToneDialogActivity.this, AdManager.nativeAdId, new NativeAdCallback());
        } else {
            binding.relativeAdsViews.setVisibility(View.GONE);
        }


        // Extras come from the starting Intent. A missing song_name leaves the label empty, and a
        // missing position reads as 0.
        String songName = getIntent().getStringExtra("song_name");
        int position = getIntent().getIntExtra("position", 0);
        songPath = getIntent().getStringExtra("song_path");
        // Stored in a static field so the set-as handlers below scan the same file. song_path must
        // be supplied, since new File throws NullPointerException on null.
        LocaleHelper.currentFile = new File(songPath);
        binding.songNameTxt.setText(songName);
        Log.e("aaaaaaaaaa", " was scanned successfully: : " + songPath);
        // Chooses one of five thumbnails by position modulo 5: position 7 gives 2 and
        // plyer_thumb_3. A negative position gives a negative remainder, matches no branch and
        // keeps the layout's image.
        int mod = position % 5;
        if (mod == 0) {
            binding.imgThumb.setImageResource(R.drawable.plyer_thumb_1);
        } else if (mod == 1) {
            binding.imgThumb.setImageResource(R.drawable.plyer_thumb_2);
        } else if (mod == 2) {
            binding.imgThumb.setImageResource(R.drawable.plyer_thumb_3);
        } else if (mod == 3) {
            binding.imgThumb.setImageResource(R.drawable.plyer_thumb_4);
        } else if (mod == 4) {
            binding.imgThumb.setImageResource(R.drawable.plyer_thumb_5);
        }
        // Calls this activity's own onBackPressed, which also stops the player.
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        binding.setRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Does nothing unless the app may write system settings. When it may not,
                // canWriteSettings opens the permission screen itself, so the user must tap again
                // after granting.
                if (canWriteSettings()) {
                    Log.e("QA_Tester", LocaleHelper.currentFile + "");
                    // Scanning gives the file a media Uri. The default sound is set only in the
                    // callback, and only when the scan gave a Uri (a missing file gives none),
                    // after this click handler has already shown the toast.
                    MediaScannerConnection.scanFile(SetRingToneDialogActivity.this, new String[]{LocaleHelper.currentFile + ""}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public final void onScanCompleted(String path, Uri uri) {
                            if (uri != null)
                                RingtoneManager.setActualDefaultRingtoneUri(SetRingToneDialogActivity.this, RingtoneManager.TYPE_RINGTONE, uri);
                            Log.e("aaaaa", "file " + path + " was scanned successfully: " + path);
                        }
                    });
                    Toast.makeText(SetRingToneDialogActivity.this, "Ringtone set successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as the ringtone button, but it sets the default notification sound.
        binding.setNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (canWriteSettings()) {
                    MediaScannerConnection.scanFile(SetRingToneDialogActivity.this, new String[]{LocaleHelper.currentFile + ""}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public final void onScanCompleted(String path, Uri uri) {
                            if (uri != null)
                                RingtoneManager.setActualDefaultRingtoneUri(SetRingToneDialogActivity.this, RingtoneManager.TYPE_NOTIFICATION, uri);
                            Log.e("aaaaa", "file " + path + " was scanned successfully: " + path);
                        }
                    });
                    Toast.makeText(SetRingToneDialogActivity.this, "Notification set successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow again, setting the default alarm sound.
        binding.setAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (canWriteSettings()) {
                    MediaScannerConnection.scanFile(SetRingToneDialogActivity.this, new String[]{LocaleHelper.currentFile + ""}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public final void onScanCompleted(String path, Uri uri) {
                            if (uri != null)
                                RingtoneManager.setActualDefaultRingtoneUri(SetRingToneDialogActivity.this, RingtoneManager.TYPE_ALARM, uri);
                            Log.e("aaaaa", "file " + path + " was scanned successfully: " + path);
                        }
                    });
                    Toast.makeText(SetRingToneDialogActivity.this, "Alarm set successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.setAsContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Does not act directly; it goes through AdManager.clickWithAds with the extra ad
                // unit id and a PermissionResultCallback bound to this screen.
                AdManager.clickWithAds(SetRingToneDialogActivity.this, AdManager.adUnitIdExtra, new PermissionResultCallback(SetRingToneDialogActivity.this));
            }
        });
        binding.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // Runs in both states, but it starts the player only when playState is 1.
                    // Afterwards, durationMs > 0 shows whether a player was ever read. With
                    // playState 1 the icon changes to pause and the state to 0; with 0 the player
                    // is paused and both go back. If MediaPlayer.create failed, the player is
                    // null, durationMs stays 0 and the toast is shown instead.
                    startPlayback(SetRingToneDialogActivity.this);
                    if (durationMs > 0) {
                        if (playState == 1) {
                            binding.imgPlay.setImageResource(R.drawable.ic_pause);
                            playState = 0;
                        } else if (playState == 0) {
                            binding.imgPlay.setImageResource(R.drawable.ic_play);
                            PlayerHolder.mediaPlayer.pause();
                            playState = 1;
                        }
                    } else {
                        Toast.makeText(SetRingToneDialogActivity.this, "This Song is not Play", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed, so the completion listener below is
                    // still set after a failure.
                    ViewVisibilityHelper.logException(e,
                            StringBuilderFactory.create("hello"),
                            "kkk");
                }
                // Set again on every tap, replacing the earlier listener; the icon and playState go
                // back to play when the song ends.
                if (PlayerHolder.mediaPlayer != null)
                    PlayerHolder.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public final void onCompletion(MediaPlayer mediaPlayer) {
                            binding.imgPlay.setImageResource(R.drawable.ic_play);
                            playState = 1;
                        }
                    });
            }
        });
        // PauseClickListener pauses the shared player but leaves playState and the play icon
        // unchanged.
        binding.imgPause.setOnClickListener(new PauseClickListener());

        // The player is created here so the first play tap can start it. On failure
        // MediaPlayer.create returns null, and the play button reports that with its toast.
        if (this.songPath != null) {
            try {
                // Kept in a static holder so PauseClickListener and PlayerSeekListener can reach
                // the player without this activity. The previous screen's player is released first.
                if (PlayerHolder.mediaPlayer != null) {
                    PlayerHolder.mediaPlayer.release();
                }
                // MediaPlayer.create returns an already prepared player, so startPlayback can call
                // start with no prepare step.
                PlayerHolder.mediaPlayer = MediaPlayer.create(this, Uri.parse(this.songPath));
            } catch (IllegalStateException unused) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes the screen first. The player is then stopped but not
        // released, and it stays in PlayerHolder until a new instance of this screen releases it.
        super.onBackPressed();
        if (PlayerHolder.mediaPlayer != null) {
            PlayerHolder.mediaPlayer.stop();
        }
    }

    /**
     * Returns true only on API 23 or later when Settings.System.canWrite allows this app. Below
     * API 23 it returns false without asking, so the three set buttons do nothing there. Otherwise
     * it opens the system write-settings screen and returns false.
     */
    public final boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else if (Settings.System.canWrite(this)) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The data Uri package:<name> points that screen at this app's own entry.
                intent.setData(Uri.parse(StringBuilderFactory.create("package:").append(getPackageName()).toString()));
                startActivity(intent);
            }
            return false;
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pauses only a player that is playing. It then resets the icon and playState to 1, so the
        // next play tap resumes from the same position.
        if (PlayerHolder.mediaPlayer != null && PlayerHolder.mediaPlayer.isPlaying()) {
            PlayerHolder.mediaPlayer.pause();
            binding.imgPlay.setImageResource(R.drawable.ic_play);
            playState = 1;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // removeCallbacks drops every pending post of progressUpdater, so the loop stops touching
        // binding once the screen is gone. The player itself is not stopped here.
        handler.removeCallbacks(progressUpdater);
    }

}
