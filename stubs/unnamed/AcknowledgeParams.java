/*
 * Stand-in for the billing library's acknowledge parameters.
 */
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
