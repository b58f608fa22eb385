/*
 * Carries a version, a y4.a_2 and an f0_2 through a Parcel. writeToParcel tags them 1, 2 and 3,
 * the same ids ResolveResponseCreator switches on, so renumbering one side breaks decoding.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import b5.f0_2;

public final class ResolveResponse extends c5.a_2 {

    public static final Parcelable.Creator<ResolveResponse> CREATOR = new ResolveResponseCreator();

    public final int version;
    public final y4.a_2 connectionResult;
    public final f0_2 resolveInfo;

    public ResolveResponse(int version, y4.a_2 connectionResult, f0_2 resolveInfo) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = h5.a_2.S(parcel, 20293);
        h5.a_2.L(parcel, 1, this.version);
        // Nested parcelables receive the caller's flags unchanged.
        h5.a_2.N(parcel, 2, this.connectionResult, flags);
        h5.a_2.N(parcel, 3, this.resolveInfo, flags);
        h5.a_2.X(parcel, headerStart);
    }
}
