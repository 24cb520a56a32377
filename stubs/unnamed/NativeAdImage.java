/*
 * Stand-in for the ad SDK's native ad image: drawable is the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public Drawable drawable;
}
