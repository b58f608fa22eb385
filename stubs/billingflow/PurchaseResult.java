// Stand-in for Play Billing's BillingResult as the billing flow builds it.
package billingflow;

public class PurchaseResult {
    public int responseCode;
    public String debugMessage;

    public PurchaseResult() {
    }

    PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
