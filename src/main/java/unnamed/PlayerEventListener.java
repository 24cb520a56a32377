/*
 * Callback contract through which a player reports its lifecycle, buffering progress and track
 * changes.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.RequiresApi;

public interface PlayerEventListener {

    /**
     * Callers must be running on API 19 or higher.
     */
    @RequiresApi(19)
    void onCreate(Bundle bundle);

    void onStart();

    void onStop();

    void onBufferUpdate(int windowIndex, int periodIndex, long duration, int loopCount);

    void onTrackChange(int i, MediaFormatInfo format, long duration);

    void onPause();

    void onRelease();

}
