/*
 * Stand-in for the ad SDK's wrapper that hands an ad listener to a loader.
 */
package unnamed;

public final class bm1 extends AdListenerWrapper {
    public bm1(AdapterBase listener) {
        super(listener);
    }
}
