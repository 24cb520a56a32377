/*
 * A deferred task that holds its arguments until execute. It then passes the request id, target
 * text and label to the registry's prefs updater.
 */
package unnamed;

import android.content.Context;

public final class PrefsUpdateTask implements DeferredTask {
    public final Context context;
    public final RequestInfo requestInfo;
    public final RequestSpec request;
    public final RequestSettings settings;

    public PrefsUpdateTask(Context context, RequestInfo requestInfo, RequestSpec request, RequestSettings settings) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.request = request;
        this.settings = settings;
    }

    @Override
    public final void execute() {
        // request.target must be non-null here, since toString is called on it directly.
        ServiceRegistry.instance.prefsUpdater.update(this.context, this.requestInfo.id, this.request.target.toString(), this.settings.label);
    }
}
