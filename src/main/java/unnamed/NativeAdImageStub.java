/*
 * Binder stub that serves one native ad image's drawable, uri, scale, height and width to remote
 * callers. The constructor fixes these values and the interface descriptor, and onTransact maps
 * each transaction code to a getter, writing a no-exception header and then the value to the
 * reply. asInterface turns a received binder into a NativeAdImage, preferring a local object over
 * a proxy.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class NativeAdImageStub extends BinderBase implements NativeAdImage {
    public final Drawable drawable;

    public final Uri uri;

    public final double scale;

    public final int height;

    public final int width;

    public NativeAdImageStub(Drawable drawable, Uri uri, double d, int height, int width) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.uri = uri;
        this.scale = d;
        this.height = height;
        this.width = width;
    }

    public static NativeAdImage asInterface(IBinder iBinder) {
        // A null binder gives null. A binder whose local interface is a NativeAdImage is returned
        // directly, so same-process calls skip parceling; any other binder is wrapped in a
        // NativeAdImageProxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if (queryLocalInterface instanceof NativeAdImage) {
            return (NativeAdImage) queryLocalInterface;
        }
        return new NativeAdImageProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        int width2;
        // Codes 1–3 reply at once, while codes 4 (height) and 5 (width) share the int write at the
        // end; for example, code 4 with height 250 writes the header and then 250. Any other code
        // returns false, meaning it was not handled.
        if (code == 1) {
            IObjectWrapper drawable2 = getDrawable();
            parcel2.writeNoException();
            ParcelHelper.writeStrongInterface(parcel2, drawable2);
            return true;
        } else if (code == 2) {
            Uri uri2 = getUri();
            parcel2.writeNoException();
            ParcelHelper.writeReturnParcelable(parcel2, uri2);
            return true;
        } else if (code == 3) {
            double scale2 = getScale();
            parcel2.writeNoException();
            parcel2.writeDouble(scale2);
            return true;
        } else if (code == 4) {
            width2 = getHeight();
        } else if (code != 5) {
            return false;
        } else {
            width2 = getWidth();
        }
        parcel2.writeNoException();
        parcel2.writeInt(width2);
        return true;
    }

    @Override // unnamed.NativeAdImage
    public final double getScale() {
        return this.scale;
    }

    @Override // unnamed.NativeAdImage
    public final int getWidth() {
        return this.width;
    }

    @Override // unnamed.NativeAdImage
    public final Uri getUri() {
        return this.uri;
    }

    @Override // unnamed.NativeAdImage
    public final IObjectWrapper getDrawable() {
        // Each call wraps the drawable in a new ObjectWrapper.
        return new ObjectWrapper(this.drawable);
    }

    @Override // unnamed.NativeAdImage
    public final int getHeight() {
        return this.height;
    }
}
