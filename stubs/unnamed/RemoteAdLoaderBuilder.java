/*
 * Stand-in for the ad SDK's native ad loader builder (see NativeAdLoaderImpl).
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteAdLoaderBuilder extends NativeAdLoaderImpl {
    public NativeAdLoaderImpl buildAdLoader() throws RemoteException {
        return this;
    }
}
