// Stand-in for Google Mobile Ads' AppOpenAd (m4.a_2): needs no network. Showing it reports "shown"
// at once and "dismissed" on the next turn of the main loop, so the app's callbacks run.
package m4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import k.c_2;
import k4.i_2;
import k5.o4_2;

public class a_2 {
    public final String adUnitId;
    public c_2 fullScreenContentCallback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the full-screen content callback. */
    public void a(c_2 callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity. */
    public void b(Activity activity) {
        o4_2.b("Showing app-open ad " + adUnitId + " over " + (activity == null ? null : activity.getClass().getSimpleName()));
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
