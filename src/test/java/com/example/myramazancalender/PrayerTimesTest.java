/*
 * Tests the PrayerTimes calculator directly, with no Android code involved. Every case goes
 * through times(), which takes a method number's config, overrides the Asr rule, and computes one
 * day in 2024. Several cases measure gaps in minutes between two times, in two situations. One is
 * the high-latitude fallbacks, where twilight or the sun itself never reaches the angle. The other
 * is a fixed-minute Isha.
 */
package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.GeoLocation;
import app.prayer.PrayerConfig;

public class PrayerTimesTest {

    /**
     * configFor returns a config that is changed here, so asrMethod is set before PrayerTimes
     * reads it.
     */
    private static PrayerTimes times(double lat, double lng, int month, int day, int method, int asrMethod) {
        PrayerConfig config = CalculationMethods.configFor(method);
        config.asrMethod = asrMethod;
        return new PrayerTimes(new GeoLocation(lat, lng), new CalendarDate(2024, month, day), config);
    }

    /**
     * Returns fractional minutes, and the result is negative when `to` comes before `from`.
     */
    private static double minutesBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / 60000.0;
    }

    @Test
    public void polarDayAndNightLeaveEveryTimeNull() {
        for (int month : new int[]{6, 12}) {
            // Both solstices at this latitude fail. Every field must be null, not just some of
            // them.
            PrayerTimes t = times(69.65, 18.96, month, 21, 3, 2); // Tromsø: midnight sun, polar night
            assertNull(t.fajr); assertNull(t.sunrise); assertNull(t.dhuhr);
            assertNull(t.asr); assertNull(t.maghrib); assertNull(t.isha);
        }
    }

    /** Lahore, 21 June: Asr at one shadow length 15:44, at two 17:01 (Pakistan time). */
    @Test
    public void asrShadowOneAndTwo() {
        SimpleDateFormat pkt = new SimpleDateFormat("HH:mm");
        pkt.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
        PrayerTimes shafi = times(31.5204, 74.3587, 6, 21, 3, 1);
        PrayerTimes hanafi = times(31.5204, 74.3587, 6, 21, 3, 2);
        assertEquals("12:04", pkt.format(shafi.dhuhr));
        assertEquals("15:44", pkt.format(shafi.asr));
        assertEquals("17:01", pkt.format(hanafi.asr));
        try {
            // Construction itself must throw IllegalArgumentException; fail runs only if the
            // constructor returns.
            times(31.5204, 74.3587, 6, 21, 3, 3);
            fail("asrMethod 3 is no madhab");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Method 6: where 18° twilight never ends, Fajr/Isha come from the seasonal minutes; from 55° north, one seventh of the night. */
    @Test
    public void zoneSixSeasonalRule() {
        PrayerTimes london = times(51.5074, -0.1278, 6, 21, 6, 1);
        // Worked example at London's latitude: 51.5074 × 0.87455 + 75 ≈ 120.0 minutes from Fajr to
        // sunrise, within one minute.
        assertEquals(51.5074 * 0.8745454545454546 + 75, minutesBetween(london.fajr, london.sunrise), 1);
        // At the same latitude, 51.5074 × 0.11164 + 75 ≈ 80.8 minutes from Maghrib to Isha.
        assertEquals(51.5074 * 0.11163636363636363 + 75, minutesBetween(london.maghrib, london.isha), 1);
        PrayerTimes karachiMethod = times(51.5074, -0.1278, 6, 21, 3, 1);
        PrayerTimes nextDay = times(51.5074, -0.1278, 6, 22, 3, 1);
        // Method 3 at the same place uses half the night instead. The night is measured from
        // Maghrib to the next day's sunrise, and Fajr must fall half of it before sunrise.
        assertEquals(minutesBetween(karachiMethod.maghrib, nextDay.sunrise) / 2, minutesBetween(karachiMethod.fajr, karachiMethod.sunrise), 1);

        // At 55.95°N the place is past the 55° line, so the seventh-of-night rule replaces the
        // seasonal minutes.
        PrayerTimes edinburgh = times(55.9533, -3.1883, 6, 21, 6, 1);
        double night = minutesBetween(edinburgh.maghrib, times(55.9533, -3.1883, 6, 22, 6, 1).sunrise);
        assertEquals(night / 7, minutesBetween(edinburgh.fajr, edinburgh.sunrise), 1);
        assertEquals(night / 7, minutesBetween(edinburgh.maghrib, edinburgh.isha), 1);
    }

    @Test
    public void ishaByMinutesWhenAngleIsPositive() {
        PrayerTimes ummAlQura = times(21.4225, 39.8262, 3, 15, 4, 1); // Makkah, isha 90 minutes after sunset
        assertNotNull(ummAlQura.isha);
        // Delta 0: a minutes-based Isha must be exactly 90 minutes after Maghrib.
        assertEquals(90, minutesBetween(ummAlQura.maghrib, ummAlQura.isha), 0);
    }
}
