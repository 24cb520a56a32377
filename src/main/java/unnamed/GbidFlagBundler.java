/*
 * Writes its fixed isGbid value into each Bundle it receives, under the key is_gbid.
 */
package unnamed;

import android.os.Bundle;

public final class GbidFlagBundler implements ValueConsumer {
    public final boolean isGbid;

    /**
     * The argument must be a Bundle; any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Bundle) obj).putBoolean("is_gbid", this.isGbid);
    }

    public GbidFlagBundler(boolean isGbid) {
        this.isGbid = isGbid;
    }
}
