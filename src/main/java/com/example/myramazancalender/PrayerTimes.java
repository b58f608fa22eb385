/*
 * Computes one day's six prayer times for a location from solar event times, and derives the day
 * of the year for seasonal rules. SunTimes for the requested day supplies transit, sunrise, sunset
 * and angle-based events, each given as decimal hours and turned into a UTC Date through
 * TimeComponents. Tomorrow's sunrise sets the night length, which bounds Fajr and Isha.
 * Angle-based Fajr and Isha are then compared with a fallback from either a seasonal table or half
 * the night. Each result gets the config's minute adjustments and is rounded to the minute.
 */
package com.example.myramazancalender;

import static datetime.DateMath.add;
import static datetime.DateMath.roundedMinute;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.GeoLocation;
import app.prayer.PrayerConfig;
import app.prayer.SunTimes;

import enums.EnumIndex;

public class PrayerTimes {

    /**
     * Each field is a UTC instant rounded to the minute; all six are null when any needed event
     * is missing for the day.
     */
    public final Date fajr, sunrise, dhuhr, asr, maghrib, isha;

    /**
     * The month in CalendarDate is one-based; every Date produced here is a UTC instant.
     */
    public PrayerTimes(GeoLocation location, CalendarDate date, PrayerConfig prayerConfig) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Calendar months are zero-based, so March arrives as 3 and is set as 2.
        calendar.set(date.year, date.month - 1, date.day, 0, 0, 0);
        Date date2 = calendar.getTime();
        Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar1.setTime(date2);
        // The day of the year drives the seasonal interpolation below.
        int dayOfYear = calendar1.get(Calendar.DAY_OF_YEAR);
        // Adding a day through Calendar rolls over month and year ends, so 31 Dec 2023 gives 1 Jan
        // 2024 for tomorrowDate.
        Date tomorrow = add(date2, 1, Calendar.DAY_OF_MONTH);
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar2.setTime(tomorrow);
        // MONTH is zero-based, so month gets one added back.
        int year = calendar2.get(Calendar.YEAR);
        int month = calendar2.get(Calendar.MONTH) + 1;
        int day = calendar2.get(Calendar.DAY_OF_MONTH);
        CalendarDate tomorrowDate = new CalendarDate(year, month, day);

        // A null TimeComponents means SunTimes found no event for that day, so the matching Date
        // stays null.
        SunTimes today = new SunTimes(date, location);
        TimeComponents transitComponents = TimeComponents.fromDecimalHours(today.transitHours);
        Date transit = (transitComponents == null) ? null : transitComponents.toDate(date);
        TimeComponents sunriseComponents = TimeComponents.fromDecimalHours(today.sunriseHours);
        Date today_sunrise = (sunriseComponents == null) ? null : sunriseComponents.toDate(date);
        TimeComponents sunsetComponents = TimeComponents.fromDecimalHours(today.sunsetHours);
        Date today_sunset = (sunsetComponents == null) ? null : sunsetComponents.toDate(date);
        // Only tomorrow's sunrise is used, as the end of tonight's night.
        SunTimes tomorrowSunTimes = new SunTimes(tomorrowDate, location);
        TimeComponents tomorrow_sunriseComponents = TimeComponents.fromDecimalHours(tomorrowSunTimes.sunriseHours);

        // Any missing event makes the day invalid, which skips all computation and leaves every
        // output null.
        boolean invalid_today =
                (transit == null || today_sunrise == null || today_sunset == null || tomorrow_sunriseComponents == null);

        Date source_fajr = null, asrDate = null, ishaMinute = null;

