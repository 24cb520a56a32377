/*
 * Stand-in for the ad SDK's wrapper that hands an ad listener to a loader.
 */
package unnamed;

public class AdListenerWrapper {
    public final AdapterBase listener;

    public AdListenerWrapper(AdapterBase listener) {
        this.listener = listener;
    }
}
