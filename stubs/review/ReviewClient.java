// Stand-in for Play In-App Review's ReviewManager (review.ReviewClient): the review screen is the
// app's Play Store page when a Play Store app is installed; otherwise the flow is a no-op that completes.
package review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;

import tasks.SimpleTask;
import tasks.TaskSource;

public final class ReviewClient {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Unlike Play's ReviewManager, which completes the task later and may fail it, this returns a
     * task already complete.
     */
    public SimpleTask requestReviewFlow() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .setPackage("com.android.vending");
        ReviewInfo info;
        if (store.resolveActivity(context.getPackageManager()) != null) {
            info = new ReviewInfo(PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE), false);
        } else {
            info = new ReviewInfo(null, true);
        }
        TaskSource source = new TaskSource();
        source.setResult(info);
        return source.task;
    }
}
