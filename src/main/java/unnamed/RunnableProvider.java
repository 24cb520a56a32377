/*
 * A ServiceFactory whose get returns the holder's runnable, cast to Runnable.
 */
package unnamed;

public final class RunnableProvider implements ServiceFactory {
    public final RunnableHolder holder;

    public RunnableProvider(RunnableHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return (Runnable) this.holder.runnable;
    }
}
