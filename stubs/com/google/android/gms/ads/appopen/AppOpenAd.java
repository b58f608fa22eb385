// Stand-in for Google Mobile Ads' AppOpenAd: needs no network; it is shown the way the stand-in
// InterstitialAd is.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Subclasses InterstitialAd here; in Google Mobile Ads they are unrelated.
 */
public class AppOpenAd extends InterstitialAd {
    public AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public abstract static class AppOpenAdLoadCallback {
        /** The ad loaded. */
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        /** The ad failed to load. */
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
