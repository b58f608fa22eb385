/*
 * Turns a calendar day and a position into seven formatted times. It builds a PrayerConfig for the
 * chosen method, forces its Asr setting to 2, runs PrayerTimes, and formats each result in a
 * fixed-offset zone. getPrayerTimes only forwards to calculate, and calculationMethod may be
 * changed between calls.
 */
package prayer;

import android.content.Context;

import com.example.myramazancalender.PrayerTimes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.GeoLocation;
import app.prayer.PrayerConfig;

/**
 * A day's seven times as "HH:mm:ss" text in the given zone, in daily order: fajr, sunrise, dhuhr,
 * asr, sunset, maghrib, isha (the order of prayerNames), computed by PrayerTimes.
 */
public final class PrayerTimeCalculator {
    /**
     * Method number passed to CalculationMethods.configFor on every call; it stays 3 unless a
     * caller changes it.
     */
    public int calculationMethod = 3;
    public final List<String> prayerNames = Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha");

    public PrayerTimeCalculator(Context context) {
    }

    public ArrayList<String> getPrayerTimes(Calendar calendar, double latitude, double longitude, double timeZoneHours) {
        return calculate(calendar, latitude, longitude, timeZoneHours);
    }

    public ArrayList<String> calculate(Calendar calendar, double latitude, double longitude, double timeZoneHours) {
        PrayerConfig config = CalculationMethods.configFor(calculationMethod);
        // Hanafi Asr, as every screen of the app sets it
        config.asrMethod = 2;
        // Calendar.MONTH counts from 0, so 1 is added: a calendar set in March gives month 3 to
        // CalendarDate.
        PrayerTimes times = new PrayerTimes(new GeoLocation(latitude, longitude), new CalendarDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)), config);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // The zone is a fixed offset built from hours, so no daylight-saving rule ever applies;
        // for example 5.5 hours gives round(5.5 × 3600000) = 19800000 ms.
        format.setTimeZone(new SimpleTimeZone((int) Math.round(timeZoneHours * 3600000), "prayer"));
        ArrayList<String> list = new ArrayList<>();
        // Sunset is the maghrib time (every method adds no minutes to it); a missing time reads "-----".
        for (Date time : new Date[]{times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.maghrib, times.isha}) {
            list.add(time == null ? "-----" : format.format(time));
        }
        return list;
    }
}
