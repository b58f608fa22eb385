/*
 * Supplies an endless run of day cells for a TimelineASView, where position N shows the timeline's
 * start date plus N days. Each bind rebuilds that date in one shared Calendar, fills the weekday,
 * month and day texts, styles the cell as selected when its position equals selectedPosition,
 * checks it against disabledDates, and attaches a DateClickListener carrying the date. That
 * listener writes the new selection back into this adapter and calls notifyDataSetChanged, so
 * visible cells are rebound with it.
 */
package app.calendar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.CustomViews.TimelineASView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, Sunday being 1 and Saturday 7, so no offset is
     * needed when reading it.
     */
    public static final String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
    public static final String[] shortMonths = DateFormatSymbols.getInstance().getShortMonths();
    /**
     * -1 means no cell is selected; the constructor starts it there.
     */
    public int selectedPosition;
    public TimelineASView timelineView;
    public DateSelectionListener listener;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Last root view styled as selected, whether in bind or by a click; DateClickListener clears
     * its background before styling a new cell.
     */
    public View selectedView;
    public Date[] disabledDates;
    public int clickState = -1;
    public int bindState = 0;
    
    public CalendarAdapter(TimelineASView timelineView) {
        super();
        this.timelineView = timelineView;
        selectedPosition = -1;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_item_layout, parent, false);
        return new DayViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        // One Calendar is reused for every bind; the set call below overwrites its date fields
        // before they are read.
        Calendar calendar = this.calendar;
        // getMonth goes straight into Calendar.set, so it must be zero-based; add on DAY_OF_YEAR
        // then rolls over months and years, e.g. day 30 of month 0 plus position 3 gives day 2 of
        // month 1.
        calendar.set(timelineView.getYear(), timelineView.getMonth(), timelineView.getDate(), 1, 0, 0);
        calendar.add(Calendar.DAY_OF_YEAR, position);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dayViewHolder.dayView.setText(shortWeekdays[dayOfWeek].toUpperCase(Locale.US));
        dayViewHolder.monthView.setText(shortMonths[month].toUpperCase(Locale.US));
        dayViewHolder.dateView.setText(String.valueOf(day));
        if (selectedPosition == position) {
            dayViewHolder.rootView.setBackground(timelineView.getResources().getDrawable(R.drawable.currentdate_bg));
            dayViewHolder.monthView.setTextColor(timelineView.getSelectedColor());
            dayViewHolder.dateView.setTextColor(timelineView.getSelectedColor());
            dayViewHolder.dayView.setTextColor(timelineView.getSelectedColor());
            bindState = 1;
            // Storing selectedView here lets a later click clear this cell's highlight.
            selectedView = dayViewHolder.rootView;
        } else {
            bindState = 2;
            // Resetting background and colors removes styling a holder kept from an earlier
            // selected bind or click.
            dayViewHolder.rootView.setBackground(null);
            dayViewHolder.monthView.setTextColor(timelineView.getResources().getColor(R.color.maincolor));
            dayViewHolder.dateView.setTextColor(timelineView.getResources().getColor(R.color.maincolor));
            dayViewHolder.dayView.setTextColor(timelineView.getResources().getColor(R.color.maincolor));
        }
        boolean isDisabled = false;
        // disabledDates must be set before binding. A day matches on day, month and year in the
        // default time zone, and a match also clears the background.
        for (Date date : disabledDates) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date);
            if (calendar2.get(Calendar.DAY_OF_MONTH) == day
                    && calendar2.get(Calendar.MONTH) == month
                    && calendar2.get(Calendar.YEAR) == year) {
                dayViewHolder.rootView.setBackground(null);
                isDisabled = true;
                break;
            }
        }
        if (!isDisabled) {
            System.out.println("bbbbbbbbbbbbbpo001-= " + bindState);
        }
        // A new listener each bind captures this position's date and disabled state.
        dayViewHolder.rootView.setOnClickListener(new DateClickListener(this, isDisabled, dayViewHolder, year, month, day, dayOfWeek));
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // A distinct view type per position means RecyclerView only reuses a holder for that same
        // position.
        return position;
    }

    @Override
    public final int getItemCount() {
        // Integer.MAX_VALUE makes the list effectively endless forward from the start date;
        // positions start at zero, so earlier days never appear.
        return Integer.MAX_VALUE;
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView monthView;
        public final TextView dateView;
        public final TextView dayView;
        public View rootView;

        public DayViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.monthView);
            dateView = itemView.findViewById(R.id.dateView);
            dayView = itemView.findViewById(R.id.dayView);
            rootView = itemView.findViewById(R.id.rootView);
            // Each holder creation sets the timeline's selected color to white, overriding any
            // earlier setSelectedColor call.
            if (timelineView!=null){
            timelineView.setSelectedColor(timelineView.getResources().getColor(R.color.white));
            }
        }
    }

}
