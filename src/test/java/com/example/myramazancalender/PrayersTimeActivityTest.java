/*
 * Drives PrayersTimeActivity through Robolectric. The Geocoder is shadowed so each test chooses
 * the addresses it returns, and AsyncTask work runs inline. Tests simulate location fixes,
 * permission results, picker results and broadcasts, then check three outputs: the saved
 * preferences in autoClickerAS, the visible views, and the times against PrayerTimeCalculator or
 * PrayerTimes. Some tests move the default time zone, and restoreZone puts back the zone captured
 * when the test object was built.
 */
package com.example.myramazancalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.CustomViews.TimelineASView;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.GeoLocation;
import helpers.Angles;
import prayer.PrayerTimeCalculator;

/**
 * Registering the shadow here makes every Geocoder the activity creates answer from
 * FixedGeocoder.found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayersTimeActivityTest.FixedGeocoder.class)
public class PrayersTimeActivityTest {

    /** Android's Geocoder answering with the addresses a test sets. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * The list is static and shared by both lookups. setUp resets it to empty before each
         * test, and null means every lookup throws IOException.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            if (found == null) throw new IOException("no geocoder service");
            return found;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws IOException {
            // Name searches ignore the query and max, so they return whatever the reverse lookup
            // would.
            return getFromLocation(0, 0, max);
        }
    }

    static final String[] PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * GRANTED is index-aligned with PERMS for onRequestPermissionsResult.
     */
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * Captured before any test changes the default zone, so restoreZone can reset it.
     */
    final TimeZone zone = TimeZone.getDefault();
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FixedGeocoder.found = new ArrayList<>();
        // Runs the activity's AsyncTasks, such as geocoding, synchronously, so idle() is enough to
        // see their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    SharedPreferences prefs() {
        // The same preference file the activity reads and writes, so tests can seed values and
        // check what was saved.
        return app.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE);
    }

    static Address address(String line, double lat, double lng) {
        Address a = new Address(Locale.ENGLISH);
        a.setAddressLine(0, line);
        a.setFeatureName(line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    void feedFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Stamping the fix with the current time gives it a current timestamp. Idling afterwards
        // delivers it to registered listeners.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    PrayersTimeActivity launch() {
        // setup() runs create, start and resume. The idle that follows runs work those steps
        // posted.
        PrayersTimeActivity a = Robolectric.buildActivity(PrayersTimeActivity.class).setup().get();
        idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The five prayer rows, which stay hidden until a location is saved.
     */
    static int[] ROWS = {R.id.clASFajar, R.id.clASZuhar, R.id.clASAsr, R.id.clASMagrib, R.id.clASIsha};

    @Test
    public void currentLocationIsPickedSavedAndShown() {
        // Half an hour off whole hours, an hour more in its summer: the times follow the zone's offset now.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Adelaide"));
        shadowOf(app).grantPermissions(PERMS);
        PrayersTimeActivity a = launch();
        // With empty preferences the rows start hidden and the enable-location button is shown.
        for (int id : ROWS) assertEquals(View.GONE, a.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnEnableLocations).getVisibility());
        // The date/time text: 12-hour form by default, 24-hour form on the next minute tick after timeFormat 1.
        String day = Pattern.quote(new SimpleDateFormat("EEEE\ndd MMMM, yyyy\n", Locale.getDefault()).format(new java.util.Date()));
        assertTrue(text(a, R.id.tvDateTime).matches(day + "\\d\\d:\\d\\d [AP]M"));
        a.prefsStore.setIntSetting(1, a, "timeFormat");
        // A minute tick makes the screen redraw the date text in the newly chosen format.
        a.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(text(a, R.id.tvDateTime).matches(day + "\\d\\d:\\d\\d"));
        // Switching back to 12-hour form keeps the later time checks on the [AP]M pattern until
        // the refresh below.
        a.prefsStore.setIntSetting(0, a, "timeFormat");

        a.findViewById(R.id.btnEnableLocations).performClick();
        idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Current Location", choice.getListView().getAdapter().getItem(0).toString());
        choice.getListView().performItemClick(null, 0, 0);
        idle();
        // Choosing "Current Location" must request the location permissions with request code 100.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);

        // No fix yet: the dialog keeps the placeholder, and "Set location" saves nothing.
        a.onRequestPermissionsResult(100, PERMS, GRANTED);
        idle();
        assertTrue(a.locationDialog.isShowing());
        a.locationDialog.findViewById(R.id.btnASSetLocation).performClick();
        idle();
        // A 0f default means no latitude was saved, because there was no fix to save.
        assertEquals(0f, prefs().getFloat("prayerLocationLatitude", 0f), 0);
        assertTrue(a.locationDialog.isShowing());

        // The geocoder answer is set before the fix arrives, so the reverse lookup triggered by
        // the fix and refresh finds this address.
        FixedGeocoder.found = Collections.singletonList(address("Kaaba, Makkah, Saudi Arabia", 21.4225, 39.8262));
        feedFix(21.4225, 39.8262);
        a.locationDialog.findViewById(R.id.ivASRefreshLocation).performClick();
        idle();
        assertEquals("Kaaba, Makkah, Saudi Arabia", text(a.locationDialog.getWindow().getDecorView(), R.id.tvASAddress));
        a.locationDialog.findViewById(R.id.btnASSetLocation).performClick();
        idle();

        assertFalse(a.locationDialog.isShowing());
        assertEquals(21.4225f, prefs().getFloat("prayerLocationLatitude", 0f), 0);
        assertEquals(39.8262f, prefs().getFloat("prayerLocationLongitude", 0f), 0);
        assertEquals("Kaaba, Makkah, Saudi Arabia", text(a, R.id.tvASLocation));
        // Saving a location must also broadcast the eventSetterTrigger action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "eventSetterTrigger".equals(i.getAction())));
        for (int id : ROWS) assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnEnableLocations).getVisibility());
        // The expected times use the zone's current offset in hours, including daylight time.
        // Adelaide gives 9.5 or 10.5, which matches the screen.
        List<String> times = new PrayerTimeCalculator(a).getPrayerTimes(Calendar.getInstance(), 21.4225f, 39.8262f,
                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000d);
        assertTrue(text(a, R.id.tvASFajarTime).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        assertTrue(text(a, R.id.tvASZuharTime).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));

        // 24-hour form after the refresh icon recomputes.
        a.prefsStore.setIntSetting(1, a, "timeFormat");
        // These assertions run without idling, so the refresh must write the time texts
        // synchronously.
        a.findViewById(R.id.ivASSalahRefresh).performClick();
        // The calculator list has more entries than rows; indices 1 and 4 have no row on this
        // screen.
        assertEquals(times.get(0), text(a, R.id.tvASFajarTime));
        assertEquals(times.get(2), text(a, R.id.tvASZuharTime));
        assertEquals(times.get(3), text(a, R.id.tvASAsrTime));
        assertEquals(times.get(5), text(a, R.id.tvASMagribTime));
        assertEquals(times.get(6), text(a, R.id.tvASIshaTime));
    }

    /**
     * Takes a View root so dialog contents can be read through the dialog window's decor view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void deniedPermissionShowsNoDialog() {
        // No permissions are granted here, unlike the first test.
        PrayersTimeActivity a = launch();
        a.findViewById(R.id.btnEnableLocations).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        a.onRequestPermissionsResult(100, PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // After a denial the location dialog is never created, not merely left hidden.
        assertNull(a.locationDialog);
        assertEquals("Please enable location permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placesPickIsSavedAndCancelOrFailureChangesNothing() {
        PrayersTimeActivity a = launch();
        a.findViewById(R.id.llASLocation).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Tapping the location row opens the places picker for result with request code 1.
        assertEquals(1, started.requestCode);
        Intent pick = started.intent;
        assertEquals(AutocompleteActivity.class.getName(), pick.getComponent().getClassName());

        // A cancel with no data must leave the saved location untouched.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A null place makes the picker's lookup throw, so it finishes with an error result.
        Intent failed = pickResult(pick, null);
        shadowOf(a).receiveResult(pick, AutocompleteActivity.RESULT_ERROR, failed);
        assertEquals(0f, prefs().getFloat("prayerLocationLatitude", 0f), 0);
        // The label keeps its placeholder until a pick succeeds.
        assertEquals("Undefined Location", text(a, R.id.tvASLocation));

        Intent ok = pickResult(pick, address("Badshahi Mosque, Lahore, Pakistan", 31.5881, 74.3107));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, ok);
        assertEquals(31.5881f, prefs().getFloat("prayerLocationLatitude", 0f), 0);
        assertEquals(74.3107f, prefs().getFloat("prayerLocationLongitude", 0f), 0);
        assertEquals("Badshahi Mosque, Lahore, Pakistan", text(a, R.id.tvASLocation));
        // A successful pick also reveals the prayer rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.clASFajar).getVisibility());
    }

    /** Runs the picker on the intent; a null place makes the lookup fail. */
    Intent pickResult(Intent pick, Address place) {
        if (place == null) FixedGeocoder.found = null;
        else FixedGeocoder.found = Collections.singletonList(place);
        // Runs the same intent the activity started, so the returned result matches what the real
        // picker path produces.
        AutocompleteActivity picker = Robolectric.buildActivity(AutocompleteActivity.class, pick).setup().get();
        // The picker's layout as used here: child 0 is the query field, child 1 the search button,
        // child 2 a scroll view of result rows.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("mosque");
        root.getChildAt(1).performClick();
        LinearLayout results = (LinearLayout) ((ScrollView) root.getChildAt(2)).getChildAt(0);
        // Polls for up to about 2 s, in 200 rounds of 10 ms. It stops once results appear or the
        // picker finishes, for example after a failed lookup. The sleep lets the background search
        // complete, and idling delivers its result to the main thread.
        for (int i = 0; i < 200 && !picker.isFinishing() && results.getChildCount() == 0; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
        // A finished picker already holds an error result, so only a live one gets its first
        // result tapped.
        if (!picker.isFinishing()) results.getChildAt(0).performClick();
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void alarmSwitchesPersistAndComeBackChecked() {
        PrayersTimeActivity a = launch();
        a.findViewById(R.id.switchASFajarSound).performClick();
        a.findViewById(R.id.switchAsrSound).performClick();
        // The second click turns Asr back off, so its mode is stored as 0, not left unset.
        a.findViewById(R.id.switchAsrSound).performClick();
        a.findViewById(R.id.switchASIshaSound).performClick();
        assertEquals(1, prefs().getInt("fajarAlarmMode", -1));
        assertEquals(0, prefs().getInt("asrAlarmMode", -1));
        assertEquals(1, prefs().getInt("ishaAlarmMode", -1));

        // A fresh activity must restore each switch from the stored modes. Zuhar was never touched
        // and has no key, so it comes back unchecked.
        PrayersTimeActivity b = launch();
        assertTrue(((SwitchCompat) b.findViewById(R.id.switchASFajarSound)).isChecked());
        assertFalse(((SwitchCompat) b.findViewById(R.id.switchAsrSound)).isChecked());
        assertFalse(((SwitchCompat) b.findViewById(R.id.switchASZuharSound)).isChecked());
        assertTrue(((SwitchCompat) b.findViewById(R.id.switchASIshaSound)).isChecked());
    }

    @Test
    public void timelineTapShowsThatDaysTimesAndNextPrayerName() {
        // A zone where the clock says 10:xx now and a saved place where the sun says 10:00, so at any
        // hour and in any machine zone a prayer is still to come today.
        long ms = System.currentTimeMillis();
        // The offset is floorMod(22 − UTC hour, 24) − 12, which always makes the local hour 10.
        // For example, UTC hour 3 gives 19 − 12 = +7, so local time is 10; UTC hour 20 gives 2 −
        // 12 = −10, again 10.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(22 - (int) (ms / 3600000 % 24), 24) - 12)));
        // The longitude puts local solar time at 10:00: lng = ((10 − UTC hours) × 15 + 540) mod
        // 360 − 180. The +540 keeps the operand positive. For example, at UTC 3.0 this gives 645
        // mod 360 − 180 = 105°, and 3 + 105/15 = 10.
        float lng = (float) ((10 - ms % 86400000L / 3600000d) * 15 + 540) % 360 - 180;
        prefs().edit().putFloat("prayerLocationLatitude", 31.5204f).putFloat("prayerLocationLongitude", lng).commit();
        PrayersTimeActivity a = launch();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat header = new SimpleDateFormat("dd MMMM, yyyy");
        // The header names the day of the default place's fajr instant, as the screen formats it.
        assertEquals(header.format(new PrayerTimes(new GeoLocation(31.5204, 74.3587), new CalendarDate(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)), withHanafiAsr()).fajr), text(a, R.id.tv_date));
        // getHijriDate takes a zero-based day and month here, so both are passed as the Calendar
        // fields minus one where needed.
        assertEquals(Angles.getHijriDate(today.get(Calendar.DAY_OF_MONTH) - 1, today.get(Calendar.MONTH), today.get(Calendar.YEAR)), text(a, R.id.tv_hijri_date));
        RecyclerView list = a.findViewById(R.id.rvPrayerTimes);
        // One adapter row per displayed prayer: five.
        assertEquals(5, list.getAdapter().getItemCount());

        // Today's cell is the active one at the start of the row; tap the next day.
        TimelineASView timeline = a.findViewById(R.id.timelineASView);
        // The adapter's selectedPosition marks today's cell.
        RecyclerView.ViewHolder todayCell = timeline.findViewHolderForAdapterPosition(timeline.adapter.selectedPosition);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(todayCell.itemView, R.id.dateView));
        // The cell after today is tapped to switch the screen to tomorrow.
        RecyclerView.ViewHolder next = timeline.findViewHolderForAdapterPosition(timeline.adapter.selectedPosition + 1);
        next.itemView.performClick();
        idle();

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        PrayerTimes expected = new PrayerTimes(new GeoLocation(31.5204, 74.3587),
                new CalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), withHanafiAsr());
        assertEquals(header.format(expected.fajr), text(a, R.id.tv_date));
        assertEquals(Angles.getHijriDate(day.get(Calendar.DAY_OF_MONTH) - 1, day.get(Calendar.MONTH), day.get(Calendar.YEAR)), text(a, R.id.tv_hijri_date));
        // Measuring and laying out the list binds all five rows; without this,
        // findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // Row times are shown in 12-hour form with an AM/PM marker, in the default locale.
        SimpleDateFormat hm = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String[] names = {"Fajar", "Zuhar", "Asar", "Maghrib", "Isha"};
        java.util.Date[] dates = {expected.fajr, expected.dhuhr, expected.asr, expected.maghrib, expected.isha};
        for (int i = 0; i < 5; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(row, R.id.tv1_title));
            assertEquals(hm.format(dates[i]), text(row, R.id.tv2_time));
        }

        // The label names the first of the seven times still to come today.
        PrayerTimeCalculator calc = new PrayerTimeCalculator(a);
        // The zone is a whole-hour GMT offset with no daylight time, so the raw offset in whole
        // hours is exact here.
        List<String> times = calc.getPrayerTimes(Calendar.getInstance(), 31.5204f, lng, today.getTimeZone().getRawOffset() / 3600000);
        String now = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
        String name = "";
        // Scans the seven calculator times in order and keeps the name of the first one after now,
        // taken from prayerNames at the same index.
        for (int i = 0; i < 7 && name.isEmpty(); i++)
            if (LocalTime.parse(times.get(i)).isAfter(LocalTime.parse(now))) name = calc.prayerNames.get(i);
        // The setup of the zone and longitude guarantees at least one time is still to come, so an
        // empty name means the scan failed.
        assertFalse(name.isEmpty());
        assertEquals(name, text(a, R.id.tvNextPrayerName));
    }

    static app.prayer.PrayerConfig withHanafiAsr() {
        // Method 3 with asrMethod 2 matches the config these assertions expect the screen to use
        // for the default place.
        app.prayer.PrayerConfig c = CalculationMethods.configFor(3);
        c.asrMethod = 2;
        return c;
    }

    @Test
    public void locationUpdatesAreStoredAndGpsOnAsksPermissionsAgain() {
        shadowOf(app).grantPermissions(PERMS);
        PrayersTimeActivity a = launch();
        FixedGeocoder.found = Collections.singletonList(address("Lahore, Pakistan", 31.55, 74.34));
        feedFix(31.55, 74.34);
        // Raw location updates go to the lat and long keys, separate from the chosen prayer
        // location.
        assertEquals(31.55f, prefs().getFloat("lat", 0f), 0);
        assertEquals(74.34f, prefs().getFloat("long", 0f), 0);
        assertEquals("Lahore, Pakistan", a.addressText);

        // Enabling GPS and broadcasting the provider change must make the activity request the
        // permissions again with code 100.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        a.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
    }
}
