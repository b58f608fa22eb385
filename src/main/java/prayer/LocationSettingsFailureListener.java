/*
 * Handles a failed location check by telling the user to turn location on and then sending them to
 * the system location settings screen.
 */
package prayer;

import android.content.Intent;
import android.provider.Settings;

import com.example.myramazancalender.PrayersTimeActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The location settings check failed (location is off): opens the system location settings. Once
 * GPS is on, the screen's providers receiver asks for the permissions again.
 */
public final class LocationSettingsFailureListener implements OnFailureListener {
    public final PrayersTimeActivity activity;

    public LocationSettingsFailureListener(PrayersTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.showToast("Please turn on location");
        // This is started with startActivity, not startActivityForResult, so nothing here learns
        // whether the user turned location on.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
