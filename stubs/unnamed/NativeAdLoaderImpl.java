/*
 * Stand-in for the ad SDK's native ad loader and its builder (ads are not served here). It keeps
 * the ad listener it is given; a load fails at once with no fill through that listener, and the
 * native-ad listener is never called.
 */
package unnamed;

import android.os.RemoteException;

public class NativeAdLoaderImpl {
    private AdapterBase listener;

    public void setAdListener(AdListenerWrapper wrapper) throws RemoteException {
        listener = wrapper.listener;
    }

    public void addNativeAdListener(Object nativeAdListener) throws RemoteException {
    }

    public void setNativeAdLoadedListener(Object nativeAdListener) throws RemoteException {
    }

    public void addNativeAdLoadedListener(Object nativeAdListener) throws RemoteException {
    }

    public void setNativeAdCallback(Object nativeAdListener) throws RemoteException {
    }

    public NativeAdLoaderImpl build() throws RemoteException {
        return this;
    }

    public NativeAdLoaderImpl createAdLoader() throws RemoteException {
        return this;
    }

    public NativeAdLoaderImpl getAdLoaderImpl() throws RemoteException {
        return this;
    }

    public void loadAd(Object request) throws RemoteException {
        if (listener != null) {
            listener.onAdFailedToLoad(AdLoadError.NO_FILL);
        }
    }
}
