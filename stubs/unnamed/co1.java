/*
 * Stand-in for the ad SDK's native ad loader builder under its obfuscated name (see NativeAdLoaderImpl).
 */
package unnamed;

import android.os.RemoteException;

public class co1 extends AdLoaderBuilderService {
    public void j2(Object nativeAdListener) throws RemoteException {
    }

    public void K0(AdListenerWrapper wrapper) throws RemoteException {
        setAdListener(wrapper);
    }

    public NativeAdLoaderImpl b() throws RemoteException {
        return this;
    }
}
