/*
 * Smooth scroller that brings a target cell to the center of the timeline rather than to an edge.
 * Once the target view is laid out, it measures the offset to center on each axis the layout
 * manager can scroll, and animates that offset with LinearSmoothScroller's deceleration timing and
 * interpolator.
 */
package app.calendar2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import com.example.myramazancalender.CustomViews.TimelineASView;

public final class TimelineSmoothScroller extends LinearSmoothScroller {
    public final RecyclerView.LayoutManager layoutManager;
    public final TimelineASView timelineView;

    public TimelineSmoothScroller(TimelineASView timelineView, Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.timelineView = timelineView;
        this.layoutManager = layoutManager;
    }

    /**
     * LinearSmoothScroller reads this as milliseconds per pixel: 320 dpi gives 1 ms per pixel and
     * 480 dpi about 0.67, so a given distance in dp takes the same time on any screen.
     */
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Scroll speed scaled by the screen density.
        return 320f / displayMetrics.densityDpi;
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Calculate the distance that needs to be scrolled.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = TimelineASView.distanceToCenter(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = TimelineASView.distanceToCenter(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        int dx = distances[0];
        int dy = distances[1];

        // Calculate the duration of the smooth scroll based on the distance.
        int duration = calculateTimeForDeceleration((int) Math.max(Math.abs(dx), Math.abs(dy)));

        // Duration follows the larger of the two distances; a target already centered gives zero
        // distance and zero time, so the action is left unchanged.
        if (duration > 0) {
            // Update the action with the distance, duration and interpolator.
            DecelerateInterpolator interpolator = mDecelerateInterpolator;
            action.update(dx, dy, duration, interpolator);
        }
    }
}
