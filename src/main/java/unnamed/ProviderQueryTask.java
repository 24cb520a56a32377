/*
 * Task object whose role depends on type. compute with type 1 wraps a held value in a result; any
 * other type queries a content provider and returns its rows as a key-to-value map. sendRequest
 * sends a telemetry payload as a one-way binder call and then completes the callback with null.
 * The host constructor sets type 3, and isReady requires that host to be initialized with feature
 * 3 enabled.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProviderQueryTask implements TaskSource, ClientCall, ValueLoader {
   public final int type;
   public Object source;

   public ProviderQueryTask(Object source, int type) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object compute() {
      switch (this.type) {
         case 1:
            SourceHolder holder = (SourceHolder)this.source;
            return new ValueResult(holder.value);
         default:
            ProviderValueCache cache = (ProviderValueCache)this.source;
            // Only columns 0 and 1 of each row are read, as key and value.
            Cursor cursor = cache.resolver.query(cache.uri, ProviderValueCache.PROJECTION, null, null, null);
            Object result;
            // A null cursor, or one with zero rows, yields an immutable empty map.
            if (cursor == null) {
               result = Collections.emptyMap();
            } else {
               try {
                  int count = cursor.getCount();
                  if (count != 0) {
                     Map values;
                     // Above 256 rows, a HashMap sized to the count with load factor 1.0 holds
                     // every row without resizing (300 rows gives HashMap(300, 1.0)); 256 or fewer
                     // use the more compact ArrayMap.
                     if (count > 256) {
                        values = new HashMap(count, 1.0F);
                     } else {
                        values = new ArrayMap(count);
                     }

                     while (cursor.moveToNext()) {
                        // When a key repeats, the last row's value wins.
                        values.put(cursor.getString(0), cursor.getString(1));
                     }
                     result = values;
                  } else {
                     result = Collections.emptyMap();
                  }
               } finally {
                  // Closing in finally releases the cursor even if reading a row throws.
                  cursor.close();
               }
            }
            return result;
      }
   }

   @Override
   public final void sendRequest(Object client, Object callback) {
      try {
         ServiceClientBase clientBase = (TelemetryClient)client;
         InfoCallback resultCallback = (InfoCallback)callback;
         BinderProxyBase proxy = (ClientTelemetryProxy)clientBase.getService();
         TelemetryPayload payload = (TelemetryPayload)this.source;
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken(proxy.descriptor);
         int marker = ParcelMarkers.value;
         // Writes 0 for an absent payload, or 1 followed by its fields, the usual layout for a
         // nullable parcelable.
         if (payload == null) {
            data.writeInt(0);
         } else {
            data.writeInt(1);
            payload.writeToParcel(data, 0);
         }

         try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the service.
            proxy.remote.transact(1, data, (Parcel)null, 1);
         } finally {
            data.recycle();
         }

         resultCallback.setResult((Void)null);
      } catch (Throwable thrown) {
         // Any failure, including a checked RemoteException, is rethrown unchanged through
         // rethrow.
         throw rethrow(thrown);
      }
   }

   public ProviderQueryTask(FeatureHost host) {
      this.type = 3;
      this.source = host;
   }

   public final boolean isReady() {
      return ((FeatureHost)this.source).isInitialized() && ((FeatureHost)this.source).getFeatures().isEnabled(3);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
