/*
 * Adapts the billing callback to one of three screens. Each constructor captures that screen's
 * handlePurchase as a method reference, and onPurchasesUpdated passes every reported purchase to
 * it, in list order.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SpleshActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

import java.util.List;
import java.util.function.Consumer;

/**
 * A screen's purchases listener: each purchase that the billing service reports goes to the
 * screen's handlePurchase.
 */
public final class PurchaseUpdateListener implements PurchaseListener {
    /**
     * Fixed at construction, so a listener always serves the screen it was made for.
     */
    private final Consumer<Purchase> handler;

    public PurchaseUpdateListener(SpleshActivity activity) {
        handler = activity::handlePurchase;
    }

    public PurchaseUpdateListener(MainActivity activity) {
        handler = activity::handlePurchase;
    }

    public PurchaseUpdateListener(Billing_MainActivity activity) {
        handler = activity::handlePurchase;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Only response code 0 with a non-null list reaches the handler. Any other code, or a null
        // list, drops the update without notice, and an empty list calls nothing.
        if (result.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handler.accept(purchase);
            }
        }
    }
}
