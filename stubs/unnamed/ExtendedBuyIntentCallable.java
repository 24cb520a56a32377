/*
 * Stand-in for the billing library's buy-intent request.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class ExtendedBuyIntentCallable implements Callable<Bundle> {
    /**
     * The arguments are dropped rather than sent to the billing service.
     */
    public ExtendedBuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType,
                                     BuyParams params, Bundle extras) {
    }

    /** The stand-in service cannot sell: the answer is "billing unavailable". */
    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        return response;
    }
}
