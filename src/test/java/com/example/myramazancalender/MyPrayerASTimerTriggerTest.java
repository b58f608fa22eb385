/*
 * Checks what the prayer alarm receiver does when it fires, using the helpers and runner from
 * AutoResetAfterASBootTest. Each case sets the SDK level and one prayer's alarm-mode preference,
 * places Isha with placeIsha, and broadcasts the receiver with a prayer position. It then checks
 * two things: the ring service was started with that position and mode, and the next alarm was
 * scheduled and saved. Every case shares the same preference file and alarm manager, so the
 * clearing at the top of each case is what keeps them apart.
 */
package com.example.myramazancalender;

import static com.example.myramazancalender.Services.AutoResetAfterASBootTest.expectedTrigger;
import static com.example.myramazancalender.Services.AutoResetAfterASBootTest.SDK;
import static com.example.myramazancalender.Services.AutoResetAfterASBootTest.placeIsha;
import static com.example.myramazancalender.Services.AutoResetAfterASBootTest.setSdk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.myramazancalender.Services.AutoResetAfterASBootTest;
import com.example.myramazancalender.Services.NamazAlarmRingASService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(AutoResetAfterASBootTest.ZoneRunner.class)
public class MyPrayerASTimerTriggerTest {

    @After
    public void restoreSdk() {
        // The loop calls setSdk for each case, and the last case leaves API 25. Restoring SDK
        // stops that level from reaching later tests.
        setSdk(SDK);
    }

    /**
     * Each fired position starts the ring service with that prayer's alarm mode and sets the next
     * alarm: Isha (position 6) while it is to come, also below API 26, else tomorrow's Fajr (-1).
     */
    @Test
    public void firedAlarmStartsRingServiceAndSchedulesNext() {
        // AsyncTask work runs inline on the calling thread, so the receiver's background work is
        // finished once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("autoClickerAS", 0);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Each row holds the fired position, the mode key for that prayer, the value handed to
        // placeIsha, the position expected for the next alarm, and the SDK level. The -60 row
        // expects -1 and the rows with 20 expect 6, which matches the Javadoc.
        Object[][] cases = {{-1, "fajarAlarmMode", -60, -1, SDK}, {3, "asrAlarmMode", 20, 6, SDK},
                {4, "maghribAlarmMode", 20, 6, SDK}, {2, "dhuhrAlarmMode", 20, 6, 25}};
        for (Object[] c : cases) {
            setSdk((int) c[4]);
            // Clearing first leaves only this case's mode key set to 1, and that is the value the
            // alarmMode assertion expects.
            prefs.edit().clear().putInt((String) c[1], 1).commit();
            placeIsha(context, prefs, (int) c[2]);
            context.sendBroadcast(new Intent(context, MyPrayerASTimerTrigger.class).putExtra("nextNmazPosition", (int) c[0]));
            // Idling delivers the broadcast to the receiver and runs everything it posts before
            // the assertions read the results.
            shadowOf(Looper.getMainLooper()).idle();

            Intent service = shadowOf(context).getNextStartedService();
            assertEquals(NamazAlarmRingASService.class.getName(), service.getComponent().getClassName());
            // The default -2 tells a missing extra apart from the valid position -1.
            assertEquals(c[0], service.getIntExtra("nextNmazPosition", -2));
            assertEquals(1, service.getIntExtra("alarmMode", -1));
            ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
            assertEquals(1111, shadowOf(next.operation).getRequestCode());
            // The scheduled trigger time must also be stored under nextAlarmTimeMillis.
            assertEquals(next.triggerAtTime, prefs.getLong("nextAlarmTimeMillis", 0));
            assertEquals(c[3], shadowOf(next.operation).getSavedIntent().getIntExtra("nextNmazPosition", -2));
            // A 2000 ms tolerance absorbs clock drift between when the receiver scheduled the
            // alarm and when expectedTrigger computes its value.
            assertEquals(expectedTrigger(context, prefs, (int) c[3]), next.triggerAtTime, 2000.0);
        }
    }
}
