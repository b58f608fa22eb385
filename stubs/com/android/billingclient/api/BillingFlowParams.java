// Stand-in for Play Billing's BillingFlowParams (the parameters of one purchase flow).
package com.android.billingclient.api;

import java.util.ArrayList;

import billingsupport.ReadOnlyList;

public class BillingFlowParams {
    /** whether the first SKU names its package */
    public boolean a;
    /** obfuscated account id, old SKU purchase token, obfuscated profile id */
    public String b, c, d;
    /** proration mode */
    public int e;
    /** product details params */
    public ReadOnlyList f;
    /** SKU details to buy */
    public ArrayList<SkuDetails> g;
    /** vr purchase flow */
    public boolean h;
}
