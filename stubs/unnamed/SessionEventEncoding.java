/*
 * Stand-in for a Firebase / Play services internal that the app's merged listener class
 * (unnamed/ListenerAdapter) also implements or names; nothing in the app calls that part.
 */
package unnamed;

import com.google.gson.Gson;

public final class SessionEventEncoding {
    /** Writes an event as JSON. */
    public static final Encoder encoder = event -> new Gson().toJson(event);

    public interface Encoder {
        String encode(SessionEvent event);
    }
}
