// Stand-in for Google Mobile Ads' AdListener: hears of a banner's load.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }
}
