/*
 * A ServiceFactory that builds a new NativeAdViewContext each time get is called. It combines a
 * shared executor, a container from the holder provider, a Context and a settings set.
 */
package unnamed;

import android.content.Context;

public final class NativeAdViewProvider implements ServiceFactory {
    public final Provider2 holderProvider;
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;

    public NativeAdViewProvider(Provider2 holderProvider, Provider2 contextProvider, Provider2 settingsProvider) {
        this.holderProvider = holderProvider;

        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor executor = ExecutorHolder.instance;
        Checks.checkNotNull(executor);
        // The casts need holderProvider to be a ContainerProvider and settingsProvider to be a
        // SetProvider; any other Provider2 throws ClassCastException.
        return new NativeAdViewContext(executor, ((ContainerProvider) this.holderProvider).module.container, (Context) this.contextProvider.get(), ((SetProvider) this.settingsProvider).get());
    }
}
