/*
 * Binder client for the advertising-ID service: it stamps each request parcel with the service's
 * interface token, sends it through the remote binder and returns the reply once any remote
 * exception in it has been rethrown.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceProxy implements IInterface {
   public final IBinder remote;

   public AdvertisingIdServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   public final Parcel createRequestParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      return data;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * The request parcel is recycled in every case, and the reply too when a RuntimeException
    * escapes; on success the caller owns the returned reply and must recycle it.
    */
   public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      Parcel result;
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      result = reply;
      return result;
   }
}
