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
            return b_2.readCodeAndMessage(parcel, d0_2::new);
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
        h5.a_2.writeCodeAndMessage(parcel, code, message);
    }
}
