/*
 * A shared, stateless Consumer that casts each accepted value to a Bundle and does nothing else
 * with it.
 */
package unnamed;

import android.os.Bundle;

public final class BundleConsumer implements Consumer {
    public static final BundleConsumer INSTANCE = new BundleConsumer();

    @Override
    public final void accept(Object value) {
        Bundle bundle = (Bundle) value;
    }
}
