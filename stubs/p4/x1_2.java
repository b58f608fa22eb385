// Stand-in for Google Mobile Ads' start-up completion listener (p4.x1_2): marks the manager started
// and tells each queued listener.
package p4;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class x1_2 {
    public final y1_2 manager;

    public x1_2(y1_2 manager) {
        this.manager = manager;
    }

    public void a() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        InitializationStatus status = new InitializationStatus() {
        };
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
