package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import b5.f0_2;

import c5.b_2;

public final class ResolveResponseCreator implements Parcelable.Creator<ResolveResponse> {
    @Override
    public ResolveResponse createFromParcel(Parcel parcel) {
        int end = b_2.n(parcel);
        f0_2 resolveInfo = null;
        y4.a_2 connectionResult = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    b_2.m(parcel, header);
                    break;
                case '\u0003':
                    resolveInfo = b_2.b(parcel, header, f0_2.CREATOR);
                    break;
                case '\u0002':
                    connectionResult = b_2.b(parcel, header, y4.a_2.CREATOR);
                    break;
                case '\u0001':
                    version = b_2.j(parcel, header);
            }
        }
        b_2.g(parcel, end);
        return new ResolveResponse(version, connectionResult, resolveInfo);
    }

    @Override
    public ResolveResponse[] newArray(int size) {
        return new ResolveResponse[size];
    }
}
