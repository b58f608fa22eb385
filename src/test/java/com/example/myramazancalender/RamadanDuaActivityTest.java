/*
 * Checks RamadanDuaActivity for each screenType extra: the title, the list size, the row texts,
 * sharing and copying a row, the per-list icon colour, and the back button. Rows are built by
 * calling the adapter directly, not through layout, so any position can be read. The icon colour
 * is read only after polling until the drawable has been set. Starting with no extra must show an
 * empty list.
 */
package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RamadanDuaActivityTest {

    static RamadanDuaActivity open(String screenType) {
        Intent intent = new Intent().putExtra("screenType", screenType);
        // setup() runs the activity through resume with the screenType extra in its intent.
        return Robolectric.buildActivity(RamadanDuaActivity.class, intent).setup().get();
    }

    static RecyclerView.ViewHolder row(RamadanDuaActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Creating and binding a holder directly gives a bound row for any position without
        // measuring the RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void duasAndHadithListsShareCopyAndIcon() throws Exception {
        RamadanDuaActivity activity = open("Duas");
        assertEquals("Duas", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(activity, 0);
        assertEquals("#1", text(first, R.id.tv1_number));
        assertTrue(text(first, R.id.tv2_arabic).startsWith("ذَهَبَ الظَّمَأُ"));
        assertTrue(text(first, R.id.tv3_english).startsWith("The thirst has gone"));
        assertTrue(text(first, R.id.tv4_urdu).startsWith("پیاس بجھ گئی"));
        // Share and copy must both produce the Arabic, English and Urdu texts plus the app URL,
        // joined by blank lines.
        String expected = text(first, R.id.tv2_arabic) + "\n\n" + text(first, R.id.tv3_english) + "\n\n"
                + text(first, R.id.tv4_urdu) + "\n\n" + activity.getString(R.string.appurl);

        first.itemView.findViewById(R.id.shareBtn).performClick();
        // Sharing starts a chooser that wraps the ACTION_SEND intent carrying the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));

        first.itemView.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows a toast ending in "Copied".
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Copied"));

        // Each list's own icon: amber for Duas, green for Hadith.
        assertEquals(0xFFE0A820, iconColour(activity));
        activity.findViewById(R.id.backBtn).performClick();
        // Back only finishes the activity.
        assertTrue(activity.isFinishing());

        activity = open("Hadith");
        assertEquals("Hadith", activity.titleView.getText().toString());
        // The Hadith list has four rows against five Duas.
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(text(row(activity, 0), R.id.tv3_english).startsWith("Whoever fasts Ramadan"));
        assertEquals(0xFF2E7D32, iconColour(activity));

        // Started without a screen type: an empty list, no crash.
        activity = Robolectric.buildActivity(RamadanDuaActivity.class).setup().get();
        // With no screenType extra the adapter still exists and reports zero items.
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    static int iconColour(RamadanDuaActivity activity) throws Exception {
        ImageView icon = activity.iconView;
        // The drawable is set asynchronously. This polls for up to about 5 s, in 100 rounds of 50
        // ms, idling the main looper so a posted update can land.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Samples pixel (24, 24) as an ARGB int, so the bitmap must be at least 25 pixels wide and
        // high.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24);
    }
}
