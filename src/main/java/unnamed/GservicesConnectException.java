/*
 * Checked exception carrying a fixed message about failing to connect to the Gservices provider.
 */
package unnamed;

public final class GservicesConnectException extends Exception {
   public GservicesConnectException() {
      super("Failed to connect to GservicesProvider");
   }
}
