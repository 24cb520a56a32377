/*
 * Stand-in for the billing library's purchases-query parameters and their builder.
 */
package unnamed;

public final class PurchaseQueryParams {
    public final String productType;

    PurchaseQueryParams(String productType) {
        this.productType = productType;
    }

    public static final class Builder {
        public String productType;

        public PurchaseQueryParams build() {
            return new PurchaseQueryParams(productType);
        }
    }
}
