/*
 * Process-wide provider, reached through the static instance, that returns the ContactStore held
 * in a Providers.Holder built from a StoreFactory.
 */
package unnamed;

public final class SharedContactStoreHolder implements Provider3 {
    
    public static SharedContactStoreHolder instance = new SharedContactStoreHolder();
    public final Providers.Holder lazyHolder;
    
    public SharedContactStoreHolder() {
        StoreFactory zk = new StoreFactory();
        lazyHolder = new Providers.Holder<>(zk);
    }
    
    @Override
    public final Object get() {
        return (ContactStore) lazyHolder.value;
    }
}
