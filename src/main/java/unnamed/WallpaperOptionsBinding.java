package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The set-wallpaper sheet of the wallpaper pager: home screen, lock screen, both, and cancel.
 */
public final class WallpaperOptionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final TextView home;
    @NonNull
    public final TextView lock;
    @NonNull
    public final TextView homeAndLock;

    private WallpaperOptionsBinding(@NonNull View view) {
        this.root = (RelativeLayout) view;
        this.cancel = view.findViewById(R.id.cancel);
        this.home = view.findViewById(R.id.home);
        this.lock = view.findViewById(R.id.lock);
        this.homeAndLock = view.findViewById(R.id.homeAndLock);
    }

    @NonNull
    public static WallpaperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return new WallpaperOptionsBinding(inflater.inflate(R.layout.wallpaper_options, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
