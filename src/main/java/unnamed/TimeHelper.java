package unnamed;

import android.content.Context;

/**
 * Holds the context whose preferences keep the home screen's ad timing ("mytime").
 */
public final class TimeHelper {
    public final Context context;

    public TimeHelper(Context context) {
        this.context = context;
    }
}
