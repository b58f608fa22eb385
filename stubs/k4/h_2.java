// Stand-in for Google Mobile Ads' BaseAdView (k4.h_2): a banner that loads without network and
// shows a plain placeholder of its ad size.
package k4;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import k5.o4_2;

public class h_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;
    public c_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner: a plain grey placeholder of the ad size; the listener hears of it afterwards. */
    public void a(e_2 request) {
        f_2 size = adSize != null ? adSize : f_2.i;
        o4_2.b("Loading banner " + size + " for " + adUnitId);
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(size.b(getContext()), size.a(getContext()), Gravity.CENTER));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.f();
                }
            }
        });
    }
}
