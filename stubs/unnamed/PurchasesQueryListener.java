/*
 * Stand-in for the billing library's purchases-query listener.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesQueryListener {
    void onPurchasesQueried(BillingResult result, List<Purchase> purchases);
}
