/*
 * Runnable that later calls the target's handle with a flag the constructor always sets to false.
 */
package unnamed;

public final class DeferredBooleanCall implements Runnable {
   public final ActionHandler2 target;
   public final boolean flag;

   public DeferredBooleanCall(final ActionHandler2 target) {
      super();
      this.target = target;
      this.flag = false;
   }

    @Override
    public final void run() {
        this.target.handle(this.flag);
    }
}
