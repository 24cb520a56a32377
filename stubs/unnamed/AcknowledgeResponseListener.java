/*
 * Stand-in for the billing library's acknowledge listener.
 */
package unnamed;

public interface AcknowledgeResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
