/*
 * Records that an activity was left at a given time, as a Runnable run later on some thread. It
 * makes sure a shared session exists and stamps it with this time. When no activity is counted as
 * in the foreground, it schedules an ActivityTimeTask to fire after the session timeout. It then
 * reports the whole seconds spent since the stored appear time as a time-spent event, if the
 * remote settings allow automatic logging, and finally saves the session.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ActivityTimeTracker implements Runnable {
    /**
     * Moment of the event in milliseconds; it is compared against
     * AppSessionState.activityAppearTime and stored as the session's last event time.
     */
    public final long startTime;
    public final String activityName;

    public ActivityTimeTracker(long startTime, String activityName) {
        this.startTime = startTime;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        long currentActivityTime = this.startTime;
        String activityName = this.activityName;
        NullChecks.checkNotNullParameter(activityName, "$activityName");
        if (AppSessionState.currentSession == null) {
            AppSessionState.currentSession = new SessionTracker(currentActivityTime, null);
        }

        SessionTracker session = AppSessionState.currentSession;
        if (session != null) {
            session.lastEventTime = currentActivityTime;
        }

        // A task is scheduled only when the foreground count is zero or less; the task is
        // scheduled and stored in AppSessionState.pendingTask while AppSessionState.lock is held.
        if (AppSessionState.foregroundActivityCount.get() <= 0) {
            ActivityTimeTask task = new ActivityTimeTask(currentActivityTime, activityName);
            synchronized (AppSessionState.lock) {
                ScheduledExecutorService executor = AppSessionState.executor;
                RemoteConfigStore configStore = RemoteConfigStore.INSTANCE;
                SdkContextProvider sdkContext = SdkContextProvider.INSTANCE;
                ConfigEntry cachedConfig = RemoteConfigStore.getCachedConfig(SdkContextProvider.getApplicationId());
                // Fall back to a 60 second session timeout when no settings are cached
                AppSessionState.pendingTask = executor.schedule(task,
                        cachedConfig == null ? 60 : cachedConfig.sessionTimeoutSeconds, TimeUnit.SECONDS);
            }
        }

        long activityAppearTime = AppSessionState.activityAppearTime;
        long timeSpentSeconds;
        // Milliseconds are divided by 1000 with truncation: appear 10000 and current 15500 give 5.
        // A gap under 1000 ms gives 0, and a zero or unset appear time also gives 0; both suppress
        // the event below.
        if (activityAppearTime > 0L) {
            timeSpentSeconds = (currentActivityTime - activityAppearTime) / 1000;
        } else {
            timeSpentSeconds = 0L;
        }

        AppEventsHelper eventsHelper = AppEventsHelper.INSTANCE;
        SdkContextProvider sdkProvider = SdkContextProvider.INSTANCE;
        Context context = SdkContextProvider.getApplicationContext();
        String applicationId = SdkContextProvider.getApplicationId();
        RemoteConfigStore store = RemoteConfigStore.INSTANCE;
        ConfigEntry config = RemoteConfigStore.queryConfig(applicationId, false);
        // The event needs settings fetched for the application id, automatic logging switched on
        // there, a positive time and a logger that is not disabled. A Throwable from logging goes
        // to EventLoggerUtils.handleThrowable instead of escaping run.
        if (config != null && config.automaticLoggingEnabled && timeSpentSeconds > 0L) {
            EventLogger logger = new EventLogger(context, null);
            Bundle params = new Bundle(1);
            params.putCharSequence("fb_aa_time_spent_view_name", activityName);
            double timeSpent = timeSpentSeconds;
            if (SdkContextProvider.isAutoLogEnabled() && !EventLoggerUtils.isDisabled(logger)) {
                try {
                    logger.logEvent("fb_aa_time_spent_on_view", timeSpent, params, false,
                            AppSessionState.getCurrentSessionId());
                } catch (Throwable e) {
                    EventLoggerUtils.handleThrowable(e, logger);
                }
            }
        }

        // Re-read from the shared field rather than reusing the earlier local, and saved whenever
        // one is present.
        SessionTracker currentSession = AppSessionState.currentSession;
        if (currentSession != null) {
            currentSession.save();
        }
    }
}
