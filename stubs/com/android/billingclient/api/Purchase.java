// Stand-in for Play Billing's Purchase (a purchase as the store describes it in JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** purchase token */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** product ids */
    public ArrayList<String> b() {
        // Reads only the single productId field, unlike Play Billing, which also reads a
        // productIds array.
        return new ArrayList<>(Collections.singletonList(c.optString("productId")));
    }

    /** Stand-in for Purchase.PurchasesResult: the owned purchases (null when the client is not ready). */
    public static class PurchasesResult {
        public final List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
