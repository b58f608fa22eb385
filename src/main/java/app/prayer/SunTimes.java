/*
 * Computes solar transit, sunrise and sunset for one date and place, in hours. The constructor
 * turns the calendar date into a Julian day and builds SunPosition for the day before, the day
 * itself and the day after. From these it finds the fractional day of approximate transit, then
 * refines transit by interpolating right ascension across the three days. Sunrise, sunset and any
 * other altitude (through computeEvent) come from AstronomicalAS.computePrayerTime using the same
 * three positions.
 */
package app.prayer;

import static helpers.Angles.normalize;
import static java.lang.Math.floor;

import com.example.myramazancalender.AstronomicalAS;

public final class SunTimes {
    public final SunPosition dayBefore;
    public final SunPosition today;
    public final SunPosition dayAfter;

    public final GeoLocation location;
    public final double transitHours;    /* in hours */
    public final double sunriseHours;    /* in hours */
    public final double sunsetHours;     /* in hours */
    public double dayFraction;           /* in fractional days */

    public SunTimes(CalendarDate date, GeoLocation location) {
        // Convert to Julian standard date
        int m = date.month;
        int y = date.year;

        // January and February count as months 13 and 14 of the previous year, so February 2024
        // becomes month 14 of 2023.
        if (m <= 2) {
            y -= 1;
            m += 12;
        }

        // B is the Gregorian correction. For year 2024, A = 20 and B = 2 - 20 + 5 = -13.
        int A = y / 100;
        int B = 2 - A + A / 4;

        double JDflat = 365.25 * (y + 4716);
        double JDflow = 30.6001 * (m + 1);
        double C = 0;
        double D = date.day + C;
        // The int casts truncate both products, and the -1524.5 puts the result at 0h. For
        // example, 1 January 2000 runs as year 1999, month 13 and gives 2452653 + 428 + 1 - 13 -
        // 1524.5 = 2451544.5.
        double JD = (int) JDflat + (int) JDflow + D + B - 1524.5;

        dayBefore = new SunPosition(JD - 1.0);
        today = new SunPosition(JD);
        dayAfter = new SunPosition(JD + 1.0);

        double longitude = location.longitude;
        double theJ2000Ref = today.siderealTime;
        // Approximate transit as a fraction of a day. Longitude is negated, then the Sun's right
        // ascension is added and sidereal time subtracted, all over 360 degrees.
        double sunApproximateTransit = (longitude * -1 + today.rightAscension - theJ2000Ref) / 360;

        // Use Today's rise/set/transit times to compute fractional days offset from 0.0 JST.
        sunApproximateTransit = sunApproximateTransit - floor(sunApproximateTransit / 1.0) * 1.0;

        // The floor step above wraps the fraction into [0, 1), so -0.2 becomes 0.8.
        dayFraction = sunApproximateTransit;
        this.location = location;

        // Calculated based on UT
        double riseAdjust = dayFraction;

        double longitude1 = location.longitude * -1;
        double thetaPrime0 = today.siderealTime;
        double theAlphaPrimeZero = today.rightAscension;
        double theAlphaPrimeMinus1 = dayBefore.rightAscension;
        double theAlphaPrimePlus1 = dayAfter.rightAscension;

        // based on JST
        thetaPrime0 = normalize(riseAdjust * 360.985647 + thetaPrime0);

        // Add the main terms of the interpolation formula
        double firstDifference = normalize(theAlphaPrimeZero - theAlphaPrimeMinus1);
        double secondDifference = normalize(theAlphaPrimePlus1 - theAlphaPrimeZero);

        // Interpolate the value of the apparent right ascension to Julian
        double interpRightAscension = ((secondDifference - firstDifference) * riseAdjust + (firstDifference + secondDifference)) * (riseAdjust / 2.0) + theAlphaPrimeZero;

        // The Sun's local hour angle at the approximate transit, in degrees.
        double theTransitHours = thetaPrime0 - longitude1 - normalize(interpRightAscension);

        // Normalize Julian Hours
        if (theTransitHours < -180 || theTransitHours > 180) {
            // Wraps the angle by whole turns toward [-180, 180], so 350 becomes -10 and the
            // correction below stays under half a day.
            theTransitHours -= (Math.round(theTransitHours / 360)) * 360;
        }

        // The hour angle becomes a day fraction with its sign flipped, is added to the estimate,
        // and is scaled to hours. For example, fraction 0.3 and hour angle 3.6 give (0.3 - 0.01) *
        // 24 = 6.96 h.
        transitHours = (riseAdjust + (theTransitHours / -360)) * 24.0;

        double fraction = dayFraction;
        double theta0 = today.siderealTime;
        double alpha = today.rightAscension;
        double alphaMinus1 = dayBefore.rightAscension;
        double alphaPlus1 = dayAfter.rightAscension;

        // -0.8333 degrees (50 arcminutes) is the usual altitude of the Sun's centre at rise and
        // set, allowing for refraction and the Sun's radius.
        double h0 = -0.8333333333333334;

        double delta = today.declination;
        double deltaMinus1 = dayBefore.declination;
        double deltaPlus1 = dayAfter.declination;

        // Find the time of sunrise and sunset
        sunriseHours = AstronomicalAS.computePrayerTime(fraction, h0, location, false,
                theta0, alpha, alphaMinus1, alphaPlus1, delta, deltaMinus1, deltaPlus1);
		// Sunrise and sunset share every input except the flag. false selects the crossing of h0
		// before transit, true the one after it.
		sunsetHours = AstronomicalAS.computePrayerTime(fraction, h0, location, true,
				theta0, alpha, alphaMinus1, alphaPlus1, delta, deltaMinus1, deltaPlus1);
	}

	/**
	 * Hours until the Sun reaches the given altitude, before transit or after it when afterTransit
	 * is true. It reuses the constructor's day fraction and three positions, so called with
	 * -0.8333 and false it equals sunriseHours, as long as dayFraction has not been changed.
	 */
	public double computeEvent(double altitude, boolean afterTransit) {
		return AstronomicalAS.computePrayerTime(dayFraction, altitude, location, afterTransit,
				today.siderealTime, today.rightAscension,
				dayBefore.rightAscension, dayAfter.rightAscension,
				today.declination, dayBefore.declination, dayAfter.declination);
	}
}
