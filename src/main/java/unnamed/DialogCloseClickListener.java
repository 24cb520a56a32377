/*
 * One listener type serves two buttons, chosen by index. target must be an Activity for 0 and a
 * Dialog for 1, otherwise the cast throws. Any other index does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;

/**
 * 0: the settings screen's language row, which opens the language screen (LanguageActivity); 1: a
 * dialog's close button, which dismisses it.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public DialogCloseClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The switch has no default, so an unknown index falls through silently.
        switch (index) {
            case 0:
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
