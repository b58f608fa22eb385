/*
 * Exercises the sign-in Parcelable types and the callbacks stub under Robolectric. roundTrip
 * writes a value, rewinds, reads it back with the given creator and checks that the whole parcel
 * was consumed. The second test feeds SignInResult's creator a parcel built with h5.a_2's helpers.
 * The third sends transactions to a stub subclass and idles the main looper before reading what
 * arrived.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {
    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts at the current position, so it must go back to 0 after writing, or the
        // creator would read from the end of the data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Reading has to stop exactly at the end of the written data; a creator that reads too
        // little or too much fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void resultsReadBackWhatTheyWrite() {
        SignInResult signIn = roundTrip(new SignInResult(2, 7, new Intent("act")), SignInResult.CREATOR);
        assertEquals(2, signIn.version);
        assertEquals(7, signIn.resultCode);
        assertEquals("act", signIn.data.getAction());
        assertSame(Status.h, signIn.f());
        // A SignInResult built with no arguments comes back with null data, so a null Intent
        // survives the trip.
        assertNull(roundTrip(new SignInResult(), SignInResult.CREATOR).data);

        GrantedScopesResult scopes = roundTrip(new GrantedScopesResult("token", new ArrayList<>(List.of("email", "profile"))), GrantedScopesResult.CREATOR);
        assertEquals(List.of("email", "profile"), scopes.scopes);
        assertEquals("token", scopes.sessionToken);
        assertSame(Status.g, scopes.f());
        assertNull(roundTrip(new GrantedScopesResult(null, null), GrantedScopesResult.CREATOR).scopes);

        // The nested values are read back through the response's own fields, so their writing and
        // reading are covered as well.
        ResolveResponse resolve = roundTrip(new ResolveResponse(1, new y4.a_2(4, "sign in"), new b5.f0_2(2, null)), ResolveResponse.CREATOR);
        assertEquals(1, resolve.version);
        assertEquals(4, resolve.connectionResult.errorCode);
        assertEquals("sign in", resolve.connectionResult.message);
        assertEquals(2, resolve.resolveInfo.version);

        StatusDetailResult detail = roundTrip(new StatusDetailResult(3, new b5.d0_2(5, "x")), StatusDetailResult.CREATOR);
        assertEquals(3, detail.code);
        assertEquals("x", detail.details.message);
        // A null details value also comes back as null, just as a null scope list does above.
        assertNull(roundTrip(new StatusDetailResult(3, null), StatusDetailResult.CREATOR).details);
    }

    @Test
    public void creatorsSkipUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int start = h5.a_2.S(parcel, 20293);
        h5.a_2.O(parcel, 9, "unknown");
        h5.a_2.L(parcel, 2, 5);
        h5.a_2.L(parcel, 40, 6);
        h5.a_2.X(parcel, start);
        parcel.setDataPosition(0);
        SignInResult result = SignInResult.CREATOR.createFromParcel(parcel);
        // From this parcel the creator yields version 0 and result code 5, and reading it does not
        // throw.
        assertEquals(0, result.version);
        assertEquals(5, result.resultCode);
        parcel.recycle();
    }

    @Test
    public void callbacksStubAnswersItsTransactionCodes() throws Exception {
        ResolveResponse[] received = {null};
        // The override of e stores its argument, so the test can read what transaction 8
        // delivered.
        a5.p0_2 callbacks = new a5.p0_2(new Handler(Looper.getMainLooper())) {
            @Override
            public void e(ResolveResponse response) {
                received[0] = response;
            }
        };
        Parcel reply = Parcel.obtain();

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(1);
        new ResolveResponse(3, null, null).writeToParcel(data, 0);
        assertTrue(callbacks.transact(8, data, reply, 0));
        // The stub was given a main-looper handler, so the looper is idled before the captured
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, received[0].version);
        // readException throws if an exception was written into the reply, so this checks that
        // transaction 8 answered cleanly.
        reply.readException();

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(1);
        new Status(8, "x").writeToParcel(data, 0);
        assertTrue(callbacks.transact(4, data, reply, 0));

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Code 2 makes transact return false, unlike codes 8 and 4 above.
        assertFalse(callbacks.transact(2, data, reply, 0));
    }
}
