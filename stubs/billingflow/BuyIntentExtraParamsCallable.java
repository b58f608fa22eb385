// Stand-in for Play Billing's call that asks the store for a buy intent with extra params
// (getBuyIntentExtraParams); the stand-in store answers it as the plain request.
package billingflow;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

public final class BuyIntentExtraParamsCallable extends BuyIntentCallable {
    /**
     * Ignores apiVersion, params and extraParams; Play Billing sends them.
     */
    public BuyIntentExtraParamsCallable(BillingClientImpl client, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extraParams) {
        super(client, sku, skuType);
    }
}
