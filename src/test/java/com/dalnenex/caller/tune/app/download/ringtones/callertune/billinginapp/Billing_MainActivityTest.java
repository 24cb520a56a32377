/*
 * Drives Billing_MainActivity's plan choice and its Continue and Restore Purchase buttons, with
 * the owned purchases of the inapp type set through Purchase.setOwned. The chosen plan shows in
 * selectedPlan and the radio buttons. With nothing owned, Continue leaves the screen on top and
 * Restore reports failure; an owned purchase makes Restore succeed and set AppState.purchased.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.android.billingclient.api.Purchase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class Billing_MainActivityTest {
    private final AppHost host = new AppHost();

    /**
     * The owned list and AppState.purchased are static, so both are reset after every test to keep
     * one test's purchase out of the next.
     */
    @After
    public void unpaid() {
        Purchase.setOwned("inapp");
        AppState.purchased = false;
    }

    @Test
    public void aPlanIsChosenAndUnpaidBuyAndRestoreChangeNothing() {
        Billing_MainActivity plans = (Billing_MainActivity) host.start(Billing_MainActivity.class);
        host.click(host.byText("Monthly"));
        host.click(host.byText("Lifetime"));
        assertTrue(((RadioButton) plans.findViewById(R.id.readio_onetime)).isChecked());
        assertFalse(((RadioButton) plans.findViewById(R.id.readio_month)).isChecked());
        // The later choice wins: Monthly then Lifetime leaves only the one-time button checked and
        // selectedPlan at 3.
        assertEquals(3, plans.selectedPlan);

        // Without an owned purchase, Continue must leave the plans screen on top.
        host.click(host.byText("Continue"));
        assertEquals(plans, host.current());
        host.click(host.byText("Restore Purchase"));
        assertTrue(host.texts().contains("toast: Can't Restore Expire : Fail"));
        assertFalse(AppState.purchased);
    }

    @Test
    public void restoreFindsAnOwnedPurchase() throws Exception {
        Purchase.setOwned("inapp", new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":true}"));
        host.start(Billing_MainActivity.class);
        host.click(host.byText("Restore Purchase"));
        assertTrue(host.texts().contains("toast: Already Purcess : Success"));
        assertTrue(AppState.purchased);
    }
}
