package app.prayer;

import static helpers.Angles.normalize;
import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

/**
 * Apparent solar coordinates for one Julian date, all in degrees. Declination comes from asin, so
 * it stays within [-90, 90].
 */
public final class SunPosition {
    public final double declination;       /* in degrees */
    public final double rightAscension;    /* in degrees */
    public final double siderealTime;      /* in degrees */

    public SunPosition(double jt) {
        // Time in Julian centuries since noon of January 1, 2000.
        double t = (jt - 2451545.0) / 36525;
        // Example: jt = 2451545.0 gives t = 0, and one day later gives t ≈ 0.0000274.
        double t2 = t * t;
        double t3 = t2 * t;

        // Compute the following quantities for use in later calculations, specifying each in degrees.
        double L0 = normalize(280.4664567 + 36000.76983 * t + 0.0003032 * t2);
        double M = normalize(357.52911 + 35999.05029 * t - 0.0001537 * t2);

        // Longitude of the ascending node of the Moon's mean orbit, used for the nutation
        double omega = normalize(125.04452 - 1934.136261 * t + 0.0020708 * t2 + t3 / 450000);

        // Determine the Sun's equation of center, C
        double C = (1.914602 - 0.004817 * t - 0.000014 * t2) * sin(toRadians(M))
                + (0.019993 - 0.000101 * t) * sin(toRadians(2 * M))
                + 0.000289 * sin(toRadians(3 * M));

        // Determine the apparent longitude of the Sun
        double THETA = L0 + C;
        // Uppercase OMEGA is a shorter form used only for the apparent-longitude and obliquity
        // corrections. Lowercase omega feeds the nutation terms below.
        double OMEGA = 125.04 - 1934.136 * t;
        double lambda = normalize(THETA - 0.00569 - 0.00478 * sin(toRadians(OMEGA)));

        // Determine the mean obliquity of the ecliptic
        double epsilon0 = 23.439291 - 0.013004167 * t - 0.0000001639 * t2 + 0.0000005036 * t3;

        // Corrected obliquity of the ecliptic
        double epsilon = epsilon0 + 0.00256 * cos(toRadians(OMEGA));

        // Calculate the sun's apparent right ascension and declination
        // right ascension is returned in degrees.
        rightAscension = normalize(toDegrees(atan2(cos(toRadians(epsilon)) * sin(toRadians(lambda)), cos(toRadians(lambda)))));

        // Solve for the sun's declination
        declination = toDegrees(asin(sin(toRadians(epsilon)) * sin(toRadians(lambda))));

        // The Greenwich sidereal time (GST), the celestial hour angle of the vernal equinox, i.e. the hour angle of the Sun at 0h UT on Greenwich.
        double _geo_t = (jt - 2451545.0);
        // _geo_t is in days, not centuries, because 360.98564736629 is a rate in degrees per day.
        double theta0 = 280.46061837 + 360.98564736629 * _geo_t + 0.000387933 * t2 - t3 / 38710000;
        theta0 = normalize(theta0);

        // Correction for julianDate
        // Mean longitude of the moon
        double L = normalize(218.3165 + 481267.8813 * t);

        // Compute the nutation in longitude (∆ψ) and the nutation in obliquity (∆ε)
        double dsi = -0.0047777777777777775 * sin(toRadians(omega)) -
                0.00036666666666666667 * sin(toRadians(L0 * 2)) -
                0.000063888888888888893 * sin(toRadians(L * 2)) +
                0.000058333333333333336 * sin(toRadians(omega * 2));
        double dei = 0.0025555555555555553 * cos(toRadians(omega)) +
                0.00015833333333333332 * cos(toRadians(L0) * 2) +
                0.000027777777777777779 * cos(toRadians(L) * 2) -
                0.000024999999999999998 * cos(toRadians(omega) * 2);

        // Corrected sidereal time
        double _equinoxHours = dsi * 3600 * cos(toRadians(epsilon0 + dei)) / 3600;
        // This sum is not passed through normalize again.
        siderealTime = theta0 + _equinoxHours;
    }
}
