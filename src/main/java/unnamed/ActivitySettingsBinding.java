/*
 * Holds the settings screen's views for the code that found them. This binding has no inflate
 * method, so the caller must look up every view in its own layout and pass them all to the public
 * constructor. Every parameter is @NonNull, so each view has to exist before the binding is made,
 * and getRoot returns the root that was passed in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The settings screen's rows, back button and version text, which SettingsActivity has found in
 * activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The view getRoot returns. It should be the tree the other fields were found in, because
     * nothing here checks that they belong to it.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout favourite;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final RelativeLayout language;
    @NonNull
    public final RelativeLayout liveWallpaper;
    @NonNull
    public final RelativeLayout myCreation;
    @NonNull
    public final RelativeLayout mynameRingtone;
    @NonNull
    public final RelativeLayout privacyPolicy;
    @NonNull
    public final RelativeLayout rate;
    @NonNull
    public final RelativeLayout record;
    @NonNull
    public final RelativeLayout ringtone;
    @NonNull
    public final RelativeLayout share;
    @NonNull
    public final TextView versionCode;
    @NonNull
    public final RelativeLayout wallpaper;

    /**
     * Fifteen views in a fixed order that follows the fields. All but back and versionCode are
     * RelativeLayout, so two swapped rows still compile and end up wired to the wrong fields.
     */
    public ActivitySettingsBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
            @NonNull RelativeLayout favourite, @NonNull RelativeLayout feedback,
            @NonNull RelativeLayout language, @NonNull RelativeLayout liveWallpaper,
            @NonNull RelativeLayout myCreation, @NonNull RelativeLayout mynameRingtone,
            @NonNull RelativeLayout privacyPolicy, @NonNull RelativeLayout rate,
            @NonNull RelativeLayout record, @NonNull RelativeLayout ringtone, @NonNull RelativeLayout share,
            @NonNull TextView versionCode, @NonNull RelativeLayout wallpaper) {
        this.root = root;
        this.back = back;
        this.favourite = favourite;
        this.feedback = feedback;
        this.language = language;
        this.liveWallpaper = liveWallpaper;
        this.myCreation = myCreation;
        this.mynameRingtone = mynameRingtone;
        this.privacyPolicy = privacyPolicy;
        this.rate = rate;
        this.record = record;
        this.ringtone = ringtone;
        this.share = share;
        this.versionCode = versionCode;
        this.wallpaper = wallpaper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
