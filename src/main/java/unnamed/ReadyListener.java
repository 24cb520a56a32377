/*
 * Callback with a single method that takes no arguments and returns nothing, named for signalling
 * readiness.
 */
package unnamed;

public interface ReadyListener {
  void onReady();
}
