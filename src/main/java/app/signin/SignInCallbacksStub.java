/*
 * Receives binder transactions under the descriptor given to the base class and decodes each known
 * code's arguments from the parcel. Only code 8 acts on its data, posting an n0_2 built from the
 * decoded ResolveResponse through callbacks.c.
 */
package app.signin;

import a5.n0_2;
import a5.p0_2;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import l5.b_2;
import l5.c_2;

public abstract class SignInCallbacksStub extends b_2 {

    @Override
    public final boolean Q1(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            default:
                // Unknown codes return false and write nothing to the reply.
                return false;
            case 3: {
                y4.a_2 connectResult = c_2.a(parcel,
                        y4.a_2.CREATOR);
                SignInResult signInResult = c_2.a(parcel,
                        SignInResult.CREATOR);
                c_2.b(parcel);
                break;
            }
            case 7: {
                Status status = c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount account = c_2.a(parcel,
                        GoogleSignInAccount.CREATOR);
                c_2.b(parcel);
                break;
            }
            case 9: {
                GrantedScopesResult result = c_2.a(parcel,
                        GrantedScopesResult.CREATOR);
                c_2.b(parcel);
                break;
            }
            case 8: {
                ResolveResponse response = c_2.a(parcel, ResolveResponse.CREATOR);
                c_2.b(parcel);
                // The cast assumes every concrete subclass is a p0_2; any other subclass would
                // throw ClassCastException on code 8.
                p0_2 callbacks = (p0_2) this;
                callbacks.c.post(new n0_2(0, callbacks, response));
                break;
            }
            case 4:
            case 6: {
                Status status = c_2.a(parcel, Status.CREATOR);
                c_2.b(parcel);
                break;
            }
        }
        // Every handled code ends here, writing a no-exception marker before reporting the
        // transaction as handled.
        reply.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
    }
}
