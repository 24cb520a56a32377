/*
 * Produces a config fetch as a Promise. When the skip flag is set, it returns an already completed
 * null result. Otherwise it starts the loader and maps the loader's result through
 * ConfigResultMapper on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFetchTask implements TaskProvider {
    public final Executor executor;
    public final ConfigLoader loader;

    @Override
    public final Promise fetchConfig() {
        ConfigFlag flag = ConfigFlags.SKIP_CONFIG_FETCH;
        if (((Boolean) FlagStore.INSTANCE.reader.read(flag)).booleanValue()) {
            return FutureUtils.immediate(null);
        }
        ConfigLoader fetch = loader;
        Executor exec = executor;
        return FutureUtils.transform(fetch.load(), ConfigResultMapper.INSTANCE, exec);
    }

    @Override
    public final int priority() {
        return 10;
    }

    public ExecutorFetchTask(Executor executor, ConfigLoader loader) {
        this.executor = executor;
        this.loader = loader;
    }
}
