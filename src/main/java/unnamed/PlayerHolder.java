/*
 * A single static MediaPlayer slot, read and written by listeners of several screens; it starts as
 * null.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Holds the one player of the song screens, so that their click and seek listeners reach it
 * without the activity.
 */
public final class PlayerHolder {
    public static MediaPlayer mediaPlayer;
}
