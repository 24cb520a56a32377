/*
 * Delegates every click, with the clicked view, to the plans activity's own onClick, which decides
 * from the view what to select; the kind argument is not stored.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

/**
 * A plan's radio button on the plans screen: the screen's own click handling selects the plan.
 */
public final class RadioClickListener implements View.OnClickListener {
    public final Billing_MainActivity activity;

    public RadioClickListener(Billing_MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
