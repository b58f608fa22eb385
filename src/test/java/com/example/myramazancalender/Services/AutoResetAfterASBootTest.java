/*
 * Checks that the boot and trigger receiver schedules one exact, idle-allowed alarm for the next
 * prayer at a saved place, and schedules nothing without one. A custom runner fixes an evening
 * clock zone for the whole class. placeIsha picks a longitude that puts Isha a set number of
 * minutes from now. expectedTrigger then recomputes the alarm time the way the receivers count it.
 * Each case sets the API level, places Isha, sends the broadcast, and reads the alarm back from
 * the shadow AlarmManager.
 */
package com.example.myramazancalender.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import com.example.myramazancalender.MyPrayerASTimerTrigger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import prayer.PrayerTimeCalculator;

@RunWith(AutoResetAfterASBootTest.ZoneRunner.class)
public class AutoResetAfterASBootTest {
    /**
     * The real API level, read when the class loads; every test puts it back because setSdk writes
     * the static field.
     */
    public static final int SDK = Build.VERSION.SDK_INT;
    private Application context;
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;

    /**
     * Runs each test in a zone half an hour off whole hours whose clock read 21:xx when the class
     * began, in force before the app starts, as the receivers keep their clock format from the app's
     * start. Robolectric's alarm shadow puts back the zone it was first loaded in after every test:
     * it is loaded in the machine's zone, which comes back after the class.
     */
    public static class ZoneRunner extends RobolectricTestRunner {
        private final TimeZone machineZone = TimeZone.getDefault();
        private TimeZone zone;

