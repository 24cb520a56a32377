/*
 * A started service that drives a self-rescheduling Runnable on a main-thread Handler. Each run
 * sets the next image from the app's directory and then posts itself again after the stored
 * interval. The field next persists between runs, so the images cycle in sorted order, and
 * onDestroy removes the pending run to end the loop.
 */
package unnamed;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Sets the saved wallpapers one after another as the wallpaper, the first at once and then one
 * every interval that the settings keep (prefs MyWallpaper, "timer", in milliseconds), until it is
 * stopped.
 */
public class AutoChangeService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int next;
    private final Runnable change = new Runnable() {
        @Override
        public void run() {
            changeWallpaper();
            // The interval is read again on every run, so a changed setting applies from the next
            // change. The stored string must parse as a long.
            handler.postDelayed(this, Long.parseLong(getSharedPreferences("MyWallpaper", MODE_PRIVATE).getString("timer", "60000")));
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the pending run first means that starting the service again restarts the loop
        // instead of running a second one beside it.
        handler.removeCallbacks(change);
        handler.post(change);
        return START_STICKY;
    }

    public void changeWallpaper() {
        File[] files = DirectoryHelper.resolve(getString(R.string.directory_name)).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        // listFiles returns files in no set order, so sorting by path keeps the sequence stable
        // from run to run.
        Arrays.sort(files);
        // next++ % length wraps around. Example: with 3 files, successive runs pick index 0, 1, 2,
        // 0, 1.
        Bitmap bitmap = BitmapFactory.decodeFile(files[next++ % files.length].getPath());
        if (bitmap == null) {
            return;
        }
        try {
            WallpaperManager.getInstance(this).setBitmap(bitmap);
        } catch (IOException e) {
            Log.e("AutoChangeService", "cannot set the wallpaper", e);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(change);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
