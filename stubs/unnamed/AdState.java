/*
 * Stand-in for the consent SDK's request state.
 */
package unnamed;

public final class AdState {
    public final Object lock = new Object();
    public final AdExecutor executor = new AdExecutor();
    public boolean requested;
}
