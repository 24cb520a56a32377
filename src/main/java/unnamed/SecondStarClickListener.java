/*
 * Holds the rate sheet's views and, on a click, passes them with the rating 2 to
 * FirstStarClickListener.show, which does all the drawing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The rate sheet's second star: 2 stars (see FirstStarClickListener.show).
 */
public final class SecondStarClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final TextView title;
    public final RelativeLayout rate;
    public final EditText feedback;
    public final RelativeLayout submit;
    public final ImageView emoji;
    /**
     * All stars of the sheet, in the order the caller passes them; show gets the whole array, not
     * only the stars up to this one.
     */
    public final ImageView[] stars;

    public SecondStarClickListener(DemoFirstPlayerActivity activity, TextView title, RelativeLayout rate, EditText feedback,
                              RelativeLayout submit, ImageView emoji, ImageView... stars) {
        this.activity = activity;
        this.title = title;
        this.rate = rate;
        this.feedback = feedback;
        this.submit = submit;
        this.emoji = emoji;
        this.stars = stars;
    }

    @Override
    public void onClick(View view) {
        // Only the number 2 belongs to this listener; everything else is forwarded as it was given
        // at construction.
        FirstStarClickListener.show(2, title, rate, feedback, submit, emoji, stars);
    }
}
