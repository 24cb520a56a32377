/*
 * Plays a video file as a silent, looping live wallpaper, pausing it while the wallpaper is
 * hidden. applyLiveWallpaper stores the path in a static field and opens the system live-wallpaper
 * chooser for this service. Each engine reads that field when its surface is created, so the path
 * must be set before the surface exists. Each engine also registers a receiver for an app-internal
 * broadcast that switches its player between muted and full volume, and unregisters it when the
 * engine is destroyed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

public class VideoWallpaper extends WallpaperService {

    /**
     * Written by applyLiveWallpaper and read by every engine in onSurfaceCreated; it is kept only
     * in memory, nowhere else.
     */
    public static String videoPath;


    @Override
    public Engine onCreateEngine() {
        // The system may ask for several engines, such as a preview and the active wallpaper, and
        // each one gets its own player and receiver.
        return new VideoEngine();
    }

    public final class VideoEngine extends WallpaperService.Engine{

        /**
         * Null until a surface is created with a usable path, and null again after a failed
         * prepare or a destroyed surface; onVisibilityChanged and onSurfaceDestroyed check for
         * that.
         */
        public MediaPlayer mediaPlayer;
        public  VolumeReceiver volumeReceiver;
        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        @Override
        public void onCreate(@NonNull SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Senders must use exactly this action and put an int extra named "action" for the
            // receiver to act on.
            IntentFilter intentFilter = new IntentFilter("com.example.videowallpager");
            volumeReceiver = new VolumeReceiver();
            // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts, and the
            // annotation above marks the API level that flag needs.
            registerReceiver(volumeReceiver,intentFilter, RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onDestroy() {
            // Matches the registration in onCreate, so the receiver is not left pointing at a dead
            // engine.
            unregisterReceiver(volumeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(@NonNull SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A null or empty path (the process was started again) leaves the wallpaper without a
            // player.
            if (TextUtils.isEmpty(videoPath)) {
                Toast.makeText(VideoWallpaper.this, "Video path is null or empty", Toast.LENGTH_SHORT).show();
                return;
            }
            mediaPlayer  = new MediaPlayer();
            // The player draws straight onto the wallpaper surface, so the surface is attached
            // before prepare.
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(videoPath);
                //设置循环
                mediaPlayer.setLooping(true);
                //设置音量
                mediaPlayer.setVolume(0, 0);
                // prepare blocks until the file is ready; on failure the player is released and
                // nulled so later callbacks skip it.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if(mediaPlayer!=null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            //如果桌面不可见时，暂停
            if (mediaPlayer == null) {
                return;
            }
            // start resumes from the paused position, and looping keeps the video running.
            if(visible){
                mediaPlayer.start();
            }else{
                mediaPlayer.pause();
            }
        }

        /**
         * As an inner class of the engine, it changes that engine's own player.
         */
        public final class VolumeReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, which, like any value other than the two cases,
                // changes nothing.
                int action = intent.getIntExtra("action", -1);
                // 257 mutes the video, 258 restores full volume
                switch (action) {
                    case 257:
                        mediaPlayer.setVolume(0, 0);
                        break;
                    case 258:
                        mediaPlayer.setVolume(1, 1);
                        break;
                }
            }
        }
    }
    /**
     * Clears the current wallpaper, then opens the chooser for this service; a failure to clear is
     * only logged, and the chooser still opens.
     */
    public final void applyLiveWallpaper(Context context, String path) {
        try {
            context.clearWallpaper();
        } catch (IOException e) {
            e.printStackTrace();
        }

        videoPath = path;
        try {
            Intent i = new Intent();
            ComponentName cn = new ComponentName(context, VideoWallpaper.class);
            i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    cn);
            // Needed when the context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity on the device handles the live-wallpaper chooser action.
            Toast.makeText(context, "This device is not supported", Toast.LENGTH_SHORT).show();

        }
    }
}