        public ZoneRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // Forces the alarm shadow to initialize in the sandbox before the zone is changed, so
            // the zone it captures and later restores is the machine's zone.
            Class.forName(ShadowAlarmManager.class.getName(), true, sandbox.getRobolectricClassLoader());
            // Computed once per runner, so every test in the class shares one offset even as the
            // clock moves on.
            if (zone == null) {
                // Minutes from the current UTC minute of the day to 21:00. Example: at 10:45 UTC,
                // 645 minutes into the day, this gives 1260 - 645 = 615.
                int toNinePm = 21 * 60 - (int) (System.currentTimeMillis() / 60000 % 1440);
                // Rounds up to an offset that ends in :30. Continuing the example: floorMod(30 -
                // 615, 60) = 15, so the offset is 630 minutes (+10:30), and the local clock reads
                // 10:45 + 10:30 = 21:15.
                int offset = Math.floorMod(toNinePm + Math.floorMod(30 - toNinePm, 60), 1440);
                // Offsets above twelve hours become negative ones, which keeps the result between
                // -11:59 and +12:00.
                zone = TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (offset > 720 ? offset - 1440 : offset)));
            }
            // Set before super.beforeTest, which starts the application, so the app sees this zone
            // from its start.
            TimeZone.setDefault(zone);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override
        public void run(RunNotifier notifier) {
            super.run(notifier);
            TimeZone.setDefault(machineZone);
        }
    }

    /** Runs as on a device of that API level. */
    public static void setSdk(int sdk) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @After
    public void restoreSdk() {
        setSdk(SDK);
    }

    @Before
    public void setUp() {
        // Runs AsyncTask work inline, so whatever the receiver hands to a task is done by the time
        // the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("autoClickerAS", 0);
        alarms = shadowOf(context.getSystemService(AlarmManager.class));
    }

    private static List<String> times(Context context, int daysAhead, double longitude) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // The offset in hours comes from the zone set by the runner, for example 10.5 for +10:30.
        // Index 0 of the result is Fajr and index 6 is Isha.
        return new PrayerTimeCalculator(context).calculate(day, 21.4, longitude, TimeZone.getDefault().getRawOffset() / 3600000d);
    }

    /**
     * Saves a place whose Isha is ishaFromNow minutes from now: the sun runs four minutes later a
     * degree west. Within a few degrees of the date line the calculator's times break, so a place
     * there moves ten degrees on, its Isha 40 minutes further from now.
     */
    public static void placeIsha(Context context, SharedPreferences prefs, int ishaFromNow) {
        // Isha at longitude 10, as seconds of the day.
        int isha = LocalTime.parse(times(context, 0, 10).get(6)).toSecondOfDay();
        // The sun runs 240 seconds later per degree west. Example: now 21:30:00 (77400 s) with
        // ishaFromNow 20 gives a target of 78600 s; if Isha at 10 degrees is 19:00 (68400 s), then
        // 10200 / 240 = 42.5 degrees west, which is longitude -32.5.
        double longitude = 10 - (LocalTime.now().toNanoOfDay() / 1e9 + 60 * ishaFromNow - isha) / 240;
        // Wraps into [-180, 180): for -32.5, (-32.5 + 540) % 360 - 180 gives back -32.5, and 200
        // becomes -160.
        longitude = (longitude % 360 + 540) % 360 - 180;
        if (Math.abs(longitude) > 175) {
            // Moves west for a later Isha and east for an earlier one, then wraps again: 178 with
            // a positive ishaFromNow becomes 168.
            longitude = (longitude - Math.signum(ishaFromNow) * 10 + 540) % 360 - 180;
        }
        prefs.edit().putFloat("prayerLocationLatitude", 21.4f).putFloat("prayerLocationLongitude", (float) longitude).commit();
    }

    /**
     * When the next alarm should ring, as the receivers count it: the clock difference from now to
     * that time, plus a day for tomorrow's Fajr (position -1).
     */
    public static long expectedTrigger(Context context, SharedPreferences prefs, int position) {
        float longitude = prefs.getFloat("prayerLocationLongitude", 0);
        // The longitude is read back as saved, so it carries the same float rounding the receiver
        // sees.
        String time = position == -1 ? times(context, 1, longitude).get(0) : times(context, 0, longitude).get(position);
        LocalTime now = LocalTime.now().withNano(0);
        // Now is truncated to whole seconds. Example: Isha "21:50" at 21:30:15 gives 1185 seconds
        // ahead; tomorrow's Fajr "05:10" at 21:30:00 gives 18600 - 77400 + 86400 = 27600 seconds.
        return System.currentTimeMillis()
                + 1000L * (LocalTime.parse(time).toSecondOfDay() - now.toSecondOfDay() + (position == -1 ? 86400 : 0));
    }

    private void send(String action) {
        // An explicit intent reaches the receiver class directly, and idling the main looper runs
        // its onReceive before send returns.
        context.sendBroadcast(new Intent(context, AutoResetAfterASBoot.class).setAction(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With Isha still to come it is next (position 6), also below API 26; once it has passed, tomorrow's Fajr (-1). */
    @Test
    public void savedLocationSchedulesNextPrayerOnTriggerAndBoot() {
        // Each case is the action, the minutes from now to Isha, the expected position and the API
        // level. Sixty minutes past Isha should give tomorrow's Fajr, and 25 checks a device below
        // API 26.
        Object[][] cases = {{"eventSetterTrigger", 20, 6, SDK}, {Intent.ACTION_BOOT_COMPLETED, -60, -1, SDK},
                {Intent.ACTION_BOOT_COMPLETED, 20, 6, 25}};
        for (Object[] c : cases) {
            setSdk((int) c[3]);
            placeIsha(context, prefs, (int) c[1]);
            send((String) c[0]);
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertTrue(alarm.allowWhileIdle);
            assertEquals(1111, shadowOf(alarm.operation).getRequestCode());
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(MyPrayerASTimerTrigger.class.getName(), fired.getComponent().getClassName());
            // The receiver must store exactly the trigger time it scheduled.
            assertEquals(alarm.triggerAtTime, prefs.getLong("nextAlarmTimeMillis", 0));
            // The default of -2 tells a missing extra apart from the legitimate -1.
            assertEquals(c[2], fired.getIntExtra("nextNmazPosition", -2));
            // Two seconds of slack cover the whole-second truncation and the time that passes
            // between the receiver's clock reading and this one.
            assertEquals(expectedTrigger(context, prefs, (int) c[2]), alarm.triggerAtTime, 2000.0);
        }
    }

    @Test
    public void noSavedLocationSchedulesNothing() {
        // No prayer location was saved in this test, so neither action should schedule an alarm or
        // store a time.
        send("eventSetterTrigger");
        send(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(prefs.contains("nextAlarmTimeMillis"));
    }
}
