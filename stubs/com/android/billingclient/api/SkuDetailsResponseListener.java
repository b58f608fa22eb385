// Stand-in for Play Billing's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

import q2.d_2;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(d_2 billingResult, List<SkuDetails> skuDetailsList);
}
