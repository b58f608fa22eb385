package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationSettingsResponse: the answer of a settings check that
 * passed.
 */
public final class LocationSettingsResponse {
}
