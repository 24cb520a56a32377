/*
 * Builds a ListenerExecutorPair on each create call. It takes a listener from the wrapped provider
 * and pairs it with an executor chosen by kind.
 */
package unnamed;

public final class SourceProviderFactory implements ServiceFactory {
    public final Object source;
    public final Provider2 factory;

    @Override
    public final Object create() {
        // Kind 1 casts to SecondaryListener and uses the alternate executor. Kind 0 casts to
        // PrimaryListener, and any other value casts to ThirdListener; both use the standard
        // executor. A provider that returns the wrong type throws ClassCastException.
        switch (this.kind) {
            case 1: {
                SecondaryListener listener = (SecondaryListener) factory.create();
                return new ListenerExecutorPair(listener, ExecutorChoices.alternate);
            }
            case 0: {
                PrimaryListener listener = (PrimaryListener) factory.create();
                return new ListenerExecutorPair(listener, ExecutorChoices.standard);
            }
            default: {
                ThirdListener listener = (ThirdListener) factory.create();
                return new ListenerExecutorPair(listener, ExecutorChoices.standard);
            }
        }
    }

    public SourceProviderFactory(Object source, Provider2 factory, int kind) {
        this.kind = kind;
        this.source = source;
        this.factory = factory;
    }

    public final int kind;
}
