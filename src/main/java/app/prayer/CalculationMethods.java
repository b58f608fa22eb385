/*
 * Maps a calculation-method number to its PrayerConfig and an Asr shadow type to its shadow
 * factor.
 */
package app.prayer;

/**
 * This app's calculation-method table: method numbers run from 1, and the method number is kept
 * in the config (6 takes the seasonal Moonsighting Committee rule).
 */
public final class CalculationMethods {

    /** The fajr/isha twilight angles (or isha minutes after sunset) of a calculation method. */
    public static PrayerConfig configFor(int method) {
        // Three-argument configs carry fajr and isha angles; the two-argument ones are the entries
        // whose comments give isha as minutes after sunset. Any number outside 1 to 10, including
        // 0, falls to method 11 with zero angles.
        switch (method) {
            case 1: return new PrayerConfig(18.0, 17.0, 1);   // Muslim World League
            case 2: return new PrayerConfig(19.5, 17.5, 2);   // Egyptian General Authority
            case 3: return new PrayerConfig(18.0, 18.0, 3);   // University of Islamic Sciences, Karachi
            case 4: return new PrayerConfig(18.5, 4);         // Umm al-Qura, Makkah: isha 90 minutes
            case 5: return new PrayerConfig(18.2, 18.2, 5);   // Dubai
            case 6: return new PrayerConfig(18.0, 18.0, 6);   // Moonsighting Committee
            case 7: return new PrayerConfig(15.0, 15.0, 7);   // ISNA, North America
            case 8: return new PrayerConfig(18.0, 17.5, 8);   // Kuwait
            case 9: return new PrayerConfig(18.0, 9);         // Qatar: isha 90 minutes
            case 10: return new PrayerConfig(20.0, 18.0, 10); // Singapore
            default: return new PrayerConfig(0.0, 0.0, 11);   // other: no angles
        }
    }

    /** Asr shadow length in object lengths: 1 (Shafi) or 2 (Hanafi). */
    public static double shadowLength(int shadowType) {
        // The shadow type is itself the factor, so 1 gives one object length and 2 gives two; no
        // range check is made.
        return shadowType;
    }
}