        if (!invalid_today) {
            //////////////
            //// ASR /////
            //////////////
            int shadowRatio = EnumIndex.ordinal(prayerConfig.asrMethod);
            int shadowType;
            // Ordinal 0 gives shadow factor 1 and ordinal 1 gives factor 2; any other ordinal
            // throws, so PrayerConfig must hold one of the first two values.
            if (shadowRatio != 0) {
                if (shadowRatio != 1) {
                    throw new IllegalArgumentException("Invalid Madhab");
                }
                shadowType = 2;
            } else {
                shadowType = 1;
            }
            // The sun's zenith angle at noon is the gap between latitude and the sun's
            // declination, kept positive with abs.
            double noonZenithAngle = Math.abs(today.location.latitude - today.today.declination);
            double shadowLength = CalculationMethods.shadowLength(shadowType);
            double tangent = Math.tan(Math.toRadians(noonZenithAngle));
            // Solves cot(altitude) = shadowLength + tan(noonZenith), giving the sun altitude at
            // which a shadow reaches that length past its noon length.
            double shadowAngle = Math.atan(1.0 / (tangent + shadowLength));
            // The true flag asks for the event after transit; if none exists asrDate stays null,
            // and all six times become null.
            TimeComponents afternoonComponents = TimeComponents.fromDecimalHours(today.computeEvent(Math.toDegrees(shadowAngle), true));
            if (afternoonComponents != null)
                asrDate = afternoonComponents.toDate(date);

            // Night length in milliseconds, from today's sunset to tomorrow's sunrise.
            long night = tomorrow_sunriseComponents.toDate(tomorrowDate).getTime() - today_sunset.getTime();

            ///////////
            // FAJR
            ///////////
            double fajr_angle = -prayerConfig.fajrTwilightAngle;
            // The twilight angle is negated to a depression below the horizon, and false picks the
            // event before transit.
            TimeComponents fajr_Components = TimeComponents.fromDecimalHours(today.computeEvent(fajr_angle, false));
            if (fajr_Components != null)
                source_fajr = fajr_Components.toDate(date);

            // At latitude 55 or above, with method 6, the angle result is replaced by sunrise
            // minus night/7000 seconds; a 10-hour night (36,000,000 ms) gives 5142 s, about 86
            // minutes. The test is not on abs(latitude), so southern latitudes never take it.
            if (prayerConfig.method == 6 && location.latitude >= 55) {
                source_fajr = add(today_sunrise, (int) (night / 7000) * -1, Calendar.SECOND);
            }
            Date suggested_fajr;
            if (prayerConfig.method == 6) {
                // seasonal twilight in minutes, interpolated by days since the solstice
                double atDay0 = Math.abs(location.latitude) * 0.5209090909090909 + 75.0;
                double atDay91 = Math.abs(location.latitude) * 0.35345454545454547 + 75.0;
                double atDay137 = Math.abs(location.latitude) * 0.5952727272727273 + 75.0;
                double atDay183 = Math.abs(location.latitude) * 0.8745454545454546 + 75.0;
                // The minutes run piecewise-linearly from atDay0 at day 0 to atDay91, atDay137 and
                // atDay183, then back down along the same anchors to atDay0 near day 366. For
                // latitude 50 on day 0 that is 50 × 0.52091 + 75 ≈ 101.05 minutes.
                int days = daysSinceSolstice(dayOfYear, date.year, location.latitude);
                double minutes = days < 91 ? (atDay91 - atDay0) / 91.0 * days + atDay0
                        : days < 137 ? (atDay137 - atDay91) / 46.0 * (days - 91) + atDay91
                        : days < 183 ? (atDay183 - atDay137) / 46.0 * (days - 137) + atDay137
                        : days < 229 ? (atDay137 - atDay183) / 46.0 * (days - 183) + atDay183
                        : days < 275 ? (atDay91 - atDay137) / 46.0 * (days - 229) + atDay137
                        : (atDay0 - atDay91) / 91.0 * (days - 275) + atDay91;
                // Minutes become whole seconds before subtracting: 101.05 minutes gives 6063
                // seconds before sunrise.
                suggested_fajr = add(today_sunrise, -(int) Math.round(minutes * 60.0), Calendar.SECOND);
            } else {
                // The fallback sits half the night before sunrise: a 10-hour night gives
                // 36,000,000 × 0.5 / 1000 = 18000 seconds, five hours.
                suggested_fajr = add(today_sunrise, (int) (long) (night * 0.5 / 1000d) * -1, Calendar.SECOND);
            }
            // The later of the two wins, so Fajr is never earlier than the fallback; a missing
            // angle result also takes the fallback.
            source_fajr = (source_fajr == null || source_fajr.before(suggested_fajr)) ? suggested_fajr : source_fajr;

            ///////////
            // ISHA
            ///////////
            if (prayerConfig.ishaInterval > 0) {
                // A positive interval is a fixed number of minutes after sunset, converted to
                // seconds.
                int ishaIntervalSeconds = prayerConfig.ishaInterval * 60;
                // With an interval, the twilight angle and the fallback are not consulted at all.
                ishaMinute = add(today_sunset, ishaIntervalSeconds, Calendar.SECOND);
            } else {
                Date ishaAngle = null;
                // The true flag picks the event after transit, in the evening.
                TimeComponents ishaComponents = TimeComponents.fromDecimalHours(today.computeEvent(-prayerConfig.ishaTwilightAngle, true));
                if (ishaComponents != null)
                    ishaAngle = ishaComponents.toDate(date);

                // For method 6 at latitude 55 or more, Isha becomes sunset plus one seventh of the
                // night, by the same arithmetic as Fajr.
                if (prayerConfig.method == 6 && location.latitude >= 55)
                    ishaAngle = add(today_sunset, (int) (night / 7000), Calendar.SECOND);

                Date ishaDate;
                if (prayerConfig.method == 6) {
                    // seasonal twilight in minutes, interpolated by days since the solstice
                    double atDay0 = Math.abs(location.latitude) * 0.46545454545454545 + 75.0;
                    double atDay91 = Math.abs(location.latitude) * 0.03727272727272727 + 75.0;
                    double atDay137 = 75.0 - Math.abs(location.latitude) * 0.16745454545454547;
                    double atDay183 = Math.abs(location.latitude) * 0.11163636363636363 + 75.0;
                    // Same interpolation as for Fajr with different anchors; atDay137 is
                    // subtracted from 75, so at latitude 50 it is about 66.63 minutes.
                    int days = daysSinceSolstice(dayOfYear, date.year, location.latitude);
                    double minutes = days < 91 ? (atDay91 - atDay0) / 91.0 * days + atDay0
                            : days < 137 ? (atDay137 - atDay91) / 46.0 * (days - 91) + atDay91
                            : days < 183 ? (atDay183 - atDay137) / 46.0 * (days - 137) + atDay137
                            : days < 229 ? (atDay137 - atDay183) / 46.0 * (days - 183) + atDay183
                            : days < 275 ? (atDay91 - atDay137) / 46.0 * (days - 229) + atDay137
                            : (atDay0 - atDay91) / 91.0 * (days - 275) + atDay91;
                    // The minutes are added after sunset, whereas Fajr's are subtracted before
                    // sunrise.
                    ishaDate = add(today_sunset, (int) Math.round(minutes * 60.0), Calendar.SECOND);
                } else {
                    // Half the night after sunset, so fallback Fajr and Isha meet at the night's
                    // midpoint.
                    ishaDate = add(today_sunset, (int) (long) (night * 0.5 / 1000d), Calendar.SECOND);
                }
                // The earlier of the two wins, the reverse of the Fajr rule, so Isha never falls
                // later than the fallback.
                ishaMinute = (ishaAngle == null || ishaAngle.after(ishaDate)) ? ishaDate : ishaAngle;
            }
        }

