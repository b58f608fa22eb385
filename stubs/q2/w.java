// Stand-in for Google Mobile Ads' background start-up task (q2.w): the same work as p4.w1_2.
package q2;

import android.content.Context;

import p4.w1_2;
import p4.y1_2;

public final class w extends w1_2 {
    public w(y1_2 manager, Context context) {
        super(manager, context);
    }
}
