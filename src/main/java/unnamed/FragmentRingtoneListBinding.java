/*
 * Inflates the ringtone list layout, looks up its list and its empty text by id, and offers the
 * result through the static inflate factory.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * A my-creation tab (fragment_ringtone_list): the list of tones and the text shown when it is empty.
 */
public final class FragmentRingtoneListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;

    private FragmentRingtoneListBinding(@NonNull View view) {
        // The layout's top view must be a FrameLayout, or this cast throws ClassCastException.
        this.root = (FrameLayout) view;
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.emptyView = view.findViewById(R.id.emptyView);
    }

    @NonNull
    public static FragmentRingtoneListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the view.
        return new FragmentRingtoneListBinding(inflater.inflate(R.layout.fragment_ringtone_list, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
