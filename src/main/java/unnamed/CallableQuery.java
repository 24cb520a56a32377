/*
 * Performs one lookup of the stored query string against the service backend's data store,
 * readying the backend first.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableQuery implements Callable {
    public final String query;
    public final QueryService service;

    public CallableQuery(QueryService service, String query) {
        this.service = service;
        this.query = query;
    }

    @Override
    public final Object call() {
        this.service.backend.ensureReady();
        DataStore dataStore = this.service.backend.dataStore;
        // The store is read only after ensureReady and is checked before the lookup uses it.
        Components.checkInitialized(dataStore);
        return dataStore.lookup(this.query);
    }
}
