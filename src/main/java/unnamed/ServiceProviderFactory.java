/*
 * Builds one of three objects, chosen by the kind set at construction, from the stored providers
 * on each get call. Kind 0 makes a ContextReporter from a context, SDK info and request config.
 * Kind 1 wraps a signal source in a SignalTask on the shared background executor. Any other kind
 * builds a signal set from a collector. The two-argument constructor always picks the set branch.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceProviderFactory implements ServiceFactory {
    public final int kind;
    public final Provider2 first;
    public final Provider2 second;
    public final Object supplier;

    public ServiceProviderFactory(AdapterBase adapterBase,Provider2 dynamicModuleListProvider1) {
        this.kind = 2;
        // The empty set stored in second is never read by the set branch, which uses only first.
        SetProvider referenceMarker = EmptyProviders.EMPTY_SET;
        this.supplier = adapterBase;
        this.first = dynamicModuleListProvider1;
        this.second = referenceMarker;
    }

    public ServiceProviderFactory(Provider2 instanceProvider,Provider2 backendRegistryProvider,Provider2 workSchedulerConfigProvider,int kind) {
        this.kind = kind;
        this.first = instanceProvider;
        this.second = backendRegistryProvider;
        this.supplier = workSchedulerConfigProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first.get();
                SdkInfo sdkInfo = ((SdkInfoProvider) this.second).get();
                RequestConfig config = ((ConfigProvider) this.supplier).get();
                return new ContextReporter(context, sdkInfo, config);
            case 1:
                Object obj = (SignalSource) this.first.get();
                BackgroundExecutor executor = ExecutorPool.BACKGROUND;
                NullChecks.checkNotNull(executor);
                CachedSignalSource cached = (CachedSignalSource) ((Provider2) this.supplier).get();
                Flag flag = FlagDefinitions.useCachedSignalSource;
                // When the flag is true the cached source is used, otherwise the plain one. Both
                // sources are fetched before the choice is made.
                Object source = true == ((Boolean) ClientConfig.INSTANCE.flags.get(flag)).booleanValue() ? cached : obj;
                SignalTask signalTask = new SignalTask(source, executor);
                return signalTask;
            default:
                SignalCollector collector = (SignalCollector) this.first.get();
                BackgroundExecutor executor2 = ExecutorPool.BACKGROUND;
                NullChecks.checkNotNull(executor2);
                Set signals = AdapterBase.createSignalSet(collector, executor2);
                // The executor and the set are null-checked so a missing value fails here.
                NullChecks.checkNotNull(signals);
                Set set = signals;
                return set;
        }
    }
}
