// Stand-in for Play services' base of safe parcelables (c5.a_2): a Parcelable with no special
// contents; subclasses write their fields with h5.a_2 and read them back with c5.b_2.
package c5;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
