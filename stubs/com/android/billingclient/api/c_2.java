// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (never filled by this app).
package com.android.billingclient.api;

public final class c_2 {
}
