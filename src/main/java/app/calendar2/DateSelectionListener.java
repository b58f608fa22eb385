package app.calendar2;

/**
 * Listener of the date timeline. DateClickListener does the work for a tapped day with the data the
 * listener holds (app.prayer.PrayerDataHolder).
 */
public interface DateSelectionListener {
}
