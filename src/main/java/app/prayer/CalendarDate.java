/*
 * Immutable day value; nothing checks that month and day form a real date.
 */
package app.prayer;

/**
 * A calendar day: year, month 1-12 and day of month.
 */
public final class CalendarDate {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
