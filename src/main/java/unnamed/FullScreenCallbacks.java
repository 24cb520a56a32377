/*
 * Full-screen ad adapter that forwards only dismissal, to the callback's onAdClosed. The
 * load-success and load-failure hooks only check that the callback is non-null and throw
 * NullPointerException when it is null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class FullScreenCallbacks extends AdapterBase {
    public final AdCallback callback;

    public FullScreenCallbacks(AdCallback adCallback) {
        this.callback = adCallback;
    }

    @Override
    public final void onAdLoaded() {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onAdFailedToLoad(@Nullable AdLoadError loadError) {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onAdDismissed() {
        this.callback.onAdClosed();
    }
}
