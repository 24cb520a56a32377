/*
 * Listener that only logs banner clicks, at error level, under the tag TAG.
 */
package unnamed;

import android.util.Log;

public final class BannerAdListener extends AdapterBase {

    @Override
    public final void onAdClicked() {
        Log.e("TAG", "onAdClicked: BannerFragment");
    }
}
