package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

import java.util.ArrayList;

public final class GrantedScopesResultCreator implements Parcelable.Creator<GrantedScopesResult> {
    @Override
    public GrantedScopesResult createFromParcel(Parcel parcel) {
        int end = b_2.n(parcel);
        ArrayList<String> scopes = null;
        String sessionToken = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    b_2.m(parcel, header);
                    break;
                case '\u0002':
                    sessionToken = b_2.c(parcel, header);
                    break;
                case '\u0001':
                    scopes = b_2.d(parcel, header);
            }
        }
        b_2.g(parcel, end);
        return new GrantedScopesResult(sessionToken, scopes);
    }

    @Override
    public GrantedScopesResult[] newArray(int size) {
        return new GrantedScopesResult[size];
    }
}
