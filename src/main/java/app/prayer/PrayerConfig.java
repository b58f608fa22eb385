package app.prayer;

/**
 * Mutable settings. method 11 and asrMethod 1 stay unless a constructor or caller changes them.
 */
public final class PrayerConfig {
    public double fajrTwilightAngle;  /* degrees */
    public double ishaTwilightAngle;  /* degrees */
    public int    method        = 11;
    public int    ishaInterval;     /* minutes */
    public int    asrMethod     = 1;
    public TimeOffset adjustments       = new TimeOffset(0, 0, 0, 0);
    public TimeOffset methodAdjustments = new TimeOffset(0, 0, 0, 0);

    public PrayerConfig(double fajrAngle, double ishaAngle) { this.fajrTwilightAngle = fajrAngle; this.ishaTwilightAngle = ishaAngle; }

    /**
     * This form fixes ishaTwilightAngle at 0.0 and ishaInterval (isha minutes after sunset) at 90.
     */
    public PrayerConfig(double fajrAngle, int method) {
        this(fajrAngle, 0.0);

        ishaInterval = 90;
        this.method = method;
    }

    public PrayerConfig(double fajrAngle, double ishaAngle, int method) {
        this(fajrAngle, ishaAngle);
        this.method = method;
    }

}
