package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = b_2.n(parcel);
        int version = 0;
        int resultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default:
                    b_2.m(parcel, header);
                    break;
                case '\u0003':
                    intent = b_2.b(parcel, header, Intent.CREATOR);
                    break;
                case '\u0002':
                    resultCode = b_2.j(parcel, header);
                    break;
                case '\u0001':
                    version = b_2.j(parcel, header);
            }
        }
        b_2.g(parcel, end);
        return new SignInResult(version, resultCode, intent);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
