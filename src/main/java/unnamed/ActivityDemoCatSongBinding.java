/*
 * Inflates activity_demo_cat_song and looks up its children in a private constructor, so inflate
 * is the only way to get a binding, and each binding holds its own new view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The category songs screen (activity_demo_cat_song): back, one tab a category, the pages of
 * ringtones, and the message shown in their place when they cannot be had.
 */
public final class ActivityDemoCatSongBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView tvMessage;

    /**
     * The root cast needs the layout's top element to be a LinearLayout; each lookup yields null
     * if its id is absent.
     */
    private ActivityDemoCatSongBinding(@NonNull View view) {
        this.root = (LinearLayout) view;
        this.ivBack = view.findViewById(R.id.ivBack);
        this.tabLayout = view.findViewById(R.id.tabLayout);
        this.viewPager = view.findViewById(R.id.viewPager);
        this.tvMessage = view.findViewById(R.id.tvMessage);
    }

    @NonNull
    public static ActivityDemoCatSongBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is built with no parent and not attached; the caller must attach getRoot.
        return new ActivityDemoCatSongBinding(inflater.inflate(R.layout.activity_demo_cat_song, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
