/*
 * Inflates the splash layout and gives the splash screen typed access to its views. inflate finds
 * every child by id on the new root and passes them to the constructor, and getRoot returns that
 * root for display.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The launcher splash: the loading block and the privacy consent panel (tick box, text with its
 * links, continue button).
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout PrivacyContainer;
    @NonNull
    public final RelativeLayout relmain;
    @NonNull
    public final CheckBox BtnCheck;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView actionContinue;

    /**
     * Public, so a caller can also build the binding from views it found itself. The field names
     * keep the spelling of the layout ids, capitals included.
     */
    public ActivitySplashBinding(@NonNull RelativeLayout root, @NonNull LinearLayout PrivacyContainer, @NonNull RelativeLayout relmain,
                                 @NonNull CheckBox BtnCheck, @NonNull TextView privacyText, @NonNull TextView actionContinue) {
        this.root = root;
        this.PrivacyContainer = PrivacyContainer;
        this.relmain = relmain;
        this.BtnCheck = BtnCheck;
        this.privacyText = privacyText;
        this.actionContinue = actionContinue;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        // The cast needs a RelativeLayout at the top of activity_splash. An id missing from the
        // layout still arrives as null despite the @NonNull parameters, since nothing here checks
        // findViewById's result.
        return new ActivitySplashBinding((RelativeLayout) view, view.findViewById(R.id.PrivacyContainer), view.findViewById(R.id.relmain),
                view.findViewById(R.id.BtnCheck), view.findViewById(R.id.privacyText), view.findViewById(R.id.actionContinue));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
