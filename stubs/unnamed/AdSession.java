/*
 * Stand-in for the consent SDK's consent information of the app.
 */
package unnamed;

import android.content.Context;

public final class AdSession {
    public final AdState state = new AdState();

    public AdSession(Context context) {
    }
}
