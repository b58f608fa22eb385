// Stand-in for Play services' resolve-account response (b5.f0_2): a version and the connection
// result, parcelled with the safe-parcel writer and reader (h5.a_2, c5.b_2).
package b5;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class f0_2 extends c5.a_2 {
    public static final Parcelable.Creator<f0_2> CREATOR = new Parcelable.Creator<f0_2>() {
        @Override
        public f0_2 createFromParcel(Parcel parcel) {
            int end = b_2.n(parcel);
            int version = 0;
            y4.a_2 connectionResult = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: version = b_2.j(parcel, header); break;
                    case 2: connectionResult = b_2.b(parcel, header, y4.a_2.CREATOR); break;
                    default: b_2.m(parcel, header);
                }
            }
            b_2.g(parcel, end);
            return new f0_2(version, connectionResult);
        }

        @Override
        public f0_2[] newArray(int size) {
            return new f0_2[size];
        }
    };

    public final int version;
    public final y4.a_2 connectionResult;

    public f0_2(int version, y4.a_2 connectionResult) {
        this.version = version;
        this.connectionResult = connectionResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, version);
        h5.a_2.N(parcel, 2, connectionResult, flags);
        h5.a_2.X(parcel, start);
    }
}
