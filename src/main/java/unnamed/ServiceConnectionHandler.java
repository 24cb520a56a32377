/*
 * Once a service client connects, sends a single request built from the RequestProvider as
 * transaction 2 and then disconnects. One lock guards the connectionStarted flag and the
 * disconnect path, so a concurrent disconnect call cannot interleave with the send.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import androidx.annotation.NonNull;

public final class ServiceConnectionHandler implements ServiceConnector.ConnectionCallbacks, ServiceConnector.ConnectionFailedListener {
    public final Object lock = new Object();
    public final RequestProvider callbacks;
    public final GmsServiceClient client;

    public boolean ready;
    public boolean connectionStarted;

    public ServiceConnectionHandler(@NonNull Context context, @NonNull Looper looper,
                                    @NonNull RequestProvider performExtractionCallback) {
        this.ready = false;
        this.connectionStarted = false;
        this.callbacks = performExtractionCallback;
        // The handler registers itself as both the connection callback and the failure listener.
        this.client = new GmsServiceClient(context, looper, /* connectionCallbacks = */ this,
                /* onConnectionFailedListener = */ this, 12800000);
    }

    public final void disconnect() {
        synchronized (this.lock) {
            // Disconnects only while the client is connected or connecting, so repeated calls do
            // nothing extra.
            if (this.client.isConnected() || this.client.isConnecting()) {
                this.client.disconnect();
            }

            Binder.flushPendingCommands();
        }
    }

    @Override
    public final void onConnected() {
        // Sends the request only once; failures are ignored and the client is always disconnected.
        synchronized (this.lock) {
            // connectionStarted is never reset, so a later reconnect does not send the request
            // again.
            if (this.connectionStarted) {
                return;
            }

            this.connectionStarted = true;
            try {
                RemoteServiceProxy service = this.client.getService();
                ServiceRequest request = new ServiceRequest(this.callbacks.getRequest());
                Parcel parcelRequest = service.obtainParcel();
                ParcelHelper.writeTyped(parcelRequest, request);
                service.transact(2, parcelRequest);
            } catch (Exception ignored) {
            } finally {
                // disconnect takes the same lock again, which Java monitors allow because this
                // thread already holds it.
                this.disconnect();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * Failures and suspensions are dropped, so the request is simply never sent.
     */
    @Override
    public final void onConnectionFailed(@NonNull ConnectionStatus connectionResult) {
    }
}
