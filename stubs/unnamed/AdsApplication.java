/*
 * Stand-in for the ads library's application class: it holds the ads settings.
 */
package unnamed;

import android.app.Application;

public abstract class AdsApplication extends Application {
    public AdsConfig adConfig;
}
