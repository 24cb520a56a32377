/*
 * Stand-in for the app's billing helper: the stand-in billing service has no products, so there
 * are no product details and no prices.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseManager {
    private static final PurchaseManager instance = new PurchaseManager();

    public List<ProductDetails> productDetailssss;
    public final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    public PlayBillingClient billingClient;

    public static PurchaseManager getInstance() {
        return instance;
    }

    /** The price of the subscription of that mode; empty while there is no product. */
    public String getPriceSub(int mode) {
        return "";
    }
}
