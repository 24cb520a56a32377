/*
 * Stand-in for the billing library's purchases listener (see PurchasesUpdatedListener).
 */
package unnamed;

public interface PurchaseListener extends PurchasesUpdatedListener {
}
