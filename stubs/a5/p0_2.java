// Stand-in for Play services' sign-in client callbacks (a5.p0_2): a SignInCallbacksStub that takes
// the resolve-account response (call 8) on its handler's thread, where sign-in goes no further.
package a5;

import android.os.Handler;

import app.signin.ResolveResponse;
import app.signin.SignInCallbacksStub;

public class p0_2 extends SignInCallbacksStub {
    public final Handler c;

    public p0_2(Handler c) {
        this.c = c;
    }

    public void e(ResolveResponse response) {
    }
}
