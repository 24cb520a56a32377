/*
 * One static timestamp is shared by every caller, so an accepted action anywhere blocks all others
 * for the next second.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Lets an action through at most once a second, so a quick second tap does not repeat it.
 */
public final class ActionGate {
    private static long lastActionTime;

    private ActionGate() {
    }

    public static boolean canProceed() {
        long now = SystemClock.elapsedRealtime();
        // Zero means nothing has passed yet. For example: pass at 5000 ms, refuse at 5600, pass at
        // 6000, since only gaps under 1000 are refused and a refusal keeps the old time.
        if (lastActionTime != 0 && now - lastActionTime < 1000) {
            return false;
        }
        lastActionTime = now;
        return true;
    }
}
