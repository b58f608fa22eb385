package com.example.myramazancalender.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.myramazancalender.MyPrayerASTimerTrigger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.LocalTime;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import prayer.PrayerTimeCalculator;

@RunWith(RobolectricTestRunner.class)
public class AutoResetAfterASBootTest {
    private final int zoneHours = TimeZone.getDefault().getRawOffset() / 3600000;
    private Application context;
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("autoClickerAS", 0);
        alarms = shadowOf(context.getSystemService(AlarmManager.class));
    }

    private void send(String action) {
        context.sendBroadcast(new Intent(context, AutoResetAfterASBoot.class).setAction(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next of today's seven times, or tomorrow's Fajr (position -1) once all have passed. */
    @Test
    public void savedLocationSchedulesNextPrayerOnTriggerAndBoot() {
        prefs.edit().putFloat("prayerLocationLatitude", 31.5204f).putFloat("prayerLocationLongitude", 74.3587f).commit();
        for (String action : new String[]{"eventSetterTrigger", Intent.ACTION_BOOT_COMPLETED}) {
            send(action);
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertTrue(alarm.allowWhileIdle);
            assertEquals(1111, shadowOf(alarm.operation).getRequestCode());
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(MyPrayerASTimerTrigger.class.getName(), fired.getComponent().getClassName());
            assertEquals(alarm.triggerAtTime, prefs.getLong("nextAlarmTimeMillis", 0));

            List<String> today = new PrayerTimeCalculator(context).calculate(Calendar.getInstance(), 31.5204f, 74.3587f, zoneHours);
            LocalTime now = LocalTime.now().withNano(0);
            int position = -1;
            for (int i = 6; i >= 0; i--) if (LocalTime.parse(today.get(i)).isAfter(now)) position = i;
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            LocalTime expected = LocalTime.parse(position == -1
                    ? new PrayerTimeCalculator(context).calculate(tomorrow, 31.5204f, 74.3587f, zoneHours).get(0) : today.get(position));
            // As the receiver counts: the clock difference from now, plus a day for tomorrow's Fajr.
            long expectedMillis = System.currentTimeMillis()
                    + 1000L * (expected.toSecondOfDay() - now.toSecondOfDay() + (position == -1 ? 86400 : 0));
            assertEquals(position, fired.getIntExtra("nextNmazPosition", -2));
            assertEquals(expectedMillis, alarm.triggerAtTime, 2000);
        }
    }

    @Test
    public void noSavedLocationSchedulesNothing() {
        send("eventSetterTrigger");
        send(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(prefs.contains("nextAlarmTimeMillis"));
    }
}
