/*
 * Wraps a TimelineASView in a LinearLayout so it can be declared in layouts. The constructor
 * inflates date_picker_timeline into itself, applies the four text colors from XML attributes and
 * clears the adapter's disabled dates. The remaining methods forward colors, the selection
 * listener and the active date straight to the inner timeline.
 */
package com.example.myramazancalender.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;

import java.util.Calendar;
import java.util.Date;

import app.calendar2.DateSelectionListener;
import app.calendar2.CalendarAdapter;

public class DatePickerASTimeline extends LinearLayout {

    public TimelineASView timelineView;

    public DatePickerASTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's views to it, so
        // timelineASView can be found among them.
        View view = inflate(getContext(), R.layout.date_picker_timeline, this);

        // Only the constructor sets timelineView, so every setter depends on the inflated layout
        // containing timelineASView.
        timelineView = view.findViewById(R.id.timelineASView);

        // A missing attribute falls back to black, or lightgrey for disabled dates.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DatePickerASTimeline, 0, 0);

        timelineView.setDayTextColor(a.getColor(R.styleable.DatePickerASTimeline_timelineDayColor, getResources().getColor(R.color.black)));
        timelineView.setDateTextColor(a.getColor(R.styleable.DatePickerASTimeline_timelineDateColor, getResources().getColor(R.color.black)));
        timelineView.setMonthTextColor(a.getColor(R.styleable.DatePickerASTimeline_timelineMonthColor, getResources().getColor(R.color.black)));
        timelineView.setDisabledDateColor(a.getColor(R.styleable.DatePickerASTimeline_timelineDisabledDateColor, getResources().getColor(R.color.lightgrey)));

        // to reset the widget
        CalendarAdapter adapter = timelineView.adapter;
        // Starts with no disabled dates, so every day can be selected.
        adapter.disabledDates = new Date[0];
        // The adapter is refreshed so the emptied list takes effect on views that are already
        // bound.
        adapter.notifyDataSetChanged();

        // The TypedArray is recycled only after all four colors are read, because it must not be
        // used after recycling.
        a.recycle();
        timelineView.invalidate();
    }

    public void setDateASTextColor(int color){
        timelineView.setDateTextColor(color);
    }

    public void setMonthASTextColor(int color){
        timelineView.setMonthTextColor(color);
    }

    public void setDayTextASColor(int color){
        timelineView.setDayTextColor(color);
    }

    public void setDisabledDateColor(int color){
        timelineView.setDisabledDateColor(color);
    }

    public void setOnDateSelectedASListener(DateSelectionListener listener){
        timelineView.setOnDateSelectedListener(listener);
    }

    public void setActiveASDate(Calendar calendar){
        timelineView.setActiveDate(calendar);
    }

}
