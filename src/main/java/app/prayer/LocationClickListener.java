/*
 * Handles clicks for two screens, chosen by mode. Mode 0 opens another app's store listing from a
 * MainActivity, trying the market: scheme first and falling back to the https page. Any other mode
 * starts reverse geocoding of a PrayersTimeActivity's current location through that activity's
 * GeocodeTask.
 */
package app.prayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.myramazancalender.MainActivity;
import com.example.myramazancalender.PrayersTimeActivity;

public final class LocationClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityContext target;

    public LocationClickListener(ActivityContext target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) target;
                try {
                    // A missing market handler makes this throw, which sends control to the web
                    // fallback below.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.otherapp.two")));
                } catch (Exception unused) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp.two"));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.context, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;

            default:
                PrayersTimeActivity activity2 = (PrayersTimeActivity) target;
                // A null location, or a latitude or longitude of exactly zero, is treated as no
                // fix yet, so the click does nothing.
                if (activity2.currentLocation != null && activity2.currentLocation.getLatitude() != 0.0 && activity2.currentLocation.getLongitude() != 0.0) {
                    double latitude = activity2.currentLocation.getLatitude();
                    double longitude = activity2.currentLocation.getLongitude();
                    // GeocodeTask is an inner class, so it is created on the activity instance.
                    // Its coordinates are set before execute, and the empty string is its only
                    // argument.
                    PrayersTimeActivity.GeocodeTask geocodeTask = activity2.new GeocodeTask();
                    geocodeTask.latitude = latitude;
                    geocodeTask.longitude = longitude;
                    String str = "";
                    geocodeTask.execute(str);
                }
                break;
        }
    }

}
