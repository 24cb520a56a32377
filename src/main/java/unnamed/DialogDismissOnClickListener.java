/*
 * action decides how target is cast. For 2 it must be New_WallpaperActivity, whose nsMain scroll
 * view jumps to the top. For any other value it must be a Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

/**
 * 2: the wallpaper screen's arrow scrolls its content back to the top (the arrow then hides).
 * Any other value: closes the dialog it is given.
 */
public final class DialogDismissOnClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DialogDismissOnClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Exactly 2 picks the scroll; every other number, such as 0 or 1, dismisses the dialog.
        if (action == 2) {
            ((New_WallpaperActivity) target).binding.nsMain.scrollTo(0, 0);
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
