/*
 * Stand-in for the billing library's buy-intent request.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentCall implements Callable<Bundle> {
    /**
     * The arguments are dropped rather than sent to the billing service.
     */
    public BuyIntentCall(PlayBillingClient client, String productId, String productType) {
    }

    /** The stand-in service cannot sell: the answer is "billing unavailable". */
    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        return response;
    }
}
