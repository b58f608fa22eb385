// Stand-in for Play Billing's runnable that ends a billing flow: it hands the result to the
// client's purchases-updated listener, with no purchases.
package billingflow;

import com.android.billingclient.api.BillingClientImpl;

import q2.d_2;

public final class ResultNotifier implements Runnable {
    private final BillingClientImpl client;
    private final PurchaseResult result;

    public ResultNotifier(int kind, BillingClientImpl client, PurchaseResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        if (client.f != null) {
            client.f.a(new d_2(result.responseCode), null);
        }
    }
}
