/*
 * Binder proxy for the client telemetry service, fixed to that service's interface descriptor
 * string.
 */
package unnamed;

import android.os.IBinder;

public final class ClientTelemetryProxy extends BaseBinderProxy {
    public ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
