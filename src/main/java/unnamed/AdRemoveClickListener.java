/*
 * Click handler that starts Billing_MainActivity from the MainActivity it holds. It uses an
 * explicit intent with no extras and no flags, so the plans screen receives no data about where
 * the tap came from.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

/**
 * The home screen's remove-ads icon: it opens the plans screen.
 */
public final class AdRemoveClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AdRemoveClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Billing_MainActivity.class));
    }
}
