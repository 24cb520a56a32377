/*
 * Each get call wraps the provider's current object in an ExecutorBoundListener on the background
 * executor; kind 0 casts it to AdEventForwarder, and any other kind casts it to
 * AdLifecycleListener.
 */
package unnamed;

public final class ProviderFactory implements ServiceFactory {

    public final int kind;
    public final Object source;
    public final Provider2 provider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ExecutorBoundListener((AdEventForwarder) this.provider.get(), AdExecutors.BACKGROUND);
            default:
                return new ExecutorBoundListener((AdLifecycleListener) this.provider.get(), AdExecutors.BACKGROUND);
        }
    }

    public ProviderFactory(Object source, Provider2 provider, int kind) {
        this.kind = kind;
        this.source = source;
        this.provider = provider;
    }
}
