/*
 * Mutable per-prayer minute adjustments.
 */
package app.prayer;

/**
 * Minutes added to each computed time.
 */
public final class TimeOffset {
    public int fajr, sunrise, dhuhr, asr, maghrib, isha;

    /**
     * sunrise and asr are not constructor arguments, so they stay 0 unless assigned later.
     */
    public TimeOffset(int fajr, int dhuhr, int maghrib, int isha) {
        this.fajr = fajr;
        this.dhuhr = dhuhr;
        this.maghrib = maghrib;
        this.isha = isha;
    }
}
