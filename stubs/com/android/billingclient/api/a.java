/*
 * Stand-in for the billing library's client under its obfuscated name (see BillingClientImpl):
 * b() is isReady, c() queryPurchases, e() startConnection and a() acknowledgePurchase.
 */
package com.android.billingclient.api;

import android.content.Context;

import unnamed.AcknowledgeParams;
import unnamed.AcknowledgeResponseListener;
import unnamed.PurchasesUpdatedListener;

public abstract class a extends BillingClientImpl {
    a(Object pendingPurchases, boolean enablePending, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchases, enablePending, context, listener);
    }

    public boolean b() {
        return isReady();
    }

    public Purchase.a c(String skuType) {
        return new Purchase.a(Purchase.owned(skuType));
    }

    public void e(BillingClientStateListener listener) {
        startConnection(listener);
    }

    public void a(AcknowledgeParams params, AcknowledgeResponseListener listener) {
        acknowledgePurchase(params, listener);
    }
}
