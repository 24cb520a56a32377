/*
 * Stand-in for the billing library's results, under the names the screens use.
 */
package unnamed;

/**
 * Shared results with fixed codes and messages; paired names such as TIMEOUT and SERVICE_TIMEOUT
 * are the same object, so a reference comparison matches either name.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult TIMEOUT = SERVICE_TIMEOUT;
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult SUBSCRIPTIONS_UNSUPPORTED = SUBSCRIPTIONS_NOT_SUPPORTED;
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult EXTRA_PARAMS_UNSUPPORTED = EXTRA_PARAMS_NOT_SUPPORTED;
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult MULTI_ITEM_UNSUPPORTED = MULTI_ITEM_NOT_SUPPORTED;
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_TOKENS_NOT_SUPPORTED = new BillingResult(-2, "Client does not support offer_id_token.");
    public static final BillingResult OFFER_ID_TOKEN_UNSUPPORTED = OFFER_TOKENS_NOT_SUPPORTED;
}
