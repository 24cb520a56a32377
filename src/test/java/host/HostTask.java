/*
 * Flags that an activity called finishAffinity so AppHost can close the rest, while the shadow
 * still records this activity's own finish.
 */
package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The activity manager's part of Activity.finishAffinity, which Robolectric's own shadow leaves
 * out: the activities below the caller in its task (the app's one task) finish with it. AppHost
 * closes them as it follows the app. Registered in robolectric.properties.
 */
@Implements(Activity.class)
public class HostTask extends ShadowActivity {
    /** Set when an activity has asked to finish its task's activities, until AppHost closes them. */
    static boolean finishingAffinity;

    @Implementation
    @Override
    protected void finishAffinity() {
        super.finishAffinity();
        // Static, and nothing in this class resets it, so it stays set across activities.
        finishingAffinity = true;
    }
}
