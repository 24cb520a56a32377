/*
 * Runnable whose work is chosen by taskType, with target cast to the type that work needs. Type 0
 * tells a StubAdService listener that the load failed, type 2 retries fetching a deferred deep
 * link, and any other value sends storage consent settings to the measurement service.
 */
package unnamed;

import android.os.RemoteException;

public final class DelayedTask implements Runnable {

    public final int taskType;
    public Object target;


    public DelayedTask(Object target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                AdLoadCallback adListener = ((StubAdService) this.target).adListener;
                if (adListener != null) {
                    try {
                        // Error code 1 is passed to the listener. A RemoteException is only
                        // logged.
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdSdkLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;

            case 2:
                MeasurementEngine engine = (MeasurementEngine) this.target;
                engine.checkOnWorkerThread();
                if (!engine.getPrefs().deepLinkRetrieved.get()) {
                    // The stored count goes up before the limit check. Runs that read 0 through 4
                    // schedule a fetch. The sixth run reads 5 and marks the link as retrieved,
                    // which stops further tries.
                    long attempts = engine.getPrefs().deepLinkRetryCount.get();
                    engine.getPrefs().deepLinkRetryCount.set(1 + attempts);
                    if (attempts >= 5) {
                        engine.getLog().warning.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        engine.getPrefs().deepLinkRetrieved.set(true);
                    } else {
                        if (engine.deepLinkTask == null) {
                            // The fetch task is created once, reused, and scheduled with no delay.
                            engine.deepLinkTask = new DeferredDeepLinkTask(engine, (MeasurementHost) engine.host);
                        }
                        engine.deepLinkTask.schedule(0);
                    }
                } else {
                    engine.getLog().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                }
                break;

            default:
                MeasurementServiceClient client = (MeasurementServiceClient) this.target;
                MeasurementService service = client.service;
                // With no connected service the settings are dropped after logging. The idle timer
                // is reset only after a successful send.
                if (service == null) {
                    client.getLog().error.log("Failed to send storage consent settings to service");
                } else {
                    try {
                        service.sendConsentSettings(client.buildAppInfo(false));
                        client.resetIdleTimer();
                    } catch (RemoteException e2) {
                        client.getLog().error.log("Failed to send storage consent settings to the service", e2);
                    }
                }
                break;
        }
    }
}
