/*
 * Taps every operator tile on the caller tune screen and checks that the detail screen shows that
 * operator's name and logo. It goes back after each tile so the next one is tapped from the list.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Callertune;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CallertuneActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void eachOperatorOpensTheScreenWithItsLogoAndName() {
        // The three arrays are read in step by index: tile view id, expected name, expected logo
        // drawable. All three must stay the same length and order, twelve entries each.
        String[] tiles = {"aircec", "Airtel", "bsnl", "docomo", "idea", "loop", "vodafone", "mts", "reliance", "telenor", "videcon", "virgin"};
        String[] names = {"Aircel", "Airtel", "Bsnl", "Docomo", "Idea", "loop", "Vodafone", "Mts", "Reliance", "Telenor", "Videocon", "Virgin"};
        int[] logos = {R.drawable.aircel, R.drawable.airtel, R.drawable.bsnl, R.drawable.docomo, R.drawable.idea, R.drawable.loop,
                R.drawable.vodafone, R.drawable.mts, R.drawable.reliance, R.drawable.telenor, R.drawable.videocon, R.drawable.virgin};
        host.start(CallertuneActivity.class);
        for (int i = 0; i < tiles.length; i++) {
            host.click(host.byId(tiles[i]));
            SimSetCallertuneActivity screen = (SimSetCallertuneActivity) host.current();
            assertEquals(names[i], ((TextView) screen.findViewById(R.id.simname)).getText().toString());
            // Compares the resource the shown drawable was created from, not its pixels.
            assertEquals(logos[i], shadowOf(((ImageView) screen.findViewById(R.id.simImg)).getDrawable()).getCreatedFromResId());
            host.back();
        }
    }
}
