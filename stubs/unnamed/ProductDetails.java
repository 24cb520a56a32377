/*
 * Stand-in for the billing library's product details; the stand-in service has no products, so
 * none is ever made here.
 */
package unnamed;

import java.util.List;

public final class ProductDetails {
    public String productId;
    public String productType;
    public String skuDetailsToken = "";
    public String serializedDocId;
    public List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private String packageName = "";
    private OneTimeOfferDetails oneTimeOfferDetails;

    public String getPackageName() {
        return packageName;
    }

    /**
     * Always null here, and getPackageName always empty, because nothing sets them; the library
     * reads both from the product's JSON.
     */
    public OneTimeOfferDetails getOneTimeOfferDetails() {
        return oneTimeOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        public String offerToken;
    }

    public static final class OneTimeOfferDetails {
        public String offerToken;
    }
}
