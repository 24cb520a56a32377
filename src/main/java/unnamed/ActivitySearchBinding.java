/*
 * Wraps the inflated hashtag search layout so a screen can reach its views as fields. inflate
 * builds the view tree, the private constructor looks each view up once by id on that root, and
 * getRoot hands the root back to whoever puts it on screen. The fields point into that one tree,
 * so they describe what is shown only while that tree is the one displayed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The hashtag search screen (activity_search): its title, the four result sections (each with its
 * placeholder and its row) and the no-internet and no-result panels with their retry buttons.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The layout's top view. The constructor casts the inflated view to it, so activity_search
     * must start with a RelativeLayout or construction throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;
    public final ImageView backImg;
    public final TextView txtTitle;
    public final NestedScrollView nsMain;
    public final LinearLayout llNoInternet;
    public final LinearLayout llNodata;
    public final TextView tvTryagain;
    public final TextView tvSomethingTryagain;
    public final LinearLayout rlColor;
    public final LinearLayout llcolorshimmer;
    public final RecyclerView rvColor;
    public final LinearLayout rlRingtone;
    public final LinearLayout llRingtonesimmer;
    public final RecyclerView rvRingtone;
    public final LinearLayout rlWallpaper;
    public final LinearLayout llwallpapershimmer;
    public final RecyclerView rvWallpaper;
    public final LinearLayout rlLiveWallpaper;
    public final LinearLayout lllivewallpapershimmer;
    public final RecyclerView rvLivewallpaper;

    /**
     * Private, so a binding is only made through inflate, which always passes the root of
     * activity_search.
     */
    private ActivitySearchBinding(@NonNull View view) {
        root = (RelativeLayout) view;
        backImg = view.findViewById(R.id.backImg);
        txtTitle = view.findViewById(R.id.txtTitle);
        nsMain = view.findViewById(R.id.nsMain);
        llNoInternet = view.findViewById(R.id.llNoInternet);
        llNodata = view.findViewById(R.id.llNodata);
        tvTryagain = view.findViewById(R.id.tvTryagain);
        tvSomethingTryagain = view.findViewById(R.id.tvSomethingTryagain);
        rlColor = view.findViewById(R.id.rlColor);
        llcolorshimmer = view.findViewById(R.id.llcolorshimmer);
        rvColor = view.findViewById(R.id.rvColor);
        rlRingtone = view.findViewById(R.id.rlRingtone);
        llRingtonesimmer = view.findViewById(R.id.llRingtonesimmer);
        rvRingtone = view.findViewById(R.id.rvRingtone);
        rlWallpaper = view.findViewById(R.id.rlWallpaper);
        llwallpapershimmer = view.findViewById(R.id.llwallpapershimmer);
        rvWallpaper = view.findViewById(R.id.rvWallpaper);
        rlLiveWallpaper = view.findViewById(R.id.rlLiveWallpaper);
        lllivewallpapershimmer = view.findViewById(R.id.lllivewallpapershimmer);
        rvLivewallpaper = view.findViewById(R.id.rvLivewallpaper);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout params from the XML
        // take effect only once the caller adds it to a parent.
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
