/*
 * Turns ad lifecycle callbacks into timing and count updates on a shared AdSessionStats. Every
 * handler that nests locks takes them in the same order: state, then tracker, then counters.
 * Timing fields use -1 to mean unset. Most timing changes wait until onAdLoadStarted has set
 * loadStartTime. Handlers that change timing call state.tracker.update(state) afterwards, and
 * several callbacks do nothing.
 */
package unnamed;

public final class AdEventForwarder implements AdLoadedListener, AdClickListener, AdImpressionListener, AdFailureListener, AdLifecycleListener, AdRequestListener {

    /**
     * Only onAdLoadStarted reads this clock; the other handlers read time from state.clock.
     */
    public final TimeSource clock;
    public final AdSessionStats state;

    @Override
    public void onAdDismissed(AdFailureInfo failure) {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            StatsTracker bucket = state.tracker;
            synchronized (bucket.lock) {
                // Dismissal and failure record the same end event, so the counters cannot tell
                // them apart.
                bucket.counters.recordAdEnd();
            }
        }
    }

    @Override
    public void onAdFailed(AdFailureInfo failure) {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            StatsTracker bucket = state.tracker;
            synchronized (bucket.lock) {
                bucket.counters.recordAdEnd();
            }
        }
    }

    @Override
    public void onRequestStarted() {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            // No interval is opened before a load has started. Each call appends a new
            // ShownInterval, and onAdClosed later fills in its end time.
            if (state.loadStartTime != -1) {
                ShownInterval interval = new ShownInterval(state);
                interval.startTime = state.clock.now();
                state.intervals.add(interval);
                // Each call adds one to both the session's own request count and the shared
                // counters.
                state.requestCount++;
                StatsTracker bucket = state.tracker;
                synchronized (bucket.lock) {
                    AdCounters counters = bucket.counters;
                    synchronized (counters.lock) {
                        counters.requestCount++;
                    }
                }
                state.tracker.update(state);
            }
        }
    }

    public void onLoadRecorded(AdRequestParcel adRequestParcel) {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            long now = state.clock.now();
            // The request time is recorded whether or not a load has started. The same timestamp
            // goes to the counters, so both agree.
            state.lastRequestTime = now;
            StatsTracker bucket = state.tracker;
            synchronized (bucket.lock) {
                bucket.counters.recordLoad(adRequestParcel, now);
            }
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdMuted(boolean z) {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onAdExpanded() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onAdFailedToShow(AdFailureInfo failure) {

    }

    @Override
    public void onAdLoadStarted(AdLoadRequest request) {
        AdSessionStats state = this.state;
        // The time is read before the lock is taken. A clock value of -1 is stored as is, which
        // leaves the session not started and skips the tracker update.
        long now = this.clock.now();
        synchronized (state.lock) {
            state.loadStartTime = now;
            if (now != -1) {
                state.tracker.update(state);
            }
        }
    }

    @Override
    public void onRewarded(RewardInfo reward, String str, String str2) {

    }

    @Override
    public void onRequestDetails(RequestDetails details) {

    }

    @Override
    public void onAdVisibilityChanged(boolean z) {

    }

    public AdEventForwarder(TimeSource clock, AdSessionStats state) {
        this.clock = clock;
        this.state = state;
    }

    @Override
    public void onAdClicked() {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            // Only the first click after a load start sets clickTime; later clicks leave it
            // unchanged.
            if (!(state.loadStartTime == -1 || state.clickTime != -1)) {
                state.clickTime = state.clock.now();
                state.tracker.update(state);
            }
            // The click counter goes up on every click, even before any load has started.
            StatsTracker bucket = state.tracker;
            synchronized (bucket.lock) {
                AdCounters counters = bucket.counters;
                synchronized (counters.lock) {
                    counters.clickCount++;
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            // loadedTime is set without calling tracker.update, so the tracker sees it only at the
            // next update made by another handler.
            if (state.loadStartTime != -1) {
                state.loadedTime = state.clock.now();
            }
        }
    }


    @Override
    public void onAdClosed() {
        AdSessionStats state = this.state;
        synchronized (state.lock) {
            // Only the most recent interval is closed, and only while it is still open. For start,
            // close, close, the second close finds endTime already set and does nothing.
            if (!(state.loadStartTime == -1 || state.intervals.isEmpty())) {
                ShownInterval last = (ShownInterval) state.intervals.getLast();
                if (last.endTime == -1) {
                    last.endTime = last.owner.clock.now();
                    state.tracker.update(state);
                }
            }
        }
    }
}
