/*
 * Stand-in for the billing library's purchase-flow parameters.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * ProductDetailsParams copies its builder's fields unchecked, while the billing library's builder
 * rejects missing product details.
 */
public final class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;
    public ImmutableList productDetailsParamsList;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
    }
}
