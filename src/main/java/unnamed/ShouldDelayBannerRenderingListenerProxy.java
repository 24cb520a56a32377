/*
 * Client-side binder proxy that asks a remote listener whether banner rendering should be delayed
 * for the wrapped view object, using transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ShouldDelayBannerRenderingListenerProxy extends ProxyBase implements ShouldDelayBannerRenderingListener {
    public ShouldDelayBannerRenderingListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }

    @Override // unnamed.ShouldDelayBannerRenderingListener
    public final boolean shouldDelayBannerRendering(IObjectWrapper iObjectWrapper) {
        boolean z;
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, iObjectWrapper);
        Parcel reply = transactForReply(2, data);
        // The reply carries the answer as an int, where any non-zero value means true and 0 means
        // false; the reply is recycled once read.
        if (reply.readInt() != 0) {
            z = true;
        } else {
            z = false;
        }
        reply.recycle();
        return z;
    }
}
