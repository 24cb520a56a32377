/*
 * Stand-in for the billing library's purchase-flow parameters.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Plain mutable fields, with no builder and no checks.
 */
public final class BuyParams {
    public boolean hasSkuPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
