// Stand-in for Google Mobile Ads' AdListener under its public names (see k4.c_2).
package com.google.android.gms.ads;

import k4.c_2;

public abstract class AdListener extends c_2 {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    @Override
    public final void f() {
        onAdLoaded();
    }
}
