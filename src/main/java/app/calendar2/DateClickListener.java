/*
 * Handles a tap on one timeline day cell. It clears the previous selection's background, and for
 * an enabled day styles the tapped cell, records it as the adapter's selection and, when the
 * adapter has a listener, recomputes five prayer times for that date and shows them in the
 * activity held by that listener. In every case it asks the timeline to scroll to the tapped
 * position and calls notifyDataSetChanged, whose rebind re-applies styling from selectedPosition.
 */
package app.calendar2;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.Models.PrayersTimeASModel;
import com.example.myramazancalender.PrayerTimes;
import com.example.myramazancalender.PrayersTimeActivity;

import app.calendar.PrayerTimeAdapter;
import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.PrayerConfig;
import app.prayer.PrayerDataHolder;

import helpers.Angles;

import java.text.SimpleDateFormat;

/**
 * Click handler for one day cell. The disabled flag comes from CalendarAdapter, which sets it when
 * the day appears in its disabledDates.
 */
public final class DateClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final boolean disabled;
    public final CalendarAdapter.DayViewHolder holder;
    public final int year;
    public final int month;
    public final int day;

    /**
     * year, month and day come from the adapter's Calendar, so month is zero-based here.
     */
    public DateClickListener(CalendarAdapter adapter,
                             boolean disabled,
                             CalendarAdapter.DayViewHolder holder,
                             int year, int month, int day,
                             int dayOfWeek) {
        this.adapter = adapter;
        this.disabled = disabled;
        this.holder = holder;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View v) {
        // Update state
        if (adapter.selectedView != null) {
            adapter.clickState = 1;
            adapter.selectedView.setBackground(null);
        }
        if (!disabled) {
            adapter.clickState = 2;
            v.setBackground(v.getContext().getResources().getDrawable(R.drawable.currentdate_bg));
            holder.monthView.setTextColor(Color.WHITE);
            holder.dateView.setTextColor(Color.WHITE);
            holder.dayView.setTextColor(Color.WHITE);
            // If the holder is no longer bound, getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), which leaves no cell selected after the rebind.
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.selectedView = v;

            if (adapter.listener != null) {

                // The listener must be a PrayerDataHolder; any other DateSelectionListener makes
                // this cast throw ClassCastException.
                PrayerDataHolder prayerDataHolder = (PrayerDataHolder) adapter.listener;
                // The shared list is emptied first so the five entries added below replace the
                // previous date's entries instead of being appended to them.
                prayerDataHolder.prayerModels.clear();
                Log.d("TAG_PrayerTime0", "onDateSelected: " + day + ":" + month +"1:"+ year);

                // CalendarDate receives a one-based month, e.g. zero-based month 0 is passed as 1.
                CalendarDate date = new CalendarDate(year, month + 1, day);


                PrayerConfig config = CalculationMethods.configFor(3);
                config.asrMethod = 2;
                PrayerTimes prayerTimes = new PrayerTimes(prayerDataHolder.location, date, config);
                TextView textView = prayerDataHolder.activity.dateText;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy");
                // The heading date is formatted from the computed fajr time, not from the Calendar
                // fields.
                textView.setText(simpleDateFormat.format(prayerTimes.fajr));
                // Unlike CalendarDate above, this call gets the zero-based month and day - 1.
                prayerDataHolder.activity.hijriDateText.setText(Angles.getHijriDate(day - 1, month, year));

                // Indexes 0 to 4 are read below, so this array needs at least five entries in the
                // same prayer order.
                int[] icons = prayerDataHolder.activity.prayerIconIds;


                // Create a new PrayersTimeASModel instance and add it to the list
                PrayersTimeASModel prayersTimeASModel1 = new PrayersTimeASModel("Fajar", prayerTimes.fajr, icons[0]);
                PrayersTimeASModel prayersTimeASModel2 = new PrayersTimeASModel("Zuhar", prayerTimes.dhuhr, icons[1]);
                PrayersTimeASModel prayersTimeASModel3 = new PrayersTimeASModel("Asar", prayerTimes.asr, icons[2]);
                PrayersTimeASModel prayersTimeASModel4 = new PrayersTimeASModel("Maghrib", prayerTimes.maghrib, icons[3]);
                PrayersTimeASModel prayersTimeASModel5 = new PrayersTimeASModel("Isha", prayerTimes.isha, icons[4]);

                prayerDataHolder.prayerModels.add(prayersTimeASModel1);
                prayerDataHolder.prayerModels.add(prayersTimeASModel2);
                prayerDataHolder.prayerModels.add(prayersTimeASModel3);
                prayerDataHolder.prayerModels.add(prayersTimeASModel4);
                prayerDataHolder.prayerModels.add(prayersTimeASModel5);

                // Build an adapter for the new prayer list
                final PrayerTimeAdapter adapterprayer = new PrayerTimeAdapter(prayerDataHolder.activity.thisActivity, prayerDataHolder.prayerModels);
                ((RecyclerView) prayerDataHolder.activity.findViewById(R.id.rvPrayerTimes)).setAdapter(adapterprayer);

            }

        } else {
            // A disabled day leaves selectedPosition unchanged, so the rebind below restores the
            // highlight cleared above on the previously selected cell.
            adapter.clickState = 3;
            if (adapter.listener != null) {
                Log.d("TAG_PrayerTime1", "onDisabledDateSelected: " + day);
            }
        }
        // Update the scroll position of the timeline view
        adapter.timelineView.setScrollToPosition(holder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        System.out.println("bbbbbbbbbbbbbpo002-= " + adapter.clickState);
    }
}
