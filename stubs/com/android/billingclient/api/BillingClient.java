/*
 * Stand-in for the billing library's client (billing is not served here); see BillingClientImpl.
 */
package com.android.billingclient.api;

import unnamed.AcknowledgeParams;
import unnamed.AcknowledgeResponseListener;

public abstract class BillingClient {
    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void acknowledgePurchase(AcknowledgeParams params, AcknowledgeResponseListener listener);
}
