// Stand-in for Google Mobile Ads' background start-up task (q2.w).
package q2;

import android.content.Context;

import p4.y1_2;

public final class w implements Runnable {
    public final y1_2 manager;
    public final Context context;

    public w(y1_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
