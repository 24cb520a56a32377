/*
 * Stand-in for the billing library's acknowledge listener (see AcknowledgeResponseListener).
 */
package unnamed;

public interface AcknowledgeListener extends AcknowledgeResponseListener {
}
