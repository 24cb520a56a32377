/*
 * A static helper: makeText returns a plain toast and ignores kind, and the caller still has to
 * show it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The settings screen's toasts: the message as a toast of the given length. The kind (0 a note,
 * 1 a done action) is not drawn apart here.
 */
public final class CustomToast {
    private CustomToast() {
    }

    public static Toast makeText(Context context, String message, int duration, int kind) {
        return Toast.makeText(context, message, duration);
    }
}
