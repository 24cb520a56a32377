/*
 * Task provider that reports version 52 and hands out an already completed promise holding an
 * empty signal.
 */
package unnamed;

public final class ConstantProvider implements TaskProvider {
   @Override
   public final int getVersion() {
      return 52;
   }

   @Override
   public final Promise createFuture() {
      return FutureUtils.immediate(new EmptySignal());
   }
}
