/*
 * Dispatches a click inside a fragment by action code; code 1 hands back handling to the host
 * activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment's button; 1 is the my-creation screen's back button, which goes back as the back key
 * would.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final Fragment fragment;
    public final int action;

    public FragmentClickHandler(Fragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when clicked.
                fragment.requireActivity().onBackPressed();
                break;
        }
    }
}
