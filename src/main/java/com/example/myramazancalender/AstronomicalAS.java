/*
 * Finds the time, in hours of the day, at which the sun stands at a given altitude before or after
 * transit. It takes the hour angle for that altitude as a day fraction, adds it to the day
 * fraction, interpolates right ascension and declination from three values, and then applies one
 * correction derived from the altitude error at that time.
 */
package com.example.myramazancalender;

import app.prayer.GeoLocation;

import helpers.Angles;

public class AstronomicalAS {

    public static double computePrayerTime(double dayFraction,double altitude,GeoLocation loc, boolean afterTransit,double siderealTime,double sunRA,double  sunRA2,double sunRA3,double sunDec, double sunDec2,double sunDec3 ){
        double lon,theta,decT,haT,azT,hTn,dTn,raT,T,T2;

        // Longitude is negated so it can be subtracted in the hour angle theta - lon - raT below.
        lon = loc.longitude * -1.;

        // hour angle of the sun at the altitude, as a fraction of a day
        haT= Math.toDegrees(Math.acos((Math.sin(Math.toRadians(altitude))-Math.sin(Math.toRadians(sunDec))*Math.sin(Math.toRadians(loc.latitude)))/
                (Math.cos(Math.toRadians(sunDec))*Math.cos(Math.toRadians(loc.latitude)))))/360.;

        // When afterTransit is false the offset is subtracted, giving a time before transit.
        if(!afterTransit){ haT=haT*-1;}

        // T is the trial time as a fraction of a day; if the sun never reaches the altitude, acos
        // gives NaN and the result is NaN.
        T = dayFraction + haT;

        theta = Angles.normalize(360.985647*T + siderealTime);

        hTn = Angles.normalize(sunRA - sunRA2);
        dTn = Angles.normalize(sunRA3 - sunRA);

        // interpolated right ascension and declination
        raT = Angles.normalize(((dTn - hTn)*T + (hTn + dTn))*(T/2) + sunRA);

        decT = ((sunDec3 - sunDec)-(sunDec - sunDec2))*T + ((sunDec - sunDec2)+(sunDec3 - sunDec));
        decT = decT*(T/2) + sunDec;

        // haT is reused: from here it is the local hour angle in degrees, not a day fraction.
        haT = theta - lon - raT;

        // azT holds the sun's altitude at T minus the requested altitude, the error the final line
        // corrects.
        azT = Math.toDegrees(Math.asin(Math.cos(Math.toRadians(haT))*(Math.cos(Math.toRadians(decT))*Math.cos(Math.toRadians(loc.latitude))) +
                Math.sin(Math.toRadians(decT))*Math.sin(Math.toRadians(loc.latitude)))) - altitude;

        T2 = Math.cos(Math.toRadians(loc.latitude))*(Math.cos(Math.toRadians(decT))*360.);

        // One correction step: the altitude error over its rate per day shifts T, then days become
        // hours, so T = 0.25 with no error gives 6.
        return (azT / (Math.sin(Math.toRadians(haT))*T2) + T) * 24.;
    }

}
