// Stand-in for the Play services task (a5.n0_2) that hands a resolve-account response to the
// sign-in callbacks on their handler's thread (the app only posts kind 0).
package a5;

import app.signin.ResolveResponse;

public final class n0_2 implements Runnable {
    private final p0_2 callbacks;
    private final ResolveResponse response;

    public n0_2(int kind, p0_2 callbacks, ResolveResponse response) {
        this.callbacks = callbacks;
        this.response = response;
    }

    @Override
    public void run() {
        callbacks.e(response);
    }
}
