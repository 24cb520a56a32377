/*
 * A Runnable that runs one of three cleanup actions on its target, chosen by kind. Kind 0 clears a
 * scheduled flag. Kind 1 tears down an ad session. Any other kind only checks that the target is a
 * non-null PendingTarget.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Future;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch casts target to the type that kind needs, so a mismatched pair throws
        // ClassCastException when run.
        switch (this.kind) {
            case 0:
                ((ScheduleState) this.target).scheduled = false;
                return;
            case 1:
                AdSession session = (AdSession) this.target;
                // The tracker is stopped before the state lock is taken; only the state fields are
                // cleared under the lock.
                session.tracker.stop();
                AdSessionState state = session.state;
                // Holding the state's monitor means code that also locks state sees either every
                // field or none of them cleared.
                synchronized (state) {
                    AdViewHandle firstView = state.firstView;
                    if (firstView != null) {
                        firstView.destroy();
                        state.firstView = null;
                    }
                    AdViewHandle secondView = state.secondView;
                    if (secondView != null) {
                        secondView.destroy();
                        state.secondView = null;
                    }
                    AdViewHandle thirdView = state.thirdView;
                    if (thirdView != null) {
                        thirdView.destroy();
                        state.thirdView = null;
                    }
                    Future<?> future = state.pendingFuture;
                    if (future != null) {
                        // cancel(false) does not interrupt work that is already running; it only
                        // stops work that has not started.
                        future.cancel(false);
                        state.pendingFuture = null;
                    }
                    CancellableTask pendingTask = state.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                        state.pendingTask = null;
                    }
                    state.currentAd = null;
                    state.pendingItems.clear();
                    state.queuedItems.clear();
                    state.config = null;
                    state.context = null;
                    state.adapter = null;
                    state.request = null;
                    state.response = null;
                    state.metadata = null;
                    state.session = null;
                    state.target = null;
                    state.result = null;
                    state.loader = null;
                    state.handler = null;
                }
                return;
            default:
                // The cast and requireNonNull throw if the target is of another type or is null;
                // otherwise this branch has no effect.
                PendingTarget pendingTarget = (PendingTarget) this.target;
                Objects.requireNonNull(pendingTarget);
                return;
        }
    }
}
