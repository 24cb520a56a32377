/*
 * Builds a user-agent string from a fixed prefix followed by the entries now in a shared registry.
 * The prefix is built at construction from the given product entries. Each entry is written as
 * name/version, with single spaces between entries. The registry's set is copied under its own
 * lock before it is read.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UserAgentBuilder implements UserAgentProvider {
    public final String prefix;
    public final EntryRegistry connectionsHolder;

    @Override
    public final String getUserAgent() {
        // Snapshot the current entries under the set's lock.
        Set<ProductEntry> snapshot;
        EntryRegistry holder = this.connectionsHolder;
        synchronized ((Set) holder.entries) {
            snapshot = Collections.unmodifiableSet(new LinkedHashSet<ProductEntry>((Set) holder.entries));
        }

        // With no registry entries, the prefix is returned alone, with no trailing space.
        if (snapshot.isEmpty()) {
            return prefix;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(' ');

        Set<ProductEntry> current;
        // The registry is copied again here, and it is this second copy that is joined into the
        // result.
        EntryRegistry h = this.connectionsHolder;
        synchronized ((Set) h.entries) {
            current = Collections.unmodifiableSet(new LinkedHashSet<ProductEntry>((Set) h.entries));
        }
        String joined = joinEntries(current);
        sb.append(joined);
        return sb.toString();
    }

    public UserAgentBuilder(Set<ProductEntry> entries, EntryRegistry connectionsHolder) {
        this.prefix = joinEntries(entries);
        this.connectionsHolder = connectionsHolder;
    }

    public static String joinEntries(Set<ProductEntry> entries) {
        StringBuilder sb = new StringBuilder();
        Iterator<ProductEntry> it = entries.iterator();
        while (it.hasNext()) {
            ProductEntry entry = it.next();
            sb.append(entry.name());
            sb.append('/');
            sb.append(entry.version());
            // Spaces go only between entries. For example, entries a/1 and b/2 give "a/1 b/2", and
            // an empty set gives an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
