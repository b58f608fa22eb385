/*
 * Splits fractional hours into whole hours, minutes and seconds, and turns them into a UTC Date on
 * a given calendar day.
 */
package com.example.myramazancalender;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.prayer.CalendarDate;

public class TimeComponents {
  public final int hours;
  public final int minutes;
  public final int seconds;

  public TimeComponents(int hours, int minutes, int seconds) {
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  /**
   * Each part is floored from what remains, so fractions of a second are dropped; for example, 6.5
   * gives 6, 30 and 0, and -0.5 gives -1, 30 and 0. NaN or infinite input returns null.
   */
  public static TimeComponents fromDecimalHours(double hours) {
    if (Double.isInfinite(hours) || Double.isNaN(hours)) {
      return null;
    }
    double h = Math.floor(hours);
    double m = Math.floor((hours - h) * 60);
    double s = Math.floor((hours - (h + m / 60)) * 60 * 60);
    return new TimeComponents((int) h, (int) m, (int) s);
  }

  public final Date toDate(CalendarDate date) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.set(Calendar.YEAR, date.year);
    // ATTENTION, Calendar months are on [0,11]:
    calendar.set(Calendar.MONTH, date.month - 1);
    calendar.set(Calendar.DAY_OF_MONTH, date.day);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, this.minutes);
    calendar.set(Calendar.SECOND, this.seconds);
    // Hours are added rather than set, so 25 hours on March 1 gives 01:00 UTC on March 2.
    calendar.add(Calendar.HOUR_OF_DAY, this.hours);
    return calendar.getTime();
  }
}
