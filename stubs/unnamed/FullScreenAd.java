/*
 * Stand-in for the ads library's full-screen ad; none is ever loaded here.
 */
package unnamed;

import android.app.Activity;

public abstract class FullScreenAd {
    public abstract void setShowCallback(Object callback);

    public abstract void show(Activity activity);
}
