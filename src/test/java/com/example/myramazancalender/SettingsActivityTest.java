/*
 * Drives the settings screen under Robolectric: radio choices saved to two preferences files, and
 * the city picker dialog with search, single selection and Done. The saved city is then checked to
 * reach the calendar screen's coordinates. The next started activity shows where Apply or Save
 * leads. An eventSetterTrigger broadcast shows that alarm scheduling was requested.
 */
package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Both preference files are read this way: sp_options holds the screen's own settings, and
     * autoClickerAS holds the values copied for alarms and the calendar.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Idling lets the dialog show, so that the latest dialog is the city picker.
     */
    static RecyclerView openCityDialog(SettingsActivity activity) {
        activity.findViewById(R.id.cv_loc_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
    }

    /**
     * Without a measure and a layout the list attaches no rows, and
     * findViewHolderForAdapterPosition finds nothing; the tall, exact size lets the rows used here
     * lay out.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
    }

    @Test
    public void radiosAreSavedAndOpenHome() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Without the isFromSplash extra the button reads Apply Changes; the first method radio
        // and the second start radio are the defaults.
        assertEquals("Apply Changes", ((TextView) activity.findViewById(R.id.fabContinue)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.ptm_radio1)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rm_radio2)).isChecked());
        activity.findViewById(R.id.ptm_radio3).performClick();
        activity.findViewById(R.id.ptm_radio5).performClick();
        int[] methods = {R.id.ptm_radio1, R.id.ptm_radio2, R.id.ptm_radio3, R.id.ptm_radio4, R.id.ptm_radio5};
        // The method radios act as one group, so only the last one clicked stays checked.
        for (int i = 0; i < 5; i++) assertEquals(i == 4, ((RadioButton) activity.findViewById(methods[i])).isChecked());
        activity.findViewById(R.id.rm_radio3).performClick();

        activity.findViewById(R.id.fabContinue).performClick();
        // Indexes are zero-based: ptm_radio5 is saved as 4, and rm_radio3 is saved as 2 in both
        // files.
        assertEquals(4, prefs("sp_options").getInt("time_method", -1));
        assertEquals(2, prefs("sp_options").getInt("ramadan_start", -1));
        assertEquals(2, prefs("autoClickerAS").getInt("ramzanstart", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Coming from the splash changes the button label, but the radios still show the choices
        // saved above.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("isFromSplash", true)).setup().get();
        assertEquals("Save & Continue", ((TextView) again.findViewById(R.id.fabContinue)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.ptm_radio5)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rm_radio3)).isChecked());
    }

    @Test
    public void citySearchDoneAndCalendarUsesCity() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rv = openCityDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ten cities before any search; the filter matches nothing for "zzz" and exactly one city
        // for "kar".
        assertEquals(10, rv.getAdapter().getItemCount());
        SearchView search = dialog.findViewById(R.id.searchView);
        search.setQuery("zzz", false);
        assertEquals(0, rv.getAdapter().getItemCount());
        search.setQuery("kar", false);
        assertEquals(1, rv.getAdapter().getItemCount());

        // Done with no city picked closes the dialog and saves nothing.
        dialog.findViewById(R.id.doneBtn).performClick();
        // Done with no city picked closes the dialog and saves nothing.
        assertFalse(dialog.isShowing());
        assertFalse(prefs("sp_options").getBoolean("is_loc_added", false));

        // A new dialog is opened, so the lookups are repeated on its own views.
        rv = openCityDialog(activity);
        dialog = ShadowDialog.getLatestDialog();
        search = dialog.findViewById(R.id.searchView);
        search.setQuery("kar", false);
        layout(rv);
        // The only row that matches "kar" is Karachi.
        RadioButton karachi = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioButton);
        assertEquals("Karachi", karachi.getText().toString());
        karachi.performClick();
        // Karachi, then Lahore, then Karachi again: Karachi is checked, and Done saves it.
        search.setQuery("", false);
        // Each click may rebind rows, so the list is laid out again before the next lookup.
        layout(rv);
        ((RadioButton) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton)).performClick();
        layout(rv);
        ((RadioButton) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioButton)).performClick();
        layout(rv);
        // Selection is single: the last click, on Karachi, leaves it checked.
        assertTrue(((RadioButton) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioButton)).isChecked());
        dialog.findViewById(R.id.doneBtn).performClick();
        assertFalse(dialog.isShowing());
        // Done writes the city to the screen and its coordinates to both files; the longitude goes
        // under the key that the alarm receiver reads.
        assertEquals("Karachi", ((TextView) activity.findViewById(R.id.tv_none2)).getText().toString());
        assertTrue(prefs("sp_options").getBoolean("is_loc_added", false));
        assertEquals("Karachi", prefs("sp_options").getString("user_city", null));
        assertEquals(24.8607f, prefs("sp_options").getFloat("user_latitude", 0), 1e-4);
        assertEquals(67.0011f, prefs("autoClickerAS").getFloat("prayerLocationLongitude", 0), 1e-4);
        // Looks for the action that the boot receiver handles to schedule the next prayer alarm.
        boolean alarmsSet = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            alarmsSet |= "eventSetterTrigger".equals(sent.getAction());
        assertTrue(alarmsSet);

        activity.findViewById(R.id.fabContinue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh calendar activity has to pick up the coordinates that were just saved.
        RamzanCalenderActivity calendar = Robolectric.buildActivity(RamzanCalenderActivity.class).setup().get();
        assertEquals(24.8607, calendar.latitude, 1e-4);
        assertEquals(67.0011, calendar.longitude, 1e-4);
    }
}
