package app.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import k4.c_2;
import k4.f_2;

import k5.o4_2;

/**
 * Lays out only its first child, centered; with no visible child, its size comes from the ad size.
 */
public final class AdContainerView extends ViewGroup {
    private c_2 adListener;
    private f_2 adSize;
    private String adUnitId;

    public c_2 getAdListener() {
        return adListener;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // A missing or GONE child gets no layout.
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
            f_2 adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                o4_2.d("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                cWidth = adSize.b(context);
                cHeight = adSize.a(context);
            }
        }

        cWidth = Math.max(cWidth, getSuggestedMinimumWidth());
        cHeight = Math.max(cHeight, getSuggestedMinimumHeight());

        // resolveSize keeps the wanted size within the parent's spec, such as an EXACTLY or
        // AT_MOST limit.
        setMeasuredDimension(resolveSize(cWidth, widthMeasureSpec),
                resolveSize(cHeight, heightMeasureSpec));
    }

    public AdContainerView(Context context) {
        super(context);
    }
}
