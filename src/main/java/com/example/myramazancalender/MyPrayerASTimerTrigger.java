/*
 * Broadcast receiver that drives the prayer alarms. On each broadcast it reads which prayer fired,
 * starts NamazAlarmRingASService with that prayer's alarm mode from preferences, recomputes
 * today's seven prayer times from the stored location, and schedules one exact alarm broadcast
 * back to itself for the next time. The work runs in an AsyncTask kept alive by goAsync. The
 * receiver's fields are shared state filled in order: context in onReceive, then prefs and
 * alarmManager in doInBackground, then location and prayerTimes in refreshPrayerTimes, which
 * scheduleNextPrayerAlarm and setAlarm read.
 */
package com.example.myramazancalender;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.content.ContextCompat;

import prayer.PrayerTimeCalculator;
import app.settings.PrefsStore;

import com.example.myramazancalender.Services.NamazAlarmRingASService;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyPrayerASTimerTrigger extends BroadcastReceiver {

    public PrefsStore prefs;
    public double latitude,longitude;
    public Context context;
    /**
     * Read from the nextNmazPosition extra; -1 when the extra is missing.
     */
    public int nextPrayerIndex;
    public AlarmManager alarmManager;
    /**
     * Today's times as HH:mm:ss strings; scheduling uses them only when there are exactly seven.
     */
    public ArrayList<String> prayerTimes;
    public Intent alarmIntent;
    public int alarmMode = 0;
    /**
     * Used for both format and parse; parsing a bare time gives a Date on the epoch day, so
     * differences between such Dates are gaps within one day.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    @Override
    public final void onReceive(Context context, Intent intent) {

        this.context = context;
        // goAsync keeps the broadcast open after onReceive returns, until onPostExecute calls
        // finish.
        new RingAlarmTask(goAsync(), intent).execute();
    }

    public final class RingAlarmTask extends AsyncTask<String, Void, String> {
        public final PendingResult pendingResult;
        public final Intent receivedIntent;

        public RingAlarmTask(PendingResult pendingResult, Intent receivedIntent) {
            this.pendingResult = pendingResult;
            this.receivedIntent = receivedIntent;
        }

        @Override
        public final String doInBackground(String... strings) {

            prefs = new PrefsStore();
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // A missing extra gives -1, which the switch treats like index 0.
            nextPrayerIndex = receivedIntent.getIntExtra("nextNmazPosition", -1);
            alarmMode = 0;
            String prefKey = "";
            // Indices 4 and 5 share the maghrib key; index 1 and any value above 6 match no case
            // and keep the empty key.
            switch (nextPrayerIndex) {
                case -1:
                case 0:
                    // fajar
                    prefKey = "fajarAlarmMode";
                    break;
                case 2:
                    // dhuhr
                    prefKey = "dhuhrAlarmMode";
                    break;
                case 3:
                    //asr
                    prefKey = "asrAlarmMode";
                    break;
                case 5:
                case 4:
                    //maghrib
                    prefKey = "maghribAlarmMode";
                    break;
                case 6:
                    //isha
                    prefKey = "ishaAlarmMode";
                    break;
            }
            // Any exception from the preference read, service start or rescheduling is printed and
            // swallowed, so onPostExecute still finishes the broadcast.
            try {
                alarmMode = prefs.getIntSetting(context, prefKey);
                Intent alarmServiceIntent = new Intent(context, NamazAlarmRingASService.class);
                alarmServiceIntent.putExtra("alarmMode", alarmMode);
                alarmServiceIntent.putExtra("nextNmazPosition", nextPrayerIndex);
                // From Android O, a service started from the background must be started as a
                // foreground service.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(alarmServiceIntent);
                } else {
                    ContextCompat.startForegroundService(context, alarmServiceIntent);
                }

                //now - alarmRing
                //refresh next-alaram
                refreshPrayerTimes(MyPrayerASTimerTrigger.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        public final void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // Ends the broadcast held open by goAsync; it runs once, after doInBackground returns.
            pendingResult.finish();
        }
    }

    /**
     * Picks the first of today's times later than now, or tomorrow's first time when all have
     * passed, and passes the gap in milliseconds to setAlarm. Depends on prayerTimes, latitude,
     * longitude and context set beforehand.
     */
    public final void scheduleNextPrayerAlarm() {
        Calendar calendar = Calendar.getInstance();
        String currentTime = sdf.format(calendar.getTime()); //input - current time
        try {

            // A null list or any size other than seven schedules nothing.
            if (prayerTimes != null && prayerTimes.size() == 7) {
                int nextPrayerPos = -1;
                // Entries are checked in list order and the scan stops at the first one later than
                // now, so it finds the earliest only if the list is in time order.
                for (int i = 0; i < 7; i++) {
                    // LocalTime needs API 26; below it the times are compared as sdf parses them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LocalTime localTime = LocalTime.parse(prayerTimes.get(i));
                        if (localTime.isAfter(LocalTime.parse(currentTime))) {
                            nextPrayerPos = i;
                            break;
                        }
                    } else if (sdf.parse(prayerTimes.get(i)).after(sdf.parse(currentTime))) {
                        nextPrayerPos = i;
                        break;
                    }
                }

                // Now reduced to a time of day on the epoch day, matching the parsed prayer times
                // so the subtraction below gives a gap within one day.
                Date currentDate = sdf.parse(currentTime);
                Date nextPrayerDate;
                // nextPrayerPos stays -1 here and is passed to setAlarm; when that alarm fires, -1
                // is handled like index 0.
                if (nextPrayerPos == -1) {
                    //todays's all prayers are over
                    Calendar tomorrowCal = Calendar.getInstance();
                    tomorrowCal.add(Calendar.DAY_OF_MONTH, 1); //go to next day
                    PrayerTimeCalculator prayerTimeCalculator = new PrayerTimeCalculator(context);
                    // Same calculation method 3 as refreshPrayerTimes.
                    prayerTimeCalculator.calculationMethod = 3;
                    // The zone's offset at that moment, daylight saving included: +5:30 is 5.5.
                    double prayerTimeZone = tomorrowCal.getTimeZone().getOffset(tomorrowCal.getTimeInMillis()) / 3600000d;
                    ArrayList<String> nextDayPrayTimes = prayerTimeCalculator.calculate(tomorrowCal,
                            latitude,
                            longitude,
                            prayerTimeZone); //get prayer times for tomorrow
                    Date tomorrowSubahDate = sdf.parse(nextDayPrayTimes.get(0));

                    // Adding 86,400,000 ms moves tomorrow's first time a day past currentDate: at
                    // 23:00:00 with 05:00:00 tomorrow the delay is 24h + 5h - 23h = 6 hours.
                    nextPrayerDate = new Date(24 * 60 * 60 * 1000 + tomorrowSubahDate.getTime()); //advance the date by 24 hours

                } else {
                    nextPrayerDate = sdf.parse(prayerTimes.get(nextPrayerPos)); //set current days prayer as the new alarm time
                }

                //time left until the next prayer
                long alarmDelay = nextPrayerDate.getTime() - currentDate.getTime();
                setAlarm(nextPrayerPos, alarmDelay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns a delay into an absolute wall-clock time, schedules an exact wakeup broadcast to this
     * receiver carrying the prayer index and that time, and stores the time in preferences.
     */
    public final void setAlarm(int nextPrayerPosition, long delayFromNow) {
        long timeNow = System.currentTimeMillis();
        long nextAlarmTime = timeNow + delayFromNow;

        alarmIntent = new Intent(context, MyPrayerASTimerTrigger.class);
        alarmIntent.putExtra("nextNmazPosition", nextPrayerPosition);
        alarmIntent.putExtra("thisPrayerTime", nextAlarmTime);
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so each call replaces the
        // pending alarm instead of adding another.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 1111, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // From API 23 the alarm may fire while the device is idle; older versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, nextAlarmTime, alarmPendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    nextAlarmTime,
                    alarmPendingIntent);
        }

        prefs.setLongSetting(context, "nextAlarmTimeMillis", nextAlarmTime);
    }


    /**
     * Recomputes today's prayer times with method 3 at the stored location and the zone's current
     * offset, then schedules the next alarm. trigger.prefs and trigger.context must already be
     * set, as doInBackground does.
     */
    public static void refreshPrayerTimes(MyPrayerASTimerTrigger trigger) {
        PrayerTimeCalculator prayerTimeCalculator = new PrayerTimeCalculator(trigger.context);

        prayerTimeCalculator.calculationMethod = 3;

        Calendar todayCal = Calendar.getInstance();
        trigger.latitude = trigger.prefs.getFloatSetting(trigger.context, "prayerLocationLatitude");
        trigger.longitude = trigger.prefs.getFloatSetting(trigger.context,"prayerLocationLongitude");

        // Either coordinate equal to 0.0 counts as unset: prayerTimes keeps its old value and no
        // alarm is scheduled.
        if (trigger.latitude == 0.0 || trigger.longitude == 0.0) {
            //if the location is not set, then don't refresh prayer time
            return;
        }

        double prayerTimeZone = todayCal.getTimeZone().getOffset(todayCal.getTimeInMillis()) / 3600000d;
        trigger.prayerTimes = prayerTimeCalculator.calculate(todayCal,
                trigger.latitude,
                trigger.longitude,
                prayerTimeZone);
        try {
            //start alarm for next prayer
            trigger.scheduleNextPrayerAlarm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
