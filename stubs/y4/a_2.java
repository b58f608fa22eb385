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
            int end = b_2.n(parcel);
            int errorCode = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: errorCode = b_2.j(parcel, header); break;
                    case 2: message = b_2.c(parcel, header); break;
                    default: b_2.m(parcel, header);
                }
            }
            b_2.g(parcel, end);
            return new a_2(errorCode, message);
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

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, errorCode);
        h5.a_2.O(parcel, 2, message);
        h5.a_2.X(parcel, start);
    }
}
