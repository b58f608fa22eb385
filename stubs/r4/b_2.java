// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (r4.b_2).
package r4;

import k4.i_2;

public abstract class b_2 {
    /** The ad failed to load. */
    public void f(i_2 loadAdError) {
    }

    /** The ad loaded. */
    public void h(a_2 interstitialAd) {
    }
}
