// Stand-in for Google Mobile Ads' app-open ad loader (k5.m_2): loads without network.
package k5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k4.e_2;
import m4.a_2;

public final class m_2 {
    private final String adUnitId;
    private final a_2.a_3 loadCallback;

    public m_2(Context context, String adUnitId, e_2.a_2 request, int orientation, a_2.a_3 loadCallback) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    /** Loads the ad; the callback hears of it on the main loop. */
    public void a() {
        o4_2.b("Loading app-open ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.h(new a_2(adUnitId));
            }
        });
    }
}
