/*
 * Clock that reads SystemClock.elapsedRealtime, the milliseconds since boot including time spent
 * in deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    
    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
