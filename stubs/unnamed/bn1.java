/*
 * Stand-in for the ad SDK's task that makes a native ad loader builder.
 */
package unnamed;

import android.content.Context;

public final class bn1 {
    public bn1(hn1 client, Context context, String adUnitId, x12 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new co1();
    }
}
