// Stand-in for Play Billing's BillingClient under its shortened name (SplashScreenActivity); the
// work is done by BillingClientImpl.
package com.android.billingclient.api;

import android.content.Context;

import q2.g_2;

public class b_2 extends BillingClientImpl {
    public b_2(boolean enablePendingPurchases, Context context, g_2 purchasesUpdatedListener) {
        super(enablePendingPurchases, context, purchasesUpdatedListener);
    }
}
