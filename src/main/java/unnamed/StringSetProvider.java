/*
 * A SignalSource that reports a set of strings as a signal of type 8.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class StringSetProvider implements SignalSource {

    public final Set values;

    public StringSetProvider(Set values) {
        this.values = values;
    }

    @Override
    public final int getType() {
        return 8;
    }

    @Override
    public final PendingValue getSignal() {
        // Each call copies the set into a new list, so later changes to the set do not affect a
        // value already returned.
        ArrayList arrayList = new ArrayList();
        for (String value : (Set<String>) this.values) {
            arrayList.add(value);
        }
        // The value is completed at once, since no asynchronous work is needed.
        return PendingValues.completed(new ValueListSignal(arrayList, 0));
    }
}
