/*
 * Has no inflate method; it only wraps the views it is given, and getRoot returns the
 * RelativeLayout passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the crop screen's views, which New_CropWallpaperActivity has already looked up.
 */
public final class ActivityCropWallpaperBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final CropImageView ivCrop;
    @NonNull
    public final ImageView ivDone;

    /**
     * Each argument is stored unchanged in a final field, so a binding never switches to other
     * views after it is built.
     */
    public ActivityCropWallpaperBinding(@NonNull RelativeLayout root, @NonNull CropImageView ivCrop, @NonNull ImageView ivDone) {
        this.root = root;
        this.ivCrop = ivCrop;
        this.ivDone = ivDone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
