/*
 * Sends the billing client's setup result back to the plans screen by calling its click handler
 * with restoreText, as if the restore text were tapped once more.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

/**
 * The plans screen's restore, once the billing service is connected: the restore runs again.
 */
public final class RestoreSetupListener implements BillingClientStateListener {
    public final Billing_MainActivity activity;

    public RestoreSetupListener(Billing_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // 0 is the billing library's OK code; on any other result nothing is retried.
        if (result.responseCode == 0) {
            activity.onClick(activity.restoreText);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
