/*
 * Starts a full-screen Places autocomplete from the held activity on every click, asking for the
 * chosen place's name, address and coordinates.
 */
package prayer;

import android.view.View;

import com.example.myramazancalender.PrayersTimeActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;

/**
 * The location row: opens the Places picker with request code 1, whose result
 * PrayersTimeActivity.onActivityResult saves.
 */
public final class LocationLayoutClickListener implements View.OnClickListener {
    public final PrayersTimeActivity activity;

    public LocationLayoutClickListener(PrayersTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the three listed fields are filled in the returned place, so code that reads the
        // result can rely on name, address and lat/lng and on no other field.
        activity.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)).build(activity), 1);
    }
}
