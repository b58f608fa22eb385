// Stand-in for WorkManager's SystemForegroundService (WorkManager is not served): a service whose
// NotificationManager f app.foreground.CancelNotificationRunnable uses.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager f;

    @Override
    public void onCreate() {
        super.onCreate();
        f = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
