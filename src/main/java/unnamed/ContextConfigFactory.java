/*
 * Builds a PrefsStore from an application context and the store name in the current config. Both
 * are read from the providers on each get call, so every call returns a new store. The providers
 * must be an ApplicationContextProvider and a ConfigProvider, or the casts fail.
 */
package unnamed;

import android.content.Context;

public final class ContextConfigFactory implements ServiceFactory {
    public final InstanceProvider contextProvider;
    public final InstanceProvider configProvider;

    public ContextConfigFactory(InstanceProvider contextProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final PrefsStore get() {
        Context ctx = ((ApplicationContextProvider) this.contextProvider).getContext();
        String storeName = ((ConfigProvider) this.configProvider).getConfig().storeName;
        return new PrefsStore(ctx, storeName);
    }
}
