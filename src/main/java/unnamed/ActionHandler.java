package unnamed;

import android.content.SharedPreferences;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;
import java.util.Objects;

/**
 * One target serves four unrelated callbacks. Each method casts `target` to its own type, so a
 * handler built with the wrong target fails with ClassCastException.
 */
public final class ActionHandler implements AdManager.OnAdClosedListener, ToggleHost.Listener, ResultHost.Listener, GuardedBlock {
   public final Object target;

   @Override
   public final void onTokenReceived(Object result) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.target;
      TokenResult tokenResult = (TokenResult)result;
      com.google.firebase.messaging.a staticState = FirebaseMessaging.n;
      Objects.requireNonNull(messaging);
      // A null token result is ignored.
      if (tokenResult != null) {
         TokenValidator.validate(tokenResult.token);
         messaging.f();
      }
   }

   @Override
   public final void logIfValid(boolean enabled) {
      String raw = (String)this.target;
      int pending = PendingEntries.count;
      // Nothing is parsed or saved when disabled.
      if (enabled) {
         // Parse failures are swallowed, so bad input just skips saving.
         try {
            StoredEntry entry = new StoredEntry(raw);
            boolean complete;
            // The entry is saved only when both value and label are present.
            if (entry.value != null && entry.label != null) {
               complete = true;
            } else {
               complete = false;
            }

            if (complete) {
               EntryPrefs.save(entry.key, entry.toString());
            }
         } catch (Exception e) {
         }
      }
   }

   public ActionHandler(Object target) {
      this.target = target;
   }

   @Override
   public final void onAdClosed() {
      DemoFirstPlayerActivity activity = (DemoFirstPlayerActivity)this.target;
      SharedPreferences preferences = DemoFirstPlayerActivity.preferences;
      Objects.requireNonNull(activity);
      ActivityHelper.open(New_WallpaperActivity.class, activity);
   }

   @Override
   public final Object execute() {
      PendingWorkRescheduler rescheduler = (PendingWorkRescheduler)this.target;
      Iterator iterator = rescheduler.store.activeContexts().iterator();

      // Every active context is rescheduled. An empty store schedules nothing.
      while (iterator.hasNext()) {
         rescheduler.scheduler.schedule((TransportTarget)iterator.next(), 1);
      }
      return null;
   }
}
