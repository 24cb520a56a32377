/*
 * Stand-in for the billing library's client (billing is not served here). It connects at once and
 * answers unpaid: no products, and only the purchases a test has set (Purchase.setOwned). Its
 * fields are the feature flags of a service that supports none of the buy-intent extras.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PlayBillingClient {
    public final String libraryVersion = "5.1.0";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public boolean subscriptionsSupported, extraParamsSupported, multiItemSupported, productDetailsSupported,
            supportsApi9, pendingPurchasesEnabled, alternativeBillingEnabled, offerTokensSupported,
            skuPackageNameSupported;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public PlayBillingClient(boolean enablePending, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingConnectionListener listener) {
        ready = true;
        handler.post(() -> listener.onSetupFinished(BillingResults.OK));
    }

    /**
     * Answers on the caller's thread before returning, where the billing library answers later on
     * the main thread.
     */
    public void queryPurchases(PurchaseQueryParams params, PurchasesQueryListener listener) {
        listener.onPurchasesQueried(BillingResults.OK, Purchase.owned(params.productType));
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeResponseListener listener) {
        Purchase.acknowledge(params.purchaseToken);
        listener.onAcknowledgePurchaseResponse(BillingResults.OK);
    }

    /** Reports a purchase-flow result to the purchases listener. */
    public void deliverResult(BillingResult result) {
        purchasesListener.onPurchasesUpdated(result, null);
    }

    /** Runs the call on a background thread; the stand-in has no timeout to enforce. */
    public Future runWithTimeout(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // The timeoutMillis, onTimeout and handler arguments are never read, so no caller is told
        // of a timeout.
        return Executors.newSingleThreadExecutor().submit(call);
    }
}
