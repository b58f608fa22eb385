package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import b5.d0_2;

import c5.b_2;

public final class StatusDetailResultCreator implements Parcelable.Creator<StatusDetailResult> {
    @Override
    public StatusDetailResult createFromParcel(Parcel parcel) {
        int end = b_2.n(parcel);
        int code = 0;
        d0_2 details = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    b_2.m(parcel, header);
                    break;
                case '\u0002':
                    details = b_2.b(parcel, header, d0_2.CREATOR);
                    break;
                case '\u0001':
                    code = b_2.j(parcel, header);
            }
        }
        b_2.g(parcel, end);
        return new StatusDetailResult(code, details);
    }

    @Override
    public StatusDetailResult[] newArray(int size) {
        return new StatusDetailResult[size];
    }
}
