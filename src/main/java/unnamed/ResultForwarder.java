/*
 * Ad event listener that passes each event's extras to the prefs store's update method.
 */
package unnamed;

public final class ResultForwarder implements AdEventListener {
   public final PrefsStore prefsStore;

   public ResultForwarder(PrefsStore prefsStore) {
      this.prefsStore = prefsStore;
   }

   @Override
   public final void onEvent(AdEvent event) {
      this.prefsStore.update(event.extras);
   }
}
