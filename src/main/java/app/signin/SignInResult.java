/*
 * Parcelable result pairing a version with a result code and an optional Intent;
 * SignInResultCreator decodes the ids 1 to 3 that writeToParcel writes.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends c5.a_2 implements z4.i_2 {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    public final int version;
    public int resultCode;
    public Intent data;

    /**
     * Defaults to version 2, result code 0 and no intent, which f() maps to Status.g.
     */
    public SignInResult() {
        this(2, 0, null);
    }

    public SignInResult(int version, int resultCode, Intent data) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status f() {
        // Any non-zero result code maps to Status.h.
        return this.resultCode == 0 ? Status.g : Status.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, this.version);
        h5.a_2.L(parcel, 2, this.resultCode);
        h5.a_2.N(parcel, 3, this.data, flags);
        h5.a_2.X(parcel, headerStart);
    }
}
