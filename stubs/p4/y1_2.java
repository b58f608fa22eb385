// Stand-in for Google Mobile Ads' MobileAdsSettingManager (p4.y1_2): start-up needs no network; the
// client reports completion at once to the queued listeners.
package p4;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import k5.z1_2;

public final class y1_2 {
    private static y1_2 instance;

    /** Lock for the listener queue and the two state flags. */
    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Start-up is under way. */
    public boolean c;
    /** Start-up has finished. */
    public boolean d;
    /** Lock for start-up. */
    public final Object e = new Object();
    public Client f;

    public static synchronized y1_2 c() {
        if (instance == null) {
            instance = new y1_2();
        }
        return instance;
    }

    /** Connects the settings client. */
    public void a(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Whether start-up has finished. */
    public boolean b() {
        synchronized (a) {
            return d;
        }
    }

    /** Runs start-up. */
    public void e(Context context) {
        a(context);
        f.start();
    }

    /** The settings client; it tells its completion listener when started. */
    public static final class Client {
        public x1_2 completionListener;

        public void u1(x1_2 listener) throws RemoteException {
            completionListener = listener;
        }

        /** Takes the adapter status; the stand-in has no adapters to report it to. */
        public void I0(z1_2 status) throws RemoteException {
        }

        public void start() {
            if (completionListener != null) {
                completionListener.a();
            }
        }
    }
}
