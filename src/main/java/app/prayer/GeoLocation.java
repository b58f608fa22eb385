package app.prayer;

/**
 * A place on Earth in degrees: latitude north positive, longitude east positive.
 */
public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
