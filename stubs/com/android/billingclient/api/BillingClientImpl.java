/*
 * Stand-in for the billing library's client (billing is not served here). It connects at once and
 * answers unpaid: no products, and only the purchases a test has set (Purchase.setOwned). Its
 * fields are the feature flags of a service that supports none of the buy-intent extras.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AcknowledgeParams;
import unnamed.AcknowledgeResponseListener;
import unnamed.BillingResult;
import unnamed.BillingResults;
import unnamed.PurchasesUpdatedListener;

public class BillingClientImpl extends BillingClient {
    public final String b = "5.1.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public boolean h, j, k, m, n, o, p;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClientImpl(Object pendingPurchases, boolean enablePending, Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.purchasesListener = listener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Ready at once and always OK, unlike the real client, which binds Google Play's billing
        // service asynchronously and can report failure or disconnection.
        ready = true;
        c.post(() -> listener.onBillingSetupFinished(BillingResults.OK));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(Purchase.owned(skuType));
    }

    @Override
    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeResponseListener listener) {
        Purchase.acknowledge(params.purchaseToken);
        // Calls back at once on the caller's thread, while the real client answers later.
        listener.onAcknowledgePurchaseResponse(BillingResults.OK);
    }

    /** Reports a purchase-flow result to the purchases listener. */
    public void g(BillingResult result) {
        purchasesListener.onPurchasesUpdated(result, null);
    }

    /** Runs the call on a background thread; the stand-in has no timeout to enforce. */
    public Future i(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return Executors.newSingleThreadExecutor().submit(call);
    }
}
