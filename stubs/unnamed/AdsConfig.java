/*
 * Stand-in for the ads library's settings: the application, its environment ("develop" is the
 * development variant) and whether app-open ads are on.
 */
package unnamed;

import android.app.Application;

public final class AdsConfig {
    public static int billingScreenMode;
    /** The rewarded-ad unit id; the app shows no rewarded ad. */
    public static String adIdRewarded = "";

    public final Application application;
    public final boolean variantDev;
    public final Object adSettings = null;
    public boolean appOpenEnabled;

    public AdsConfig(Application application, int mediation, String environment) {
        this.application = application;
        this.variantDev = "develop".equals(environment);
    }
}
