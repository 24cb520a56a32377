/*
 * Wires the menu icon to the home screen's drawer layout through its binding, so the binding must
 * be set before the first tap.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's menu icon: it opens the drawer.
 */
public final class DrawerImageClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public DrawerImageClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // START is the leading edge: the left side in left-to-right layouts and the right side in
        // right-to-left ones.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
