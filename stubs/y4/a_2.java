// Stand-in for Play services' ConnectionResult (y4.a_2): an error code (0 is success) and an
// optional message, parcelled with the safe-parcel writer and reader (h5.a_2, c5.b_2).
package y4;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class a_2 extends c5.a_2 {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            return b_2.readCodeAndMessage(parcel, a_2::new);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public final int errorCode;
    public final String message;

    public a_2(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Unlike Play services' ConnectionResult, no version code or resolution intent is parcelled.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        h5.a_2.writeCodeAndMessage(parcel, errorCode, message);
    }
}
