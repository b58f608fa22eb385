/*
 * Checks the Ramadan calendar screen under Robolectric. A saved city and start offset are written
 * to shared preferences, and a fresh activity is built for each offset. List rows are then bound
 * by hand to read their five texts. The default zone is set to Karachi before each test and put
 * back after, so that row times can be matched as Pakistan clock times.
 */
package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RamzanCalenderActivityTest {
    /**
     * Captured when the test instance is made, which is before the Before method changes the zone,
     * so restore puts back the zone that other tests expect.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @Before
    public void pakistanTime() {
        // The row times are formatted in the default zone, so the AM and PM patterns below hold
        // only for a clock that runs on Pakistan time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /**
     * Builds a holder of the row's own view type and binds it at that position, with no layout
     * pass. The five texts come back in layout order, so index 3 and index 4 are the two time
     * columns.
     */
    static String[] row(RamzanCalenderActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
        String[] texts = new String[5];
        for (int i = 0; i < 5; i++) texts[i] = ((TextView) holder.itemView.findViewById(ids[i])).getText().toString();
        return texts;
    }

    /** Thirty rows from 23 March 2023 moved by the saved start; times are those of the saved city. */
    @Test
    public void thirtyRowsShiftedByStartForSavedCity() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks a location as added; the city's coordinates and the start offset go into a second
        // preferences file.
        app.getSharedPreferences("sp_options", Context.MODE_PRIVATE).edit().putBoolean("is_loc_added", true).commit();
        app.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).edit()
                .putFloat("lat", 24.8607f).putFloat("long", 67.0011f).putInt("ramzanstart", 0).commit();

        // setup runs create, start and resume, so the adapter is already filled when it is read.
        RamzanCalenderActivity early = Robolectric.buildActivity(RamzanCalenderActivity.class).setup().get();
        assertEquals(30, ((RecyclerView) early.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // With an offset of 0, row 0 falls a day before 23 March (22 March, a Wednesday), and each
        // later row is one more day: 22 March plus 29 days gives 20 April.
        String[] first = row(early, 0);
        assertEquals("1", first[0]);
        assertEquals("22 Mar", first[1]);
        assertEquals("Wed", first[2]);
        String[] last = row(early, 29);
        assertEquals("30", last[0]);
        assertEquals("20 Apr", last[1]);
        // Karachi, 23 March 2023: Fajr about 05:17, sunset about 18:43 (Pakistan time).
        String[] karachi = row(early, 1);
        assertEquals("23 Mar", karachi[1]);
        // The text itself is the failure message, so a mismatch shows the time that was actually
        // bound; the pattern accepts minutes 10 to 19.
        assertTrue(karachi[3], karachi[3].matches("05:1\\d AM"));
        assertTrue(karachi[4], karachi[4].matches("06:4\\d PM"));
        assertTrue(((TextView) early.findViewById(R.id.tv1_seher)).getText().toString().startsWith("Sehar\n"));
        assertTrue(((TextView) early.findViewById(R.id.tv2_iftar)).getText().toString().startsWith("Iftar\n"));
        assertTrue(((TextView) early.findViewById(R.id.tv_date)).getText().toString().endsWith("AH"));

        // A new activity is built after each change so that it reads the new offset: offset 1
        // starts the rows on 23 March, and offset 2 on 24 March, a Friday.
        app.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).edit().putInt("ramzanstart", 1).commit();
        assertEquals("23 Mar", row(Robolectric.buildActivity(RamzanCalenderActivity.class).setup().get(), 0)[1]);
        app.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).edit().putInt("ramzanstart", 2).commit();
        RamzanCalenderActivity late = Robolectric.buildActivity(RamzanCalenderActivity.class).setup().get();
        assertEquals("24 Mar", row(late, 0)[1]);
        assertEquals("Fri", row(late, 0)[2]);

        // The back button is expected to finish the activity rather than open another screen.
        late.findViewById(R.id.backBtn).performClick();
        assertTrue(late.isFinishing());
    }
}
