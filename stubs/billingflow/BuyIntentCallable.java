// Stand-in for Play Billing's call that asks the store for a buy intent (getBuyIntent).
package billingflow;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public class BuyIntentCallable implements Callable<Bundle> {
    final BillingClientImpl client;
    final String sku;
    final String skuType;

    public BuyIntentCallable(BillingClientImpl client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        // Answered by the stub client; no Play Store call.
        return client.buyIntent(sku, skuType);
    }
}
