/*
 * Stand-in for the ad SDK's native ad loader builder (see NativeAdLoaderImpl).
 */
package unnamed;

import android.os.RemoteException;

public class AdLoaderBuilderService extends NativeAdLoaderImpl {
    public void withNativeAdListener(Object nativeAdListener) throws RemoteException {
    }

    public void withAdListener(AdListenerWrapper wrapper) throws RemoteException {
        setAdListener(wrapper);
    }

    public NativeAdLoaderImpl buildLoader() throws RemoteException {
        return this;
    }
}
