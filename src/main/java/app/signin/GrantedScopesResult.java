/*
 * Parcelable holder of a list of scopes and a session token; GrantedScopesResultCreator reads back
 * the fields that writeToParcel writes.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class GrantedScopesResult extends c5.a_2 implements z4.i_2 {

    public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new GrantedScopesResultCreator();

    public final List<String> scopes;
    public final String sessionToken;

    public GrantedScopesResult(String sessionToken, ArrayList<String> scopes) {
        this.scopes = scopes;
        this.sessionToken = sessionToken;
    }

    @Override
    public final Status f() {
        // Only the token's presence decides the status; the scope list is not consulted.
        return this.sessionToken != null ? Status.g : Status.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = h5.a_2.S(parcel, 20293);
        h5.a_2.P(parcel, 1, this.scopes);
        h5.a_2.O(parcel, 2, this.sessionToken);
        h5.a_2.X(parcel, headerStart);
    }
}
