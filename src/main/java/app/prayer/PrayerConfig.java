package app.prayer;

/**
 * Mutable settings. zone 11 and asrMethod 1 stay unless a constructor or caller changes them.
 */
public final class PrayerConfig {
    public double fajrTwilightAngle;  /* degrees */
    public double ishaTwilightAngle;  /* degrees */
    public int    zone          = 11;
    public int    angle;            /* degrees */
    public int    asrMethod     = 1;
    public TimeOffset fajrOffset     = new TimeOffset(0, 0, 0, 0);
    public TimeOffset ishaOffset     = new TimeOffset(0, 0, 0, 0);

    public PrayerConfig(double latitude, double longitude) { this.fajrTwilightAngle = latitude; this.ishaTwilightAngle = longitude; }

    /**
     * This form fixes ishaTwilightAngle at 0.0 and angle (isha minutes after sunset) at 90.
     */
    public PrayerConfig(double latitude, int zone) {
        this(latitude, 0.0);

        angle = 90;
        this.zone = zone;
    }

    public PrayerConfig(double latitude, double longitude, int zone) {
        this(latitude, longitude);
        this.zone = zone;
    }

}
