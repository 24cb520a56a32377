/*
 * Handler callback that flushes pending listener events. For each unreleased listener with pending
 * changes, it builds the accumulated flag set, resets the builder and invokes the group's
 * callback. It stops early when another message 0 is queued, leaving the remaining listeners to
 * that message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerMessageHandler implements Handler.Callback {
   public final ListenerGroup eventSource;

   public PlayerMessageHandler(ListenerGroup eventSource) {
      this.eventSource = eventSource;
   }

   public final boolean handleMessage(Message message) {
      ListenerGroup group = this.eventSource;
      // Iterating a CopyOnWriteArraySet works on a snapshot, so listeners added or removed inside
      // callbacks do not disturb this loop.
      Iterator iterator = ((CopyOnWriteArraySet<ListenerEntry>)group.listeners).iterator();

      ListenerEntry entry;
      IterationCallback callback;
      while(iterator.hasNext()) {
         entry = (ListenerEntry)iterator.next();
         callback = group.iterationCallback;
         if (!entry.released && entry.pending) {
            FlagBits flags = entry.flagsBuilder.build();
            // The builder and pending flag are reset before the callback, so events raised inside
            // it collect for the next flush.
            entry.flagsBuilder = new FlagBitsBuilder();
            entry.pending = false;
            callback.invoke(entry.listener, flags);
         }

         if (((HandlerRef)group.handlerRef).handler.hasMessages(0)) {
            break;
         }
      }

      return true;
   }
}
