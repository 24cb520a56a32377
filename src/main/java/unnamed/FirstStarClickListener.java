/*
 * Drives the star rating sheet: each star's listener passes its own count to the shared static
 * show. show repaints the star row, the emoji and the title, and switches between the feedback
 * form and the store-rating button. This listener's count is 1.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The rate sheet's first star; show() is what every star does with its count.
 */
public final class FirstStarClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final TextView title;
    public final EditText feedback;
    public final RelativeLayout submit;
    public final RelativeLayout rate;
    public final ImageView emoji;
    public final ImageView[] stars;

    public FirstStarClickListener(DemoFirstPlayerActivity activity, TextView title, EditText feedback, RelativeLayout submit,
                                  RelativeLayout rate, ImageView emoji, ImageView... stars) {
        this.activity = activity;
        this.title = title;
        this.feedback = feedback;
        this.submit = submit;
        this.rate = rate;
        this.emoji = emoji;
        this.stars = stars;
    }

    @Override
    public void onClick(View view) {
        // Here rate comes before feedback, unlike in the constructor.
        show(1, title, rate, feedback, submit, emoji, stars);
    }

    /**
     * Fills the first count stars. Three stars or fewer ask what to do better (the feedback field
     * and its submit button); four or five offer the store rating instead.
     */
    public static void show(int count, TextView title, RelativeLayout rate, EditText feedback, RelativeLayout submit,
                            ImageView emoji, ImageView... stars) {
        for (int i = 0; i < stars.length; i++) {
            // Indexes below count are filled; with count 4 and five stars, indexes 0 to 3 are on
            // and 4 is off.
            stars[i].setImageResource(i < count ? R.drawable.star_on : R.drawable.star_off);
        }
        // One or two stars give the sad emoji, three the neutral one, and four or more the happy
        // one.
        emoji.setImageResource(count <= 2 ? R.drawable.emoji_sad : count == 3 ? R.drawable.emoji_neutral : R.drawable.emoji_happy);
        // Three is the cutoff: 3 still shows the feedback form, while 4 shows the rate button.
        boolean low = count <= 3;
        title.setText(low ? R.string.rate_tell_us : R.string.rate_thanks);
        feedback.setVisibility(low ? View.VISIBLE : View.GONE);
        submit.setVisibility(low ? View.VISIBLE : View.GONE);
        // rate is always the opposite of feedback and submit, so exactly one of the two paths is
        // visible.
        rate.setVisibility(low ? View.GONE : View.VISIBLE);
    }
}
