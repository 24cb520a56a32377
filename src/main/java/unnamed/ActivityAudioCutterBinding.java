/*
 * Inflates activity_audio_cutter once and exposes its views as final public fields, so the cutter
 * screen gets the waveform, markers, time labels and save button from one holder instead of
 * looking them up itself. getRoot returns the LinearLayout that inflate produced.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter.WaveformView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The cutter editor: the waveform with its start and end markers, the times they stand at, and
 * the save button. The markers are typed by their common base, so either marker view compares
 * itself with them.
 */
public final class ActivityAudioCutterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final WaveformView waveformView;
    /**
     * Declared as AppCompatImageView, so the layout may put any view of that type at this id.
     */
    @NonNull
    public final AppCompatImageView startMarker;
    @NonNull
    public final AppCompatImageView endMarker;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView saveButton;

    /**
     * Public so views found elsewhere can be wrapped without inflating; every argument is stored
     * unchanged in a final field.
     */
    public ActivityAudioCutterBinding(@NonNull LinearLayout root, @NonNull WaveformView waveformView, @NonNull AppCompatImageView startMarker,
                                      @NonNull AppCompatImageView endMarker, @NonNull TextView startText, @NonNull TextView endText,
                                      @NonNull TextView saveButton) {
        this.root = root;
        this.waveformView = waveformView;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.startText = startText;
        this.endText = endText;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityAudioCutterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must attach getRoot, and the
        // layout's top element must be a LinearLayout for the cast.
        View view = inflater.inflate(R.layout.activity_audio_cutter, null, false);
        // Arguments follow the constructor's order; swapping two of the same type, such as
        // startText and endText or the two markers, would compile but bind the wrong view. Any id
        // missing from the layout gives null for that field.
        return new ActivityAudioCutterBinding((LinearLayout) view, view.findViewById(R.id.waveformView), view.findViewById(R.id.startMarker),
                view.findViewById(R.id.endMarker), view.findViewById(R.id.startText), view.findViewById(R.id.endText),
                view.findViewById(R.id.saveButton));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout on every call.
        return root;
    }
}
