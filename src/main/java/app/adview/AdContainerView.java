/*
 * Centers a single child, the one at index 0, inside the container. onMeasure sizes the container
 * from that child when it is present and not GONE, and otherwise from the stored AdSize converted
 * to pixels. onLayout then places the child using the size measured in that pass.
 */
package app.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import k5.o4_2;

public final class AdContainerView extends ViewGroup {
    private AdListener adListener;
    /**
     * Consulted only when there is no visible child; if it is null, the wanted size is 0 by 0
     * before minimums apply.
     */
    private AdSize adSize;
    private String adUnitId;

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if ((child == null) || (child.getVisibility() == GONE)) {
            return;
        }

        // Child has been measured in onMeasure()
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // Center the child view.
        int childLeft = ((r - l) - childWidth) / 2;
        int childTop = ((b - t) - childHeight) / 2;

        child.layout(childLeft, childTop, (childLeft + childWidth), (childTop + childHeight));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cWidth = 0;
        int cHeight = 0;

        View child = getChildAt(0);
        if ((child != null) && (child.getVisibility() != GONE)) {
            // Measure the child
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            cWidth = child.getMeasuredWidth();
            cHeight = child.getMeasuredHeight();
        } else {
            // No visible child, so the size comes from the ad size.
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                o4_2.d("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                cWidth = adSize.getWidthInPixels(context);
                cHeight = adSize.getHeightInPixels(context);
            }
        }

        cWidth = Math.max(cWidth, getSuggestedMinimumWidth());
        cHeight = Math.max(cHeight, getSuggestedMinimumHeight());

        // resolveSize fits the wanted size to the parent's spec: with AT_MOST 600 a wanted 640
        // becomes 600, with EXACTLY the spec size wins, and with UNSPECIFIED 640 stays.
        setMeasuredDimension(resolveSize(cWidth, widthMeasureSpec),
                resolveSize(cHeight, heightMeasureSpec));
    }

    public AdContainerView(Context context) {
        super(context);
    }
}
