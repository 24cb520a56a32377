/*
 * Implements TaskProvider by handing a new ProviderTask, built around this provider, to
 * executor.submit and returning the Promise it gets back.
 */
package unnamed;

import android.content.Context;

/**
 * Submits its task to the given executor. getType returns this provider's code.
 */
public final class SdkInfoTaskProvider  implements TaskProvider {
    public final Context context;
    public final Executor2 executor;
    public final RequestConfig settings;
    public final SdkInfo collector;

    public SdkInfoTaskProvider(Context context, Executor2 executor, RequestConfig settings, SdkInfo collector) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.collector = collector;
    }

    @Override
    public final int getType() {
        // Fixed for every instance.
        return 53;
    }

    @Override
    public final Promise createTask() {
        // Each call submits a fresh task; ProviderTask receives this provider, so context,
        // settings and collector are reachable from it.
        return this.executor.submit(new ProviderTask(this, 0));
    }

}
