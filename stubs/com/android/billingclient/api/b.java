/*
 * Stand-in for the billing library's client under its obfuscated name (see a).
 */
package com.android.billingclient.api;

import android.content.Context;

import unnamed.PurchasesUpdatedListener;

public final class b extends a {
    public b(Object pendingPurchases, boolean enablePending, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchases, enablePending, context, listener);
    }
}
