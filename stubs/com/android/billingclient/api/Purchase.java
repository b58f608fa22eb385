// Stand-in for Play Billing's Purchase (a purchase as the store describes it in JSON).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import q2.d_2;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** purchase token */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** product ids */
    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** Stand-in for Purchase.PurchasesResult: the result and the owned purchases. */
    public static class PurchasesResult {
        public final d_2 b;
        public final List<Purchase> a;

        public PurchasesResult(d_2 billingResult, List<Purchase> purchases) {
            this.b = billingResult;
            this.a = purchases;
        }
    }
}
