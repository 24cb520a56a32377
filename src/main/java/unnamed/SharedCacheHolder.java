/*
 * Process-wide provider of the CacheStore held by a Providers.Holder built from a CacheFactory;
 * initialize fetches that store and initializes it, always returning true.
 */
package unnamed;

public final class SharedCacheHolder implements Provider3 {
    
    public static SharedCacheHolder instance = new SharedCacheHolder();
    public final Providers.Holder lazyHolder;
    
    public SharedCacheHolder() {
        CacheFactory lk = new CacheFactory();
        lazyHolder = new Providers.Holder<>(lk);
    }
    
    @Override
    public final Object get() {
        return (CacheStore) lazyHolder.value;
    }
    
    public static boolean initialize() {
        ((CacheStore) instance.get()).initialize();
        return true;
    }
}
