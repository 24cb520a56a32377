/*
 * Holds two reusable MotionEvents at time 0 and position 0,0, with action 1 (ACTION_UP) and action
 * 0 (ACTION_DOWN). It also supplies an already completed null promise wrapped in a timeout that is
 * read from a flag and scheduled on the given executor.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MotionEventTimer {
    public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0F, 0.0F, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0F, 0.0F, 0);
    public final ScheduledExecutorService scheduler;

    public MotionEventTimer(ScheduledExecutorService scheduledExecutorService) {
        this.scheduler = scheduledExecutorService;
    }

    public final Promise timeout() {
        // The flag value is used as milliseconds, and it is read on every call to timeout.
        Long l = (Long) TimingFlags.motionTimeout.get();
        // The cast assumes withTimeout returns a FluentPromise; any other type throws
        // ClassCastException.
        return (FluentPromise) Promises.withTimeout(FluentPromise.from(Promises.immediate(null)), l, TimeUnit.MILLISECONDS, this.scheduler);
    }
}
