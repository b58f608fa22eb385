// Stand-in for Google Mobile Ads' app-open ad loader (k5.m_2): loads without network.
package k5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class m_2 {
    private final String adUnitId;
    private final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Context, request and orientation go unused; unlike the Mobile Ads SDK, nothing is requested
     * and loading never fails.
     */
    public m_2(Context context, String adUnitId, AdRequest.Builder request, int orientation, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
    }

    /** Loads the ad; the callback hears of it on the main loop. */
    public void a() {
        o4_2.b("Loading app-open ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }
}
