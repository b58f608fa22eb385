/*
 * Reschedules the single prayer alarm after boot or when an "eventSetterTrigger" broadcast
 * arrives. onReceive keeps the receiver alive with goAsync and runs AutoResetTask. That task reads
 * the saved location, computes today's prayer times into prayerTimesList and calls
 * scheduleNextAlarm. scheduleNextAlarm finds the first time later than now, or else tomorrow's
 * first time, and hands the wait in milliseconds to setAlarm, which arms an exact wakeup broadcast
 * to MyPrayerASTimerTrigger. The fields context, prefs, alarmManager, latitude, longitude and
 * prayerTimesList are filled before scheduleNextAlarm reads them.
 */
package com.example.myramazancalender.Services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.example.myramazancalender.MyPrayerASTimerTrigger;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import prayer.PrayerTimeCalculator;

import app.settings.PrefsStore;

public class AutoResetAfterASBoot extends BroadcastReceiver {
    public Intent alarmIntent;
    public Context context;
    public ArrayList<String> prayerTimesList;
    public AlarmManager alarmManager;
    public PrefsStore prefs;
    public double longitude, latitude;
    /**
     * Uses a 24-hour pattern with no date, so every parsed value lands on the same epoch day and
     * the difference between two of them is a time-of-day gap.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    public void onReceive(Context context1, Intent intent) {
        // Any other action is ignored. The context is kept in a field because the task and
        // scheduleNextAlarm read it later, on another thread.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("eventSetterTrigger")) {
            context = context1;
            // goAsync keeps the broadcast open after onReceive returns; onPostExecute finishes the
            // PendingResult.
            final PendingResult pendingResult = goAsync();
            AutoResetTask asyncTask = new AutoResetTask(pendingResult);
            asyncTask.execute();
        }

    }

    public void scheduleNextAlarm() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String str_time = timeFormat.format(calendar.getTime());
        try {
            // Only a list of exactly seven times is used; any other size, or null, schedules
            // nothing.
            if (prayerTimesList != null && prayerTimesList.size() == 7) {
                int nextNmazPosition = -1;

                // Scans in list order and stops at the first time strictly later than now, so the
                // list must be ascending. A time equal to now is skipped. For example, if index 2
                // is 12:30:00 and index 3 is 16:00:00, then at 13:00:00 the scan stops at 3.
                for (int p = 0; p < 7; p++) {
                    // LocalTime needs API 26; below it the times are compared as timeFormat parses them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (LocalTime.parse(prayerTimesList.get(p)).isAfter(LocalTime.parse(str_time))) {
                            nextNmazPosition = p;
                            break;
                        }
                    } else if (timeFormat.parse(prayerTimesList.get(p)).after(timeFormat.parse(str_time))) {
                        nextNmazPosition = p;
                        break;
                    }
                }
                //nada duration until next prayer time start
                Date date1 = timeFormat.parse(str_time);
                Date date2;

                if (nextNmazPosition == -1) {
                    //meaning all nmaz time passed then we have to start new day first prayer
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 1);
                    // The offset passed to calculate is the zone offset in hours, for example
                    // 18000000 ms / 3600000 = 5.0. The calendar is moved one day ahead, so the
                    // times are computed for tomorrow.
                    PrayerTimeCalculator t = new PrayerTimeCalculator(context);
                    t.calculationMethod = 3;

                    // calculate
                    ArrayList<String> times = t.calculate(cal, latitude, longitude, cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 3600000d);

                    // Parsing places tomorrow's first time on the epoch day, so adding 86400000 ms
                    // (24 hours) puts it after now. For example, at 22:00:00 with a first time of
                    // 04:30:00, the wait is 28:30 - 22:00 = 6.5 hours.
                    date2 = timeFormat.parse(times.get(0));
                    //adding 24 hours to it time to start Datemillis
                    date2 = new Date(date2.getTime() + 86400000);


                } else {
                    //got next prayer time and we need to calculate time diff from current time
                    date2 = timeFormat.parse(prayerTimesList.get(nextNmazPosition));
                }

                // Both dates share the epoch day, so the difference is the wait from now. For
                // example, 13:00:00 to 16:00:00 gives 10800000 ms.
                long difference = date2.getTime() - date1.getTime();

                // The position passed on is -1 when the alarm targets tomorrow's first time.
                setAlarm(nextNmazPosition, difference);
            }
        } catch (Exception e) {
            // A parse failure is only logged and leaves no new alarm set.
            e.printStackTrace();
        }

    }

    /**
     * Converts the wait into an absolute wall-clock time and sends the position and that time with
     * the broadcast.
     */
    public void setAlarm(int nextNmazPosition, long nadaDiff) {

        long nmazTimeToTrigger = System.currentTimeMillis() + nadaDiff;
        alarmIntent = new Intent(context, MyPrayerASTimerTrigger.class);
        //setting nmaz position so we can use it when time triggers
        alarmIntent.putExtra("nextNmazPosition", nextNmazPosition);
        alarmIntent.putExtra("thisPrayerTime", nmazTimeToTrigger);
        PendingIntent pendingIntent;
        // Request code 1111 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
        // replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(context, 1111, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // setExactAndAllowWhileIdle (API 23 and later) also fires during Doze; older releases fall
        // back to setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nmazTimeToTrigger, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nmazTimeToTrigger, pendingIntent);
        }
        // Stores the trigger time under "nextAlarmTimeMillis"; prefs must already be set by
        // doInBackground.
        prefs.setLongSetting(context, "nextAlarmTimeMillis", nmazTimeToTrigger);
    }

    /**
     * Runs the calculation off the main thread and ends the broadcast's PendingResult once it is
     * done.
     */
    public final class AutoResetTask extends AsyncTask<String, String, String> {
        public final PendingResult result;


        public AutoResetTask(PendingResult result) {
            this.result = result;
        }

        @Override
        public String doInBackground(String... params) {

            // Fills the outer receiver's shared fields before scheduleNextAlarm depends on them.
            prefs = new PrefsStore();
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            PrayerTimeCalculator t = new PrayerTimeCalculator(context);
            t.calculationMethod = 3;


            java.util.Calendar cal = java.util.Calendar.getInstance();
            //getting saved location against prayer time
            latitude = prefs.getFloatSetting(context, "prayerLocationLatitude");
            longitude = prefs.getFloatSetting(context, "prayerLocationLongitude");

            // A coordinate of exactly 0 counts as no saved location, and no alarm is scheduled.
            if (latitude != 0 && longitude != 0) {

                // calculate
                prayerTimesList = t.calculate(cal, latitude, longitude, cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 3600000d);
                try {
                    scheduleNextAlarm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        @Override
        public void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            // Must call finish() so the BroadcastReceiver can be recycled.
            result.finish();
        }
    }
}
