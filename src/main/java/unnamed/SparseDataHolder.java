/*
 * Holder whose code, flags and SparseArray reference are final, set once in the constructor.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseDataHolder {
   public final int code;
   public final int flags;
   public final SparseArray values;

   public SparseDataHolder(final int code, final int flags, final SparseArray values) {
      super();
      this.code = code;
      this.flags = flags;
      this.values = values;
   }
}
