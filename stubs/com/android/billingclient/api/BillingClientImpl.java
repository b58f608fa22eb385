// Stand-in for Play Billing's BillingClient implementation (not served: no Play Store, no network).
// It connects at once, describes the SKUs asked for as plain SkuDetails and answers every purchase
// as unpaid: no purchase is owned and a buy intent comes back as cancelled by the user. Only a
// test's own call (setPurchasedForTest) makes "remove_ads" owned.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import q2.c_2;
import q2.d_2;
import q2.g_2;

public class BillingClientImpl {
    private static boolean purchasedForTest;
    private static boolean acknowledgedForTest;

    /** Library version, sent with a buy intent. */
    public String b = "stand-in";
    /** Handler on which results are delivered. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Application context. */
    public final Context e;
    /** Receives purchase updates (the end of a billing flow). */
    public final g_2 f;
    /** Features of the (stand-in) store: subscriptions, extra params, pending purchases enabled,
     *  offer tokens, API 15, multi-item, product details, pending purchases supported, alternative billing. */
    public boolean h, j, k, m, n, o, p, q, r;
    private boolean ready;
    private ExecutorService executor;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, g_2 purchasesUpdatedListener) {
        this.k = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.f = purchasesUpdatedListener;
    }

    /** Test hook: makes "remove_ads" owned (unacknowledged) or not owned. */
    public static void setPurchasedForTest(boolean purchased) {
        purchasedForTest = purchased;
        acknowledgedForTest = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** startConnection: the stand-in store is always there. */
    public void d(final c_2 listener) {
        // Always succeeds at once with code 0; Play Billing instead binds the Play Store service
        // and can fail.
        ready = true;
        h = j = m = n = o = p = q = true;
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new d_2(0));
            }
        });
    }

    /** queryPurchases for in-app products. */
    public Purchase.PurchasesResult c() {
        if (!ready) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> purchases = new ArrayList<>();
        // Only the test hook yields an owned purchase; the real query returns what the account
        // owns.
        if (purchasedForTest) {
            try {
                purchases.add(new Purchase(new JSONObject().put("productId", "remove_ads").put("purchaseToken", "test-token")
                        .put("purchaseState", 0).put("acknowledged", acknowledgedForTest).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    /** acknowledgePurchase. */
    public void a(q2.a_2 params, final c.a_2 listener) {
        final d_2 result;
        if (!ready) {
            result = new d_2(-1);
        } else if (purchasedForTest && "test-token".equals(params.a)) {
            acknowledgedForTest = true;
            result = new d_2(0);
        } else {
            result = new d_2(8);
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
    }

    /** querySkuDetailsAsync: each asked SKU is described by a plain SkuDetails of the given type. */
    public void querySkuDetailsAsync(List<String> skus, String skuType, final SkuDetailsResponseListener listener) {
        final d_2 result;
        final List<SkuDetails> details;
        if (!ready) {
            result = new d_2(-1);
            details = null;
        } else {
            result = new d_2(0);
            details = new ArrayList<>();
            try {
                for (String sku : skus) {
                    // These SkuDetails carry only productId, type and title, with no prices or
                    // other store fields.
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", skuType).put("title", sku).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, details);
            }
        });
    }

    /** Answers a buy-intent request: there is no purchase screen, so the user never pays. */
    public Bundle buyIntent(String sku, String skuType) {
        Bundle bundle = new Bundle();
        // Every buy request gets code 1 and no purchase screen, so no flow ever completes a
        // purchase.
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "No purchase screen: " + sku + " (" + skuType + ") not bought");
        return bundle;
    }

    /** Runs a call off the main thread; when it is not done by the deadline it is cancelled. */
    public Future g(Callable callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "billing");
                thread.setDaemon(true);
                return thread;
            });
        }
        final Future future = executor.submit(callable);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }
}
