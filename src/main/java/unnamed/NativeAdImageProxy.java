/*
 * Binder client for a native ad image. Each getter sends a request holding only the interface
 * token under its own transaction code (1 drawable, 2 URI, 3 scale, 4 height, 5 width) and reads a
 * single value back from the reply.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends ProxyBase implements NativeAdImage {
   public NativeAdImageProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
   }

   @Override
   public final IObjectWrapper getDrawable() {
      return WrapperParcels.readWrapper(this.transactAndRead(1, this.createRequestParcel()));
   }

   @Override
   public final double getScale() {
      // The scale, size and URI getters each recycle the reply once its value has been read.
      Parcel reply = this.transactAndRead(3, this.createRequestParcel());
      double scale = reply.readDouble();
      reply.recycle();
      return scale;
   }

   @Override
   public final int getWidth() {
      Parcel reply = this.transactAndRead(5, this.createRequestParcel());
      int value = reply.readInt();
      reply.recycle();
      return value;
   }

   @Override
   public final Uri getUri() {
      Parcel reply = this.transactAndRead(2, this.createRequestParcel());
      // The Uri is rebuilt from the reply through Uri.CREATOR.
      Uri uri = (Uri)ParcelHelper.readTyped(reply, Uri.CREATOR);
      reply.recycle();
      return uri;
   }

   @Override
   public final int getHeight() {
      Parcel reply = this.transactAndRead(4, this.createRequestParcel());
      int value = reply.readInt();
      reply.recycle();
      return value;
   }
}
