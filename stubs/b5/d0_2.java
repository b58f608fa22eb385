// Stand-in for the Play services details of a status (b5.d0_2): a code and a message, parcelled
// with the safe-parcel writer and reader (h5.a_2, c5.b_2).
package b5;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class d0_2 extends c5.a_2 {
    public static final Parcelable.Creator<d0_2> CREATOR = new Parcelable.Creator<d0_2>() {
        @Override
        public d0_2 createFromParcel(Parcel parcel) {
            int end = b_2.n(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: code = b_2.j(parcel, header); break;
                    case 2: message = b_2.c(parcel, header); break;
                    default: b_2.m(parcel, header);
                }
            }
            b_2.g(parcel, end);
            return new d0_2(code, message);
        }

        @Override
        public d0_2[] newArray(int size) {
            return new d0_2[size];
        }
    };

    public final int code;
    public final String message;

    public d0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, code);
        h5.a_2.O(parcel, 2, message);
        h5.a_2.X(parcel, start);
    }
}
