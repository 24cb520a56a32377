/*
 * Stand-in for the ad SDK's native ad image: b is its drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class a52 {
    public Drawable b;
}
