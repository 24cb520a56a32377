/*
 * Content observer that, on each change notification, drops the owner's cached values and runs its
 * invalidate callback under the cache lock, then notifies every registered change listener while
 * holding the cache's monitor.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class CursorChangeObserver extends ContentObserver {
   public final ProviderValueCache owner;

   public CursorChangeObserver(ProviderValueCache owner) {
      // With a null handler, onChange runs on whichever thread delivers the notification.
      super(null);
      this.owner = owner;
   }

   public final void onChange(boolean selfChange) {
      ProviderValueCache cache = this.owner;
      synchronized(cache.lock) {
         cache.cachedValues = null;
         cache.invalidateCallback.run();
      }

      synchronized(cache) {
         Iterator iterator = ((ArrayList<ChangeListener>)cache.listeners).iterator();

         while(iterator.hasNext()) {
            ((ChangeListener)iterator.next()).onChanged();
         }

      }
   }
}
