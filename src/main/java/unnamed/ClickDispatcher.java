package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SearchActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One listener serves several buttons, and action picks the action. 0 retries the search, 1 closes
 * the drawer and opens the feedback screen, and any other value dismisses a dialog (2, another
 * version's wallpaper sheet, is in LeftOutMembers, left out of the build). target
 * must be of the type that action casts it to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int action;
    // Activity or dialog the selected action works on.
    public final Object target;

    /**
     * target must match action: SearchActivity for 0, DemoFirstPlayerActivity for 1, and
     * BottomSheetDialog for any other value.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Reached for every code other than 0 and 1.
            default: {
                AppCompatDialog dialog = (BottomSheetDialog)this.target;
                dialog.dismiss();
                return;
            }
            case 0: {
                SearchActivity searchActivity = (SearchActivity)this.target;
                // The no-internet layout and retry button are hidden and the ringtone placeholder
                // is shown before loading starts.
                if (AdManager.isNetworkAvailable(searchActivity)) {
                    searchActivity.binding.llNoInternet.setVisibility(View.GONE);
                    searchActivity.binding.tvSomethingTryagain.setVisibility(View.GONE);
                    searchActivity.binding.llRingtonesimmer.setVisibility(View.VISIBLE);
                    searchActivity.loadSearchResults();
                } else {
                    // Offline, only a short toast appears. The no-internet layout and retry button
                    // stay as they are, so the user can tap again.
                    Toast.makeText(searchActivity, searchActivity.getResources().getString(R.string.check_your_internet_connection_n_and_try_again), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                DemoFirstPlayerActivity demoFirstPlayerActivity = (DemoFirstPlayerActivity)this.target;
                demoFirstPlayerActivity.closeDrawerDebounced();
                ActivityHelper.openFeedback(demoFirstPlayerActivity);
                return;
            }
        }
    }
}
