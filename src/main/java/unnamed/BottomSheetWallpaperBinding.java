/*
 * Inflates the set-wallpaper sheet layout and gives its caller the close button and the three
 * choice buttons as fields. The caller attaches the listeners and shows the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The set-wallpaper sheet: home screen, lock screen, both, and close.
 */
public final class BottomSheetWallpaperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView homeButton;
    @NonNull
    public final TextView lockButton;
    @NonNull
    public final TextView allButton;

    /**
     * Public, so a binding can also be built from views that other code found.
     */
    public BottomSheetWallpaperBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton, @NonNull TextView homeButton,
                                       @NonNull TextView lockButton, @NonNull TextView allButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
        this.lockButton = lockButton;
        this.allButton = allButton;
    }

    @NonNull
    public static BottomSheetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params take effect only once the
        // caller adds the root to a container.
        View view = inflater.inflate(R.layout.bottom_sheet_wallpaper, null, false);
        // The root must be a LinearLayout or the cast throws. An id missing from
        // bottom_sheet_wallpaper arrives as null despite the @NonNull parameters.
        return new BottomSheetWallpaperBinding((LinearLayout) view, view.findViewById(R.id.closeButton),
                view.findViewById(R.id.homeButton), view.findViewById(R.id.lockButton), view.findViewById(R.id.allButton));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
