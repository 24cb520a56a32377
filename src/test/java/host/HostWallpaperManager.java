package host;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Host stand-in for the device's wallpaper service (Robolectric 4.18.1's own shadow does not load
 * on SDK 35): it keeps the bitmaps set for the home and the lock screen.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    private static Bitmap home;
    private static Bitmap lock;
    private static int sets;

    /** The bitmap last set for FLAG_SYSTEM or FLAG_LOCK, or null. */
    public static Bitmap bitmap(int which) {
        return which == WallpaperManager.FLAG_LOCK ? lock : home;
    }

    /** How many times a wallpaper was set since the start. */
    public static int sets() {
        return sets;
    }

    /** As on a device, a null bitmap fails (the service writes the bitmap out). */
    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        if (bitmap == null) {
            throw new NullPointerException("no bitmap to set");
        }
        return store(bitmap, which);
    }

    private static int store(Bitmap bitmap, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = bitmap;
        }
        if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            lock = bitmap;
        }
        return ++sets;
    }

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
        return setBitmap(BitmapFactory.decodeStream(stream), visibleCropHint, allowBackup, which);
    }

    @Implementation
    protected void clear(int which) {
        store(null, which);
    }

    @Implementation
    protected boolean isSetWallpaperAllowed() {
        return true;
    }

    @Implementation
    protected boolean isWallpaperSupported() {
        return true;
    }

    public static void reset() {
        home = null;
        lock = null;
        sets = 0;
    }
}
