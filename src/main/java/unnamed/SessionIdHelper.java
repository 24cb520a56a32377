/*
 * Copies a player's log session id onto a codec format under log-session-id and skips
 * LOG_SESSION_ID_NONE. A missing holder makes requireNonNull throw NullPointerException.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(31)
public final class SessionIdHelper {
    @DoNotInline
    public static void applySessionId(CodecConfig builder, PlayerSessionInfo sessionIdProvider) {
        LogSessionIdHolder sessionId = sessionIdProvider.sessionIdHolder;
        Objects.requireNonNull(sessionId);
        LogSessionId logSessionId = sessionId.logSessionId;
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            builder.format.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
