/*
 * Guards OMID measurement calls so they cannot crash ad code. Session creation and start run only
 * when the omidEnabled flag is on and OmidState reports that it is initialized. Each call runs
 * through callSafely or runSafely, which report runtime exceptions and carry on. Static parsers
 * map server strings to creative type, impression type and owner enums.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class OmidUtils {

    /**
     * Only RuntimeException is caught; it is reported as an omid exception and turned into null,
     * so a null result can mean failure as well as a null answer.
     */
    @Nullable
    public static final Object callSafely(OmidCall call) {
        try {
            return call.call();
        } catch (RuntimeException e) {
            AdsRuntime.instance.exceptionReporter.report(e, "omid exception");
            return null;
        }
    }

    public static final void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            AdsRuntime.instance.exceptionReporter.report(e, "omid exception");
        }
    }

    /**
     * Returns null when the flag is off, when OMID is not initialized, or when creation throws.
     */
    @Nullable
    public final AdSession createSession(String str, WebView webView, @Nullable String str2, OmidOwnerSetting ownerSetting, OmidMediaSetting mediaSetting, @Nullable String str3) {
        if (((Boolean) AdsSettings.instance.flags.get(AdsFlags.omidEnabled)).booleanValue() && OmidState.instance.initialized) {
            return (AdSession) callSafely(new CreateSessionCall(str, mediaSetting, str2, webView, str3, ownerSetting));
        }
        return null;
    }

    public final void startSession(AdSession session) {
        if (((Boolean) AdsSettings.instance.flags.get(AdsFlags.omidEnabled)).booleanValue() && OmidState.instance.initialized) {
            // This check runs outside runSafely, so a null session throws NullPointerException to
            // the caller instead of being reported.
            Objects.requireNonNull(session);
            runSafely(new SessionTask(session, 1));
        }
    }

    /**
     * Checks only the flag, not initialization; a failed call or a null answer counts as
     * unavailable.
     */
    public final boolean isAvailable(Context context) {
        if (!((Boolean) AdsSettings.instance.flags.get(AdsFlags.omidEnabled)).booleanValue()) {
            AdsLog.debug("Omid flag is disabled");
            return false;
        }
        Boolean bool = (Boolean) callSafely(new ContextCall(context, 5));
        return bool != null && bool.booleanValue();
    }

    @Nullable
    public static OmidCreativeType parseCreativeType(String str) {
        char c;
        // The hash comparison only narrows the choice and equals confirms it; a null string throws
        // NullPointerException here.
        int hashCode = str.hashCode();
        if (hashCode != -382745961) {
            if (hashCode != 112202875) {
                if (hashCode == 714893483 && str.equals("nativeDisplay")) {
                    c = 1;
                } else {
                    c = 65535;
                }
            } else if (str.equals("video")) {
                c = 2;
            } else {
                c = 65535;
            }
        } else if (str.equals("htmlDisplay")) {
            c = 0;
        } else {
            c = 65535;
        }
        // A string that matches none of the cases leaves c at 65535 and ends up returning null.
        if (c == 0) {
            return OmidCreativeType.HTML_DISPLAY;
        }
        if (c == 1) {
            return OmidCreativeType.NATIVE_DISPLAY;
        }
        if (c != 2) {
            return null;
        }
        return OmidCreativeType.VIDEO;
    }

    public static OmidImpressionType parseRenderMode(String str) {
        char c;
        int hashCode = str.hashCode();
        if (hashCode != -1104128070) {
            if (hashCode != 1318088141) {
                if (hashCode == 1988248512 && str.equals("onePixel")) {
                    c = 2;
                } else {
                    c = 65535;
                }
            } else if (str.equals("definedByJavascript")) {
                c = 1;
            } else {
                c = 65535;
            }
        } else if (str.equals("beginToRender")) {
            c = 0;
        } else {
            c = 65535;
        }
        // Unknown modes fall back to UNSPECIFIED instead of null; for example, "video" matches
        // none of these and returns UNSPECIFIED.
        if (c == 0) {
            return OmidImpressionType.BEGIN_TO_RENDER;
        }
        if (c == 1) {
            return OmidImpressionType.DEFINED_BY_JAVASCRIPT;
        }
        if (c != 2) {
            return OmidImpressionType.UNSPECIFIED;
        }
        return OmidImpressionType.ONE_PIXEL;
    }

    public static OmidOwner parseOwner(@Nullable String str) {
        // Calling equals on the literal makes null input safe to pass; null and unknown values
        // both give NONE.
        if ("native".equals(str)) {
            return OmidOwner.NATIVE;
        }
        if ("javascript".equals(str)) {
            return OmidOwner.JAVASCRIPT;
        }
        return OmidOwner.NONE;
    }

    public final void registerAdView(AdSession session, View view) {
        // Unlike startSession, no flag or initialization check is made before the view is
        // registered.
        runSafely(new SessionViewTask(session, view, 1));
    }
}
