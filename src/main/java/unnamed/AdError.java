/*
 * Immutable pair of an ad error code and its message, both fixed at construction.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class AdError {
   public final int code;
   public final String message;

   public AdError(final int code, @RecentlyNonNull final String message) {
      super();
      this.code = code;
      this.message = message;
   }
}
