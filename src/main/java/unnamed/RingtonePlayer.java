/*
 * Keeps one MediaPlayer in a static field, so every screen that reaches it sees the same instance.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * The player that the older catalogue's screens share; the screen that leaves releases it.
 */
public final class RingtonePlayer {
    /**
     * Starts as null.
     */
    public static MediaPlayer player;

    /**
     * No instances: only the static field is used.
     */
    private RingtonePlayer() {
    }
}
