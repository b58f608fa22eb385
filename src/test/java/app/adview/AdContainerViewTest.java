/*
 * Checks AdContainerView's measuring and layout under Robolectric. With no visible child, the
 * view's size comes from the ad size converted from dp to pixels, and a child is centred in the
 * container.
 */
package app.adview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdSize;

@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {
    private static final int EXACTLY_300 = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
    private static final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    @Test
    public void centresItsFirstChildAndMeasuresFromTheAdSizeWithoutOne() {
        AdContainerView view = new AdContainerView(RuntimeEnvironment.getApplication());
        float density = view.getResources().getDisplayMetrics().density;

        view.measure(UNSPECIFIED, UNSPECIFIED);
        // With neither an ad size nor a child, the view measures to zero width.
        assertEquals(0, view.getMeasuredWidth());
        view.setAdSize(new AdSize(320, 50));
        view.measure(UNSPECIFIED, UNSPECIFIED);
        // Ad sizes are in dp, so the expected pixels are dp × density, rounded; at density 2, for
        // example, 320 dp gives 640 pixels.
        assertEquals(Math.round(320 * density), view.getMeasuredWidth());
        assertEquals(Math.round(50 * density), view.getMeasuredHeight());

        View child = new View(view.getContext());
        view.addView(child, new ViewGroup.LayoutParams(100, 40));
        view.measure(EXACTLY_300, EXACTLY_300);
        view.layout(0, 0, 300, 300);
        // Centring a 100×40 child in 300×300 gives left (300−100)/2 = 100, top (300−40)/2 = 130
        // and right 100 + 100 = 200.
        assertEquals(100, child.getLeft());
        assertEquals(130, child.getTop());
        assertEquals(200, child.getRight());

        // A GONE child no longer counts, so the height falls back to the 50 dp of the ad size.
        child.setVisibility(View.GONE);
        view.measure(UNSPECIFIED, UNSPECIFIED);
        assertEquals(Math.round(50 * density), view.getMeasuredHeight());
    }
}
