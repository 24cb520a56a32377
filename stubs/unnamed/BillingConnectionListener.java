/*
 * Stand-in for the billing library's connection listener.
 */
package unnamed;

public interface BillingConnectionListener {
    void onSetupFinished(BillingResult result);

    void onServiceDisconnected();
}
