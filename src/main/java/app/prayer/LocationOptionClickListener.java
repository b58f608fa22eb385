/*
 * Dialog choice handler that marks the prayer times screen as awaiting a location pick and starts
 * the runtime permission request.
 */
package app.prayer;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.example.myramazancalender.PrayersTimeActivity;

/**
 * The "Set Location" choices; "Current Location" (the only one) asks for the location permissions
 * with request code 100, whose result opens the current-location selector dialog.
 */
public final class LocationOptionClickListener implements DialogInterface.OnClickListener {
    public final PrayersTimeActivity activity;

    public LocationOptionClickListener(PrayersTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both flags are set before the request so the permission result can be tied to it; which
        // is ignored because only one option exists.
        activity.selectLocationPending = true;
        activity.selectLocationDialogShown = true;
        // Coarse and fine are asked together; code 100 must match the code the result callback
        // checks.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }
}
