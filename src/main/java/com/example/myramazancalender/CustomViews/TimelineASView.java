/*
 * A horizontal RecyclerView of days whose start date defaults to today at construction.
 * CalendarAdapter draws the days and holds the selected position and the selection listener, and
 * the view forwards colours and selection to it. setActiveDate turns a calendar day into a
 * position counted from the start date and snaps it to the left edge, while setScrollToPosition
 * and distanceToCenter drive centring smooth scrolls through TimelineSmoothScroller.
 */
package com.example.myramazancalender.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.calendar2.CalendarAdapter;
import app.calendar2.DateSelectionListener;
import app.calendar2.TimelineSmoothScroller;

/**
 * Horizontal row of days starting at minYear/minMonth/minDay (month 0-based); position n is n days
 * after that start.
 */
public class TimelineASView extends RecyclerView {
    public CalendarAdapter adapter;
    /**
     * Month is 0-based, as Calendar.MONTH gives it.
     */
    public int minYear, minMonth, minDay;
    public int selectedColor, dayTextColor, dateTextColor, monthTextColor, disabledDateColor;
    /**
     * Kept typed so scrolling can call LinearLayoutManager methods without casting
     * getLayoutManager.
     */
    private final LinearLayoutManager layoutManager;

    public TimelineASView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        minYear = today.get(Calendar.YEAR);
        minMonth = today.get(Calendar.MONTH);
        minDay = today.get(Calendar.DAY_OF_MONTH);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // The adapter is given this view; it must exist before setAdapter and before any listener
        // or selection is set, since those write into it.
        adapter = new CalendarAdapter(this);
        setAdapter(adapter);
    }

    /**
     * Returns the start date's year, not the selected day's.
     */
    public int getYear() {
        return minYear;
    }

    /**
     * The start date's 0-based month.
     */
    public int getMonth() {
        return minMonth;
    }

    /**
     * The start date's day of month.
     */
    public int getDate() {
        return minDay;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setDayTextColor(int color) {
        dayTextColor = color;
    }

    public void setDateTextColor(int color) {
        dateTextColor = color;
    }

    public void setMonthTextColor(int color) {
        monthTextColor = color;
    }

    public void setDisabledDateColor(int color) {
        disabledDateColor = color;
    }

    public void setOnDateSelectedListener(DateSelectionListener listener) {
        // The listener lives on the adapter; passing null clears it.
        adapter.listener = listener;
    }

    /**
     * Selects the given day and scrolls it to the start of the row; a day before the start date is
     * ignored.
     */
    public void setActiveDate(Calendar date) {
        Calendar start = Calendar.getInstance();
        // clear drops the time of day, so both calendars sit at midnight and differ by whole days
        // apart from any daylight-saving shift.
        start.clear();
        start.set(minYear, minMonth, minDay);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Rounded, so a daylight-saving hour in between does not lose a day.
        int position = (int) Math.round((day.getTimeInMillis() - start.getTimeInMillis()) / 86400000d);
        // e.g. March 1 to March 31 across a spring-forward shift is 29 days 23 hours, about 29.958
        // days, which rounds to position 30; days before the start give a negative position and
        // change nothing.
        if (position < 0) return;
        adapter.selectedPosition = position;
        // The whole data set is rebound so both the old and the new selected rows redraw.
        adapter.notifyDataSetChanged();
        // Offset 0 puts the selected day at the left edge, unlike setScrollToPosition, which
        // centres it.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /** Smoothly scrolls the day at position to the middle of the row. */
    public void setScrollToPosition(int position) {
        // NO_POSITION means there is no row to scroll to, so no scroll starts.
        if (position == NO_POSITION) return;
        // A new scroller per call; starting it replaces any smooth scroll already running.
        TimelineSmoothScroller scroller = new TimelineSmoothScroller(this, getContext(), layoutManager);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /** Distance from the centre of targetView to the centre of the row, along helper's axis. */
    public static int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        // Child centre is its decorated start plus half its decorated size.
        int childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2;
        int containerCenter = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2 : helper.getEnd() / 2;
        // With clipToPadding the centre is the middle of the padded area; e.g. start padding 20
        // and total space 300 give 170, and a child at 100 measuring 60 has centre 130, so -40
        // means it lies before the centre.
        return childCenter - containerCenter;
    }
}
