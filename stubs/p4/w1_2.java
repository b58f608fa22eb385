// Stand-in for Google Mobile Ads' start-up task (p4.w1_2).
package p4;

import android.content.Context;

public class w1_2 implements Runnable {
    public final y1_2 manager;
    public final Context context;

    public w1_2(y1_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
