/*
 * View binding for a loading screen; it holds a RelativeLayout root, a RainbowProgressBar and a
 * text label, and exposes the root through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.RainbowProgressBar;

public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RainbowProgressBar progressBar;
    @NonNull
    public final TextView label;

    /**
     * Stores the views it is given, with no lookup or null check of its own.
     */
    public LoadingBinding(@NonNull RelativeLayout rootView, @NonNull RainbowProgressBar progressBar, @NonNull TextView label) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
