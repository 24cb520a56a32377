package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SearchActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One listener serves several buttons, and smali picks the action. 0 retries the search, 1 closes
 * the drawer and launches the next screen, and any other value dismisses a dialog (2, another
 * version's wallpaper sheet, is in LeftOutMembers, left out of the build). firstReference
 * must be of the type that action casts it to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int smali;
    // Activity or dialog the selected action works on.
    public final Object firstReference;

    /**
     * obj must match n: SearchActivity for 0, DemoFirstPlayerActivity for 1, and BottomSheetDialog
     * for any other value.
     */
    public ClickDispatcher(Object obj, int n) {
        this.smali = n;
        this.firstReference = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.smali) {
            // Reached for every code other than 0 and 1.
            default: {
                AppCompatDialog dialog = (BottomSheetDialog)this.firstReference;
                int n = New_WallpaperDownloadActivity.DEFAULT_CODE;
                dialog.dismiss();
                return;
            }
            case 0: {
                SearchActivity searchActivity = (SearchActivity)this.firstReference;
                int variable = SearchActivity.offset;
                // The no-internet layout and retry button are hidden (View.GONE is 8) and the
                // ringtone placeholder is shown (View.VISIBLE is 0) before loading starts.
                if (AdManager.isNetworkAvailable(searchActivity)) {
                    searchActivity.binding.llNoInternet.setVisibility(8);
                    searchActivity.binding.tvSomethingTryagain.setVisibility(8);
                    searchActivity.binding.llRingtonesimmer.setVisibility(0);
                    searchActivity.loadSearchResults();
                } else {
                    // Offline, only a short toast appears (duration 0 is Toast.LENGTH_SHORT). The
                    // no-internet layout and retry button stay as they are, so the user can tap
                    // again.
                    Toast.makeText((Context)searchActivity, (CharSequence)searchActivity.getResources().getString(R.string.check_your_internet_connection_n_and_try_again), (int)0).show();
                }
                return;
            }
            case 1: {
                DemoFirstPlayerActivity demoFirstPlayerActivity = (DemoFirstPlayerActivity)this.firstReference;
                SharedPreferences sharedPreferences = DemoFirstPlayerActivity.preferences;
                demoFirstPlayerActivity.closeDrawerDebounced();
                ActivityHelper.launch(demoFirstPlayerActivity);
                return;
            }
        }
    }
}
