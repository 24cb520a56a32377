/*
 * Keeps CacheServiceManager's cacheService in step with the connector. The service is cleared when
 * the connection is suspended and fetched from the connector when it connects. Each change is made
 * under the manager's lock and followed by notifyAll, so threads waiting on that lock can check
 * again.
 */
package unnamed;

import android.os.DeadObjectException;

public final class ServiceConnectionListener implements ServiceConnector.ConnectionCallbacks {
    
    public final CacheServiceManager manager;
    
    public ServiceConnectionListener(CacheServiceManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onSuspended(int i) {
        synchronized (this.manager.lock) {
            this.manager.cacheService = null;
            this.manager.lock.notifyAll();
        }
    }
    
    @Override
    public final void onConnected() {
        synchronized (this.manager.lock) {
            try {
                if (this.manager.connector != null) {
                    this.manager.cacheService = (CacheService) this.manager.connector.getService();
                }
            } catch (DeadObjectException e) {
                AdSdkLog.e("Unable to obtain a cache service instance.", e);
                CacheServiceManager.onServiceUnavailable(this.manager);
            }
            this.manager.lock.notifyAll();
        }
    }
}
