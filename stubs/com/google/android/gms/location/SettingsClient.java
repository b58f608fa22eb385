// Stand-in for Google Play services' SettingsClient: checks with Android's LocationManager that a
// provider the requests need is switched on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean highAccuracy = false;
        for (LocationRequest r : request.requests)
            highAccuracy |= r.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        boolean enabled = highAccuracy ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Fails with a plain IllegalStateException, not Play services' ResolvableApiException, so
        // no settings dialog can be offered.
        return enabled ? Task.forResult(new LocationSettingsResponse())
                : Task.<LocationSettingsResponse>forException(new IllegalStateException("Location settings are not satisfied"));
    }
}
