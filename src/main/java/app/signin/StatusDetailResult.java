/*
 * Parcelable pair of an int code and a d0_2, written under ids 1 and 2 and rebuilt by
 * StatusDetailResultCreator, which leaves code 0 and details null for ids absent from the parcel.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import b5.d0_2;

public final class StatusDetailResult extends c5.a_2 {

    public static final Parcelable.Creator<StatusDetailResult> CREATOR = new StatusDetailResultCreator();
    public final int code;
    public final d0_2 details;

    public StatusDetailResult(int code, d0_2 details) {
        this.code = code;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, this.code);
        h5.a_2.N(parcel, 2, this.details, flags);
        h5.a_2.X(parcel, headerStart);
    }
}
