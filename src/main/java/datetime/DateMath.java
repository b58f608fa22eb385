/*
 * UTC calendar arithmetic on Dates, so local daylight-saving shifts never affect the result.
 */
package datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateMath {

    /** Adds amount of a java.util.Calendar field to date. */
    public static Date add(Date date, int amount, int field) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        // field is a Calendar constant such as Calendar.MINUTE; a negative amount subtracts.
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** The date rounded to the nearest whole minute (30 seconds and more round up). */
    public static Date roundedMinute(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        int seconds = calendar.get(Calendar.SECOND);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds are ignored; e.g. 12:04:30.5 is cleared to 12:04:00 and, with 30 seconds,
        // becomes 12:05:00, while 12:04:29.9 stays 12:04:00.
        return add(calendar.getTime(), seconds >= 30 ? 1 : 0, Calendar.MINUTE);
    }
}
