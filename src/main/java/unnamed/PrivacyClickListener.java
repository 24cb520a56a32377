/*
 * Every click starts a VIEW intent for a fixed address, and the system picks the app that opens
 * it; the clicked view is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy in the browser.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")));
    }
}
