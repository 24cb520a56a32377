/*
 * One listener class serves three screens. Each constructor stores a different reaction in
 * onSetup, and onBillingSetupFinished simply runs it. A lost connection is ignored.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SpleshActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

import java.util.function.Consumer;

/**
 * A screen's billing connection listener: once connected, the screen checks the purchases it
 * owns. The splash then goes on to fetch the ad config, whatever the billing answer.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    private final Consumer<BillingResult> onSetup;

    public BillingSetupListener(SpleshActivity activity) {
        onSetup = result -> {
            // Response code 0 is the billing library's OK. Any other code skips the purchase
            // check.
            if (result.responseCode == 0) {
                // Both one-time products and subscriptions are checked, and each returned purchase
                // is handed to handlePurchase.
                for (String type : new String[]{"inapp", "subs"}) {
                    for (Purchase purchase : activity.billingClient.c(type).a) {
                        activity.handlePurchase(purchase);
                    }
                }
            }
            // This call sits outside the if, so a failed billing setup cannot stop the splash from
            // fetching the ad config.
            activity.fetchAdConfig(activity);
        };
    }

    public BillingSetupListener(MainActivity activity) {
        onSetup = result -> {
            if (result.responseCode == 0) {
                MainActivity.restorePurchases(activity);
            }
        };
    }

    public BillingSetupListener(Billing_MainActivity activity) {
        onSetup = result -> {
            if (result.responseCode == 0) {
                Billing_MainActivity.queryPurchases(activity);
            }
        };
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        onSetup.accept(result);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
