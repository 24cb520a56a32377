/*
 * Stand-in for the ad SDK's native ad loader builder (see NativeAdLoaderImpl).
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoaderBuilderDelegate extends NativeAdLoaderImpl {
    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }
}
