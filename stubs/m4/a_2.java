// Stand-in for Google Mobile Ads' AppOpenAd (m4.a_2): needs no network; it is shown the way the
// stand-in InterstitialAd is.
package m4;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import k.c_2;
import k4.i_2;

public class a_2 extends InterstitialAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** Sets the full-screen content callback. */
    public void a(c_2 callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity. */
    public void b(Activity activity) {
        show(activity);
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class a_3 {
        /** The ad loaded. */
        public void h(a_2 appOpenAd) {
        }

        /** The ad failed to load. */
        public void f(i_2 loadAdError) {
        }
    }
}
