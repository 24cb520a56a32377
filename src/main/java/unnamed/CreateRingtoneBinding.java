/*
 * Finds every view of the create_ringtone layout by id once, so the screen reads fields instead of
 * searching for views. inflate passes no parent, so the root gets no parent layout params until it
 * is attached. getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The name-ringtone screen: prefix, name and phrase fields, the volume slider, the create button
 * and the native ad.
 */
public final class CreateRingtoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RelativeLayout adsLayout;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final TextView preTitle;
    /**
     * A TextView, not an editable field, so the user does not type the prefix here.
     */
    @NonNull
    public final TextView prefixText;
    @NonNull
    public final TextView nameTitle;
    /**
     * The only EditText on the screen; the prefix and the phrase are plain TextViews.
     */
    @NonNull
    public final EditText nameText;
    @NonNull
    public final TextView postTitle;
    /**
     * Like the prefix, the phrase is a TextView, not an input field.
     */
    @NonNull
    public final TextView phraseText;
    @NonNull
    public final TextView progressTitle;
    @NonNull
    public final SeekBar volumeSeekBar;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView sendButton;

    public CreateRingtoneBinding(@NonNull View view) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        this.root = (LinearLayout) view;
        this.adsLayout = view.findViewById(R.id.adsLayout);
        // The native ad view sits inside the layout like any other child, so the screen reaches it
        // through this field.
        this.nativeAdView = view.findViewById(R.id.nativeAdView);
        this.preTitle = view.findViewById(R.id.preTitle);
        this.prefixText = view.findViewById(R.id.prefixText);
        this.nameTitle = view.findViewById(R.id.nameTitle);
        this.nameText = view.findViewById(R.id.nameText);
        this.postTitle = view.findViewById(R.id.postTitle);
        this.phraseText = view.findViewById(R.id.phraseText);
        this.progressTitle = view.findViewById(R.id.progressTitle);
        this.volumeSeekBar = view.findViewById(R.id.volumeSeekBar);
        this.volumeText = view.findViewById(R.id.volumeText);
        this.sendButton = view.findViewById(R.id.sendButton);
    }

    @NonNull
    public static CreateRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false returns the inflated root itself, which the
        // constructor then casts.
        return new CreateRingtoneBinding(inflater.inflate(R.layout.create_ringtone, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
