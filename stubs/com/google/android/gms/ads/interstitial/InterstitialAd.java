// Stand-in for Google Mobile Ads' InterstitialAd (also the base of the stand-in AppOpenAd, m4.a_2): a
// full-screen ad that needs no network. Showing it reports "shown" at once and "dismissed" on the
// next turn of the main loop, so the app's callbacks run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import k.c_2;
import k5.o4_2;

public abstract class InterstitialAd {
    public final String adUnitId;
    public c_2 fullScreenContentCallback;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        o4_2.b("Showing full-screen ad " + adUnitId + " over " + (activity == null ? null : activity.getClass().getSimpleName()));
        final c_2 callback = fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        callback.i();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.e();
            }
        });
    }
}
