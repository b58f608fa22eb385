// Stand-in for Play services' GoogleSignInAccount: an account id and e-mail address, parcelled
// with the safe-parcel writer and reader (h5.a_2, c5.b_2). Sign-in itself is not rebuilt.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import c5.b_2;

public final class GoogleSignInAccount extends c5.a_2 {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            int end = b_2.n(parcel);
            String id = null;
            String email = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: id = b_2.c(parcel, header); break;
                    case 2: email = b_2.c(parcel, header); break;
                    default: b_2.m(parcel, header);
                }
            }
            b_2.g(parcel, end);
            return new GoogleSignInAccount(id, email);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private final String id;
    private final String email;

    public GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = h5.a_2.S(parcel, 20293);
        // Only the id and e-mail are parcelled, whereas Play services' account also carries
        // tokens, names, photo and scopes.
        h5.a_2.O(parcel, 1, id);
        h5.a_2.O(parcel, 2, email);
        h5.a_2.X(parcel, start);
    }
}
