/*
 * Stand-in for the ad SDK's log and request converter: it logs, and hands a request on as it is.
 * Every converter field is the one converter.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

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

    public Object h(Context context, Object request) {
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
}
