/*
 * Mutable holder of a possibly null ad result, read through a synchronized getter.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResultHolder {
   @Nullable
   public AdResult result;

   public ResultHolder(final AdResult result) {
      super();
      this.result = result;
   }

   @Nullable
   public final synchronized AdResult getResult() {
      return this.result;
   }
}
