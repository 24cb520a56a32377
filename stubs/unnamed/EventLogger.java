/*
 * Stand-in for the Facebook SDK's app-event logger (its service is not here): an event is only
 * written to the log.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class EventLogger {
    public EventLogger(Context context, String applicationId) {
    }

    public void log(String event, Bundle parameters) {
        // Only the event name is written; the parameters bundle is dropped.
        Log.i("AppEvents", event);
    }
}
