/*
 * Lifecycle contract for something that can run, pause, stop, complete, reset and clear.
 */
package unnamed;

public interface Playable {
   boolean isActive();

   void clear();

   boolean isSameAs(final Playable other);

   boolean isComplete();

   void reset();

   boolean isRunning();

   boolean isStopped();

    void pause();
}
