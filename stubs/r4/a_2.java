// Stand-in for Google Mobile Ads' InterstitialAd (r4.a_2): loads without network.
package r4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b5.n;
import interstitial.FullScreenAd;
import k.c_2;
import k4.e_2;

public class a_2 extends FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** Loads an interstitial; the callback hears of it on the main loop. */
    public static void a(Context context, final String adUnitId, e_2 request, final b_2 loadCallback) {
        n.g(context, "Context cannot be null.");
        n.g(adUnitId, "AdUnitId cannot be null.");
        n.g(request, "AdRequest cannot be null.");
        n.g(loadCallback, "LoadCallback cannot be null.");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.h(new a_2(adUnitId));
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(c_2 callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        show(activity);
    }
}
