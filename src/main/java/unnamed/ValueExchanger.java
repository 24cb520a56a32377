package unnamed;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

// Hands out the stored value once and then clears it; the offered value is ignored.
public final class ValueExchanger<V> extends Exchanger<V> {

    public V value;

    @Override
    public final V exchange(V x) {
        // Each stored value is handed out once; a second call gets null and never blocks.
        try {
            return value;
        } finally {
            value = null;
        }
    }

    @Override
    public final V exchange(V x, long timeout, TimeUnit unit) {
        return exchange(value);
    }
}
