/*
 * Stand-in for the billing library's purchases listener (see PurchasesUpdatedListener).
 */
package unnamed;

public interface PurchasesUpdateListener extends PurchasesUpdatedListener {
}
