/*
 * Stand-in for the ads library's loader (ads are not served here). A banner load gets no fill at
 * once: the banner and its shimmer are hidden and the callback is told.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class InterstitialLoader {
    private static final InterstitialLoader instance = new InterstitialLoader();

    public boolean adsEnabled;
    public boolean testMode;

    public static InterstitialLoader getInstance() {
        return instance;
    }

    public void init(Application application, Object adSettings) {
    }

    public void loadBanner(Activity activity, String adUnitId, FrameLayout bannerView, ShimmerFrameLayout shimmerView, AdapterBase callback) {
        if (shimmerView != null) {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
        }
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        callback.onAdFailedToLoad(AdLoadError.NO_FILL);
    }

    public AdRequestParams getAdRequest() {
        return new AdRequestParams(new AdRequestBuilder());
    }
}
