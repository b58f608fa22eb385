// Stand-in for Play In-App Review's ReviewInfo: the review screen's intent, or none when the
// review is a no-op (no Play Store on the device).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmationIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }

    /** The review screen's intent. */
    public PendingIntent f() {
        return confirmationIntent;
    }

    /** True when no review screen can be shown. */
    public boolean m() {
        return noOp;
    }
}
