/*
 * Shadows WallpaperManager under Robolectric. setBitmap and setStream (which decodes first) pass
 * through store, which fills the home slot, the lock slot or both according to the flag bits,
 * counts the set and logs it. clear runs store with null. The state is static, so every manager
 * instance shares it, and tests read it back through bitmap, sets and liveWallpaper; reset clears
 * it between runs. setLiveWallpaper acts as the user confirming the picker: it builds the named
 * service and drives its engine through the calls a device makes.
 */
package host;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Host stand-in for the device's wallpaper service (Robolectric 4.18.1's own shadow does not load
 * on SDK 35): it keeps the bitmaps set for the home and the lock screen, and runs the live
 * wallpaper that the system's picker (setLiveWallpaper) is asked to set.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    private static Bitmap home;
    private static Bitmap lock;
    private static int sets;
    private static WallpaperService.Engine liveEngine;

    /** The bitmap last set for FLAG_SYSTEM or FLAG_LOCK, or null. */
    public static Bitmap bitmap(int which) {
        // Any flag but FLAG_LOCK alone reads the home slot, so FLAG_SYSTEM | FLAG_LOCK (3) gives
        // home.
        return which == WallpaperManager.FLAG_LOCK ? lock : home;
    }

    /** How many times a wallpaper was set since the start. */
    public static int sets() {
        return sets;
    }

    /** As on a device, a null bitmap fails (the service writes the bitmap out). */
    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        // Only set calls reach this check, because clear passes null straight to store.
        if (bitmap == null) {
            throw new NullPointerException("no bitmap to set");
        }
        return store(bitmap, which);
    }

    /** The engine of the live wallpaper shown now, or null. */
    public static WallpaperService.Engine liveWallpaper() {
        return liveEngine;
    }

    /**
     * The system's live wallpaper picker (ACTION_CHANGE_LIVE_WALLPAPER), confirmed by the user: the
     * service the intent names starts, and its engine is created and shown on a surface, as the
     * wallpaper service does; the one shown before goes.
     */
    public static WallpaperService.Engine setLiveWallpaper(Intent intent) {
        // An intent without this extra leaves component null, and the lookup below then throws
        // NullPointerException.
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class);
        // The old engine loses its surface before onDestroy, so it has stopped before the new one
        // starts.
        if (liveEngine != null) {
            liveEngine.onSurfaceDestroyed(liveEngine.getSurfaceHolder());
            liveEngine.onDestroy();
        }
        WallpaperService service;
        try {
            // create() runs the service's onCreate. A class that is not a WallpaperService
            // subclass fails in asSubclass with ClassCastException.
            service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(WallpaperService.class)).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no wallpaper service " + component, e);
        }
        // The engine calls follow the service's order: created, surface ready, then visible.
        liveEngine = service.onCreateEngine();
        liveEngine.onCreate(liveEngine.getSurfaceHolder());
        liveEngine.onSurfaceCreated(liveEngine.getSurfaceHolder());
        liveEngine.onVisibilityChanged(true);
        System.out.println("  wallpaper manager: live wallpaper " + component.getShortClassName());
        return liveEngine;
    }

    private static int store(Bitmap bitmap, int which) {
        // which is a bit mask. 3 fills both slots, and 0 fills neither but still counts and logs.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = bitmap;
        }
        if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            lock = bitmap;
        }
        System.out.println("  wallpaper manager: " + ((which & WallpaperManager.FLAG_SYSTEM) != 0 ? "home " : "")
                + ((which & WallpaperManager.FLAG_LOCK) != 0 ? "lock " : "") + (bitmap == null ? "cleared" : bitmap.getWidth() + "x" + bitmap.getHeight()));
        // This is a pre-increment, so the first set returns 1.
        return ++sets;
    }

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
        // decodeStream gives null for data it can't decode, and that null then fails in setBitmap.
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

    /**
     * Drops the live engine without calling its onSurfaceDestroyed or onDestroy.
     */
    public static void reset() {
        home = null;
        lock = null;
        sets = 0;
        liveEngine = null;
    }
}
