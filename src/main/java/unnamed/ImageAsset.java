/*
 * Abstract image description that exposes a drawable, a scale and a URI. Width and height return
 * -1 unless a subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

@Deprecated
public abstract class ImageAsset {
    @NonNull
    public abstract Drawable getDrawable();

    public abstract double getScale();

    @NonNull
    public abstract Uri getUri();

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }
}
