/*
 * Checks that SheetStateListener.perform returns true and moves its BottomSheetBehavior to the
 * state it was given. A behavior attached to no sheet view is enough for this.
 */
package ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetStateListenerTest {
    @Test
    public void performSetsTheSheetState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        View view = new View(RuntimeEnvironment.getApplication());
        assertTrue(new SheetStateListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(view));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
