// Stand-in for Google Mobile Ads' adapter-status parcel (k5.z1_2), handed to the settings client.
package k5;

public final class z1_2 {
}
