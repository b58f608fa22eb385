/*
 * Static helpers: angle wrapping for the solar code, Gregorian to Hijri conversion through
 * Joda-Time's Islamic chronology with English month names, and closing the main screen through its
 * static exit dialog.
 */
package helpers;

import com.example.myramazancalender.MainActivity;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;

import java.util.GregorianCalendar;

/**
 * Angle, Hijri date and app-exit helpers shared by the screens and the solar code.
 */
public final class Angles {

    private static final String[] HIJRI_MONTHS = {"Muharram", "Safar", "Rabi al Awwal", "Rabi al Thani",
            "Jumadi al Ula", "Jumadi al Akhirah", "Rajab", "Shaban", "Ramadan", "Shawwal", "Zul Qadah", "Zul Hajjah"};

    /** The angle brought into [0, 360) degrees. */
    public static double normalize(double degrees) {
        double value = degrees % 360.0;
        // Java's % keeps the dividend's sign, so -30 gives -30 and is shifted to 330, while 720
        // gives 0.
        return value < 0 ? value + 360.0 : value;
    }

    /**
     * The Hijri date of a Gregorian day, e.g. "9 Ramadan 1445 AH". month is 0-based as in
     * Calendar.MONTH; day may be 0 or past the month's end and rolls over like a lenient Calendar.
     */
    public static String getHijriDate(int day, int month, int year) {
        // GregorianCalendar is lenient, so day 0 of a month becomes the last day of the month
        // before.
        LocalDate gregorian = LocalDate.fromCalendarFields(new GregorianCalendar(year, month, day));
        // Both the start of day and the chronology use UTC, so the result does not move with the
        // device time zone.
        LocalDate hijri = new LocalDate(gregorian.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis(), IslamicChronology.getInstanceUTC());
        // Joda months run 1 to 12, hence the minus one to index the name array.
        return hijri.getDayOfMonth() + " " + HIJRI_MONTHS[hijri.getMonthOfYear() - 1] + " " + hijri.getYear() + " AH";
    }

    /** The exit button of the main screen's exit dialog: closes the dialog and the app. */
    public static void handleMainClick(MainActivity activity) {
        // MainActivity.onCreate must have built the dialog first, or this throws
        // NullPointerException.
        MainActivity.dialog.dismiss();
        activity.finish();
    }
}
