/*
 * Stand-in for the ad SDK's log and request converter: it logs, and hands a request on as it is.
 * Every converter field is the one converter. The wallpaper screens also call the app's
 * storage-permission helpers under this name; they are at the end.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class AdLog {
    public static final AdLog instance = new AdLog();
    public static final AdLog requestConverter = instance;
    public static final AdLog requestMapper = instance;
    public static final AdLog defaultInstance = instance;
    public static final AdLog defaultRequestConverter = instance;
    public static final AdLog mainThreadExecutor = instance;
    public static final AdLog callbackExecutor = instance;
    public static final AdLog adSettings = instance;
    public static final AdLog executor = instance;

    public Object convert(Context context, Object request) {
        return request;
    }

    public Object buildRequest(Context context, Object request) {
        return request;
    }

    public Object map(Context context, Object request) {
        return request;
    }

    public Object toRequestParcel(Context context, Object request) {
        return request;
    }

    public Object build(Context context, Object request) {
        return request;
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void warning(String message, Throwable error) {
        warn(message, error);
    }

    public static void logWarning(String message, Throwable error) {
        warn(message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        error(message, error);
    }

    public static void logFailure(String message, Throwable error) {
        error(message, error);
    }

    public static void logLoadFailure(String message, Throwable error) {
        error(message, error);
    }

    public static void logRemoteFailure(String message, Throwable error) {
        error(message, error);
    }

    /** From Android 11 on, an app writes its own pictures to the shared folders without it. */
    public static boolean hasStoragePermission(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
