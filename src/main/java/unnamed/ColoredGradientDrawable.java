/*
 * GradientDrawable subclass whose setColor override passes the ARGB color straight to the
 * superclass.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class ColoredGradientDrawable extends GradientDrawable {
    @Override
    public final void setColor(int argb) {
        super.setColor(argb);
    }
}
