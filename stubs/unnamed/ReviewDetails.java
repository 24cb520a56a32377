/*
 * Stand-in for Play Core's review info: the stand-in review service shows no dialog, so every
 * review is a no-op that completes at once.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewDetails {
    public boolean isNoOp() {
        return true;
    }

    public PendingIntent getPendingIntent() {
        return null;
    }
}
