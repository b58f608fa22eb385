// Stand-in for Google Mobile Ads' InterstitialAd under the name interstitial.FullScreenAd.
package interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class FullScreenAd extends InterstitialAd {
    protected FullScreenAd(String adUnitId) {
        super(adUnitId);
    }
}
