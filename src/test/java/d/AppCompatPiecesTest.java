/*
 * Exercises two AppCompat pieces under Robolectric: g_2, a Runnable built from an int kind and a
 * target, and the layout params a_2.a_3. For kind 0, the test expects run() to pass the locales
 * stored in the app_locales preferences to the system LocaleManager, set h_2.g and enable the
 * AppLocalesMetadataHolderService component. For kind 2, it expects run() to call its target once.
 * For kind 1, a null target should throw.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCompatPiecesTest {
    @Test
    public void localeTaskHandsStoredLocalesToTheSystemOnceAndOtherKindsRunTheirTarget() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the stored locale tags exist before run() below.
        context.getSharedPreferences("app_locales", Context.MODE_PRIVATE).edit().putString("locales", "fr-FR").commit();

        new g_2(0, context).run();

        assertTrue(h_2.g);
        assertEquals("fr-FR", context.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        ComponentName holder = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(holder));

        int[] refreshed = {0};
        // Casting the lambda to c_2 lets it serve as the kind-2 target; the one-slot array lets
        // the lambda count its calls.
        new g_2(2, (com.google.android.material.timepicker.c_2) () -> refreshed[0]++).run();
        assertEquals(1, refreshed[0]);
        // With kind 1 and a null target, run() is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new g_2(1, null).run());
    }

    @Test
    public void actionBarLayoutParamsReadTheirGravity() {
        // Width and height are supplied so the params can be built from attributes; only
        // layout_gravity is checked.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "center")
                .build();
        a_2.a_3 params = new a_2.a_3(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(Gravity.CENTER, params.a);
        // The copy constructor must carry the gravity over.
        assertEquals(Gravity.CENTER, new a_2.a_3(params).a);
        // The no-argument constructor must default to START | CENTER_VERTICAL.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, new a_2.a_3().a);
    }
}
