/*
 * Receives the result of a purchase acknowledgement request and only logs its response code, so a
 * failed acknowledgement changes no state and is never retried.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.Blling;

import android.util.Log;

import androidx.annotation.NonNull;

import unnamed.AcknowledgeResponseListener;
import unnamed.BillingResult;

public final class AcknowledgeListener implements AcknowledgeResponseListener {
    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        Log.e("aaaaaa", "onAcknowledgePurchaseResponse: " + billingResult.responseCode);
    }
}
