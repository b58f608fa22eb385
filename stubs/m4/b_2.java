// Stand-in for Google Mobile Ads' background app-open load task (m4.b_2).
package m4;

import android.content.Context;

import k4.e_2;
import k5.m_2;

public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final e_2 request;
    public final a_2.a_3 loadCallback;

    public b_2(Context context, String adUnitId, e_2 request, a_2.a_3 loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new m_2(context, adUnitId, request.a, 1, loadCallback).a();
    }
}
