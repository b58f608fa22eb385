/*
 * Runs two foreground runnables synchronously against state built by hand. The first test gives
 * ForegroundWorkRunnable four ids: one from a WorkProcessor's running map, one from its pending
 * map, one for a running spec built with 0, and one found in neither map. It then checks what the
 * dispatcher kept. The second test posts two notifications on a created SystemForegroundService
 * and cancels one of them.
 */
package app.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;

import model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import work.WorkProcessor;
import work.WorkRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundWorkTest {
    @Test
    public void registersRunningOrPendingSpecsWithConstraintsOnly() {
        WorkProcessor processor = new WorkProcessor();
        WorkSpec running = new WorkSpec("running", 1);
        WorkSpec pending = new WorkSpec("pending", 2);
        processor.runningWork.put("running", new WorkRunner(running));
        processor.pendingWork.put("pending", new WorkRunner(pending));
        // 'free' is also in the running map, but its spec is built with 0, so being present in a
        // map is not enough for it to be kept.
        processor.runningWork.put("free", new WorkRunner(new WorkSpec("free", 0)));
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher(processor);

        new ForegroundWorkRunnable(dispatcher, "running").run();
        new ForegroundWorkRunnable(dispatcher, "pending").run();
        new ForegroundWorkRunnable(dispatcher, "free").run();
        // An id found in neither map has to be ignored without throwing.
        new ForegroundWorkRunnable(dispatcher, "unknown").run();

        // All three checks see exactly the running and pending entries and nothing else.
        assertEquals(Set.of("running", "pending"), dispatcher.g.keySet());
        assertEquals(Set.of(running, pending), dispatcher.h);
        assertEquals(Set.of(running, pending), dispatcher.i.tracked);
    }

    @Test
    public void cancelNotificationRunnableCancelsItsId() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        service.f.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(service, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        service.f.notify(5, notification);
        service.f.notify(6, notification);

        // Only id 5 is cancelled; 6 staying posted shows that the runnable does not clear every
        // notification.
        new CancelNotificationRunnable(service, 5).run();

        assertNull(shadowOf(service.f).getNotification(5));
        assertNotNull(shadowOf(service.f).getNotification(6));
    }
}
