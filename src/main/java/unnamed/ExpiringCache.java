/*
 * TaskProvider that caches the promise from a delegate provider for a fixed time to live. On each
 * call it reuses the cached entry until that entry's expiry time passes on the time source, then
 * asks the delegate again and stores the new entry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringCache implements TaskProvider {
    public final AtomicReference cache = new AtomicReference();
    public final TimeSource timeSource;
    public final TaskProvider delegate;
    public final long ttlMillis;

    public ExpiringCache(TaskProvider taskProvider, long ttlMillis, TimeSource timeSource) {
        this.timeSource = timeSource;
        this.delegate = taskProvider;
        this.ttlMillis = ttlMillis;
    }

    @Override
    public final int getKey() {
        return 16;
    }

    @Override
    public final Promise provide() {
        CachedEntry entry = (CachedEntry) this.cache.get();
        // Rebuild when nothing is cached yet or the cached entry has expired.
        if (entry == null || entry.expiresAt < entry.timeSource.elapsedTime()) {
            // The new entry gets its expiry from ttlMillis and the same time source that the next
            // check reads.
            entry = new CachedEntry(this.delegate.provide(), this.ttlMillis, this.timeSource);
            this.cache.set(entry);
        }
        return entry.future;
    }
}
