/*
 * Stand-in for the ad SDK's banner view (ads are not served here): an empty frame. A load fails with
 * no fill, reported on the main thread to the listener that is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private AdapterBase listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(Object adSize) {
    }

    public void setAdListener(AdapterBase listener) {
        this.listener = listener;
    }

    /**
     * Unlike the ad SDK's view, loading with no ad size or unit id set does not throw.
     */
    public void loadAd(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdLoadError.NO_FILL);
            }
        });
    }
}
