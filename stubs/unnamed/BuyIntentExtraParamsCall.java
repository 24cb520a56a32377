/*
 * Stand-in for the billing library's buy-intent request.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentExtraParamsCall implements Callable<Bundle> {
    /**
     * The arguments are dropped rather than sent to the billing service.
     */
    public BuyIntentExtraParamsCall(PlayBillingClient client, int apiVersion, String productId, String productType,
                                    PurchaseFlowParams params, Bundle extras) {
    }

    /** The stand-in service cannot sell: the answer is "billing unavailable". */
    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        return response;
    }
}
