/*
 * Client-side binder proxy for the ad-inspector-closed callback: it writes the AdInspectorParam
 * into a data parcel and sends it as transaction code 1 through transactVoid, which hands no
 * result back to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdInspectorClosedListenerProxy extends ProxyBase implements OnAdInspectorClosedListener {
    public AdInspectorClosedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override // unnamed.OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorParam adInspectorParam) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, adInspectorParam);
        transactVoid(1, data);
    }
}
