/*
 * Sets a text view's color to the white resource whenever the watched text changes. The before and
 * after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

public final class TextColorWatcher implements TextWatcher {

    public final TextView textView;
    public final DemoFirstPlayerActivity activity;

    public TextColorWatcher(DemoFirstPlayerActivity activity,TextView textView) {
        this.activity=activity;
        this.textView=textView;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs once per change, so typing ten characters sets the color ten times. The changed
        // text itself is ignored.
        textView.setTextColor(activity.getResources().getColor(R.color.white));

    }
    @Override
    public void afterTextChanged(Editable editable) {

    }


}
