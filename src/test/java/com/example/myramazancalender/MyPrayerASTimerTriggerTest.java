package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.myramazancalender.Services.NamazAlarmRingASService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MyPrayerASTimerTriggerTest {

    /** Each fired position starts the ring service with that prayer's alarm mode and sets the next alarm. */
    @Test
    public void firedAlarmStartsRingServiceAndSchedulesNext() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("autoClickerAS", 0).edit().putFloat("prayerLocationLatitude", 24.86f)
                .putFloat("prayerLocationLongitude", 67.01f).commit();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        Object[][] cases = {{-1, "fajarAlarmMode"}, {3, "asrAlarmMode"}, {4, "maghribAlarmMode"}};
        for (Object[] c : cases) {
            context.getSharedPreferences("autoClickerAS", 0).edit().clear().putFloat("prayerLocationLatitude", 24.86f)
                    .putFloat("prayerLocationLongitude", 67.01f).putInt((String) c[1], 1).commit();
            context.sendBroadcast(new Intent(context, MyPrayerASTimerTrigger.class).putExtra("nextNmazPosition", (int) c[0]));
            shadowOf(Looper.getMainLooper()).idle();

            Intent service = shadowOf(context).getNextStartedService();
            assertEquals(NamazAlarmRingASService.class.getName(), service.getComponent().getClassName());
            assertEquals(c[0], service.getIntExtra("nextNmazPosition", -2));
            assertEquals(1, service.getIntExtra("alarmMode", -1));
            ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
            assertEquals(1111, shadowOf(next.operation).getRequestCode());
            assertEquals(next.triggerAtTime, context.getSharedPreferences("autoClickerAS", 0).getLong("nextAlarmTimeMillis", 0));
        }
    }
}
