/*
 * Factory whose get builds one of five object types, chosen by the stored type code, and creates a
 * new object on each call. Each case casts the providers to the types it needs, so a provider of
 * any other type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class SwitchingFactory implements ServiceFactory {
    public final int type;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public SwitchingFactory(Provider2 firstProvider, Provider2 secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Type 0 takes a request component from the first provider and a config created by
                // the second provider.
                return new ConfiguredRequest((RequestComponent) this.firstProvider.get(), ((ConfigProvider) this.secondProvider).create());
            case 1: {
                ClientInfo clientInfo = (ClientInfo) this.firstProvider.get();
                // Types 1, 3 and the default all use the shared background executor, checked with
                // requireProvided before use.
                TaskExecutor executor = AdExecutors.background;
                Checks.requireProvided(executor);
                // Type 1 does not use the second provider.
                return new ClientInfoTask(clientInfo, executor);
            }
            case 2:
                return new RendererManager(((RendererPoolProvider) this.firstProvider).get(), ((RenderSettingsProvider) this.secondProvider).get());
            case 3: {
                TaskExecutor executor = AdExecutors.background;
                Checks.requireProvided(executor);
                // Type 3 does not use the first provider.
                return new ExecutorFetchTask(executor, (FetchConfig) this.secondProvider.get());
            }
            // Any other code, including negative values, builds a ContextTask from the background
            // executor and the second provider's context.
            default: {
                TaskExecutor executor = AdExecutors.background;
                Checks.requireProvided(executor);
                Context context = ((ApplicationContextProvider) this.secondProvider).create();
                return new ContextTask(executor, context);
            }
        }
    }
}
