/*
 * Stand-in for the billing library's connection listener.
 */
package com.android.billingclient.api;

import unnamed.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