        // The user's minute adjustment is added before the method's, and rounding happens only
        // once, after both.
        if (!invalid_today && asrDate != null) {
            /////////////////////////
            ///  TIME ADJUSTMENTS ///
            ////////////////////////
            fajr = roundedMinute(add(add(source_fajr, prayerConfig.adjustments.fajr, Calendar.MINUTE), prayerConfig.methodAdjustments.fajr, Calendar.MINUTE));
            sunrise = roundedMinute(add(add(today_sunrise, prayerConfig.adjustments.sunrise, Calendar.MINUTE), prayerConfig.methodAdjustments.sunrise, Calendar.MINUTE));
            dhuhr = roundedMinute(add(add(transit, prayerConfig.adjustments.dhuhr, Calendar.MINUTE), prayerConfig.methodAdjustments.dhuhr, Calendar.MINUTE));
            asr = roundedMinute(add(add(asrDate, prayerConfig.adjustments.asr, Calendar.MINUTE), prayerConfig.methodAdjustments.asr, Calendar.MINUTE));
            maghrib = roundedMinute(add(add(today_sunset, prayerConfig.adjustments.maghrib, Calendar.MINUTE), prayerConfig.methodAdjustments.maghrib, Calendar.MINUTE));
            isha = roundedMinute(add(add(ishaMinute, prayerConfig.adjustments.isha, Calendar.MINUTE), prayerConfig.methodAdjustments.isha, Calendar.MINUTE));
        } else {
            // The final fields need a value on every path, hence these explicit nulls.
            this.fajr = null;
            this.sunrise = null;
            this.dhuhr = null;
            this.asr = null;
            this.maghrib = null;
            this.isha = null;
        }
    }

    // days since the winter solstice of the hemisphere the latitude lies in
    public static int daysSinceSolstice(int dayOfYear, int year, double latitude) {
        // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
        boolean leapYear = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        int southernOffset = leapYear ? 173 : 172;
        int daysInYear = leapYear ? 366 : 365;
        int days;
        // Northern branch: day 360 of a 365-day year gives 370, which wraps to 5.
        if (latitude >= 0.0) {
            days = dayOfYear + 10;
            if (days >= daysInYear) {
                days -= daysInYear;
            }
        } else {
            // Southern branch: day 172 of a common year gives 0, and day 100 gives -72, which
            // wraps to 293.
            days = dayOfYear - southernOffset;
            if (days < 0) {
                days += daysInYear;
            }
        }
        return days;
    }
}
