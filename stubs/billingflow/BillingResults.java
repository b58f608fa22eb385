// Stand-in for Play Billing's table of fixed billing results (codes are BillingResponseCode values).
package billingflow;

/**
 * Each result here leaves debugMessage null, whereas Play Billing's fixed results carry a debug
 * message.
 */
public final class BillingResults {
    public static final PurchaseResult OK = new PurchaseResult(0);
    public static final PurchaseResult CLIENT_NOT_READY = new PurchaseResult(-1);
    public static final PurchaseResult TIMEOUT = new PurchaseResult(-3);
    public static final PurchaseResult SUBSCRIPTIONS_NOT_SUPPORTED = new PurchaseResult(-2);
    public static final PurchaseResult EXTRA_PARAMS_NOT_SUPPORTED = new PurchaseResult(-2);
    public static final PurchaseResult MULTI_ITEM_NOT_SUPPORTED = new PurchaseResult(-2);
    public static final PurchaseResult PRODUCT_DETAILS_NOT_SUPPORTED = new PurchaseResult(-2);
    public static final PurchaseResult ALTERNATIVE_BILLING_NOT_SUPPORTED = new PurchaseResult(-2);
    public static final PurchaseResult OFFER_TOKENS_NOT_SUPPORTED = new PurchaseResult(-2);
}
