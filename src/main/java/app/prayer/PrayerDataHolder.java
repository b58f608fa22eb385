/*
 * Immutable bundle handed to the date timeline as its selection listener, carrying the screen, the
 * shared prayer row list and the location.
 */
package app.prayer;

import com.example.myramazancalender.Models.PrayersTimeASModel;
import com.example.myramazancalender.PrayersTimeActivity;

import java.util.List;

import app.calendar2.DateSelectionListener;

/**
 * The timeline's listener on the prayer times screen: the screen, the day's prayer list that
 * DateClickListener refills, and the place whose times it computes.
 */
public final class PrayerDataHolder implements DateSelectionListener {
    public final PrayersTimeActivity activity;
    public final List<PrayersTimeASModel> prayerModels;
    public final GeoLocation location;

    public PrayerDataHolder(PrayersTimeActivity activity, List<PrayersTimeASModel> prayerModels, GeoLocation location) {
        this.activity = activity;
        // The list is kept by reference, so refilling it shows in every holder of the same list.
        this.prayerModels = prayerModels;
        this.location = location;
    }
}
