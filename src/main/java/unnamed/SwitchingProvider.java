/*
 * Factory that builds a new ListenerWithExecutor on every get call, pairing whatever the stored
 * provider returns with the default ad executor.
 */
package unnamed;

// Switching provider implementation
public final class SwitchingProvider implements ServiceFactory {
    public final Object module;
    public final Provider2 provider;
    public final int id;

    public SwitchingProvider(Object module, Provider2 provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Id 0 expects a PrimaryListener; every other id, not just 1, expects a SecondaryListener,
        // and a mismatch throws ClassCastException.
        switch (id) {
            case 0:
                return new ListenerWithExecutor((PrimaryListener) provider.get(), AdExecutors.defaultExecutor);
            default:
                return new ListenerWithExecutor((SecondaryListener) provider.get(), AdExecutors.defaultExecutor);
        }
    }
}
