/*
 * Drives MainActivity and its HomeFragment under Robolectric and checks what the home card shows
 * and where each click leads. The helpers launch the activity, find the fragment in homeContainer,
 * and read the next started intent from the activity's shadow. Each read removes that intent, so
 * tests call next once to discard anything the launch itself started. The default time zone is
 * saved and restored around each test because the first test changes it.
 */
package com.example.myramazancalender;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimeZone;

import app.prayer.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Captured when the test instance is built, which JUnit does for each test method, so tearDown
     * restores the zone that each test started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextClass(MainActivity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void homeShowsDateHijriSeharIftarCityAndCountdown() {
        // Honolulu in UTC: today's maghrib is always still ahead, so the countdown runs.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Context app = RuntimeEnvironment.getApplication();
        // These two preference files supply a saved city and coordinates, so the home card has a
        // place to compute times for.
        app.getSharedPreferences("sp_options", Context.MODE_PRIVATE).edit()
                .putBoolean("is_loc_added", true).putString("user_city", "Honolulu").commit();
        app.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).edit()
                .putFloat("lat", 21.3f).putFloat("long", -157.8f).commit();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = home(controller.get());
        String[] date = home.currentDateText.getText().toString().split("\n");
        // The first date line is a short weekday, a month name and a two-digit day; the second is
        // a Hijri day, month name and four-digit year ending in AH.
        assertTrue(date[0], date[0].matches("\\w{3}, \\w+ \\d\\d"));
        assertTrue(date[1], date[1].matches("\\d+ [A-Za-z ]+ \\d{4} AH"));
        assertTrue(home.seharText.getText().toString().matches("Sehar\n\\d\\d:\\d\\d (AM|PM)"));
        assertTrue(home.iftarText.getText().toString().matches("Iftar\n\\d\\d:\\d\\d (AM|PM)"));
        assertEquals("Honolulu", home.cityText.getText().toString());
        // remainingMillis above zero shows that the iftar countdown was started.
        assertTrue(home.remainingMillis > 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(home.iftarCountdownText.getText().toString().matches("-\\d\\d:\\d\\d:\\d\\d"));

        // 3 725 000 ms is 3725 s, which is 1 h, 2 min and 5 s, shown as -01:02:05.
        home.new IftarCountdown(3_725_000L, 1000).onTick(3_725_000L);
        assertEquals("-01:02:05", home.iftarCountdownText.getText().toString());
        // onFinish writes 00:00:00 whatever time was left.
        home.new IftarCountdown(1, 1000).onFinish();
        assertEquals("00:00:00", home.iftarCountdownText.getText().toString());

        // Rotation destroys the view: its countdown stops ticking into it.
        controller.recreate();
        // Two seconds pass after recreation and the old view still reads 00:00:00, so the running
        // countdown no longer writes into it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:00", home.iftarCountdownText.getText().toString());
    }

    @Test
    public void noSavedCityShowsUndefinedLocationThatOpensPrayerTimes() {
        MainActivity activity = launch();
        HomeFragment home = home(activity);
        // Without a saved location, the card shows the placeholder text and no countdown.
        assertEquals("Undefined Location...", home.cityText.getText().toString());
        assertEquals("", home.iftarCountdownText.getText().toString());
        // Tapping the placeholder city leads to the prayer times screen, where a location can be
        // picked.
        home.cityText.performClick();
        assertEquals(PrayersTimeActivity.class.getName(), nextClass(activity));
    }

    @Test
    public void cardsOpenTheirScreensAndMenuOpensSettings() {
        MainActivity activity = launch();
        activity.findViewById(R.id.mcvBtn3).performClick();
        assertEquals(RamzanCalenderActivity.class.getName(), nextClass(activity));
        activity.findViewById(R.id.mcvBtn4).performClick();
        assertEquals(PrayersTimeActivity.class.getName(), nextClass(activity));
        activity.findViewById(R.id.mcvBtn5).performClick();
        // The Duas and Hadith cards each pass their own screenType extra to the screen they open.
        Intent duas = next(activity);
        assertEquals(RamadanDuaActivity.class.getName(), duas.getComponent().getClassName());
        assertEquals("Duas", duas.getStringExtra("screenType"));
        activity.findViewById(R.id.mcvBtn6).performClick();
        assertEquals("Hadith", next(activity).getStringExtra("screenType"));

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuSettings));
        assertEquals(SettingsActivity.class.getName(), nextClass(activity));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsWork() {
        MainActivity activity = launch();
        // Discards any intent the launch started, so the reads that follow see only what the
        // dialog starts.
        next(activity);
        activity.onBackPressed();
        assertTrue(MainActivity.dialog.isShowing());

        MainActivity.dialog.findViewById(R.id.btnRateStore).performClick();
        // Rate in store opens a market URI for this app's own package, while the two other-app
        // buttons open fixed market URIs.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), next(activity).getData());
        MainActivity.dialog.findViewById(R.id.btnOtherApp1).performClick();
        assertEquals("market://details?id=com.example.otherapp.one", next(activity).getDataString());
        MainActivity.dialog.findViewById(R.id.btnOtherApp2).performClick();
        assertEquals("market://details?id=com.example.otherapp.two", next(activity).getDataString());

        MainActivity.dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(MainActivity.dialog.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        MainActivity.dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(MainActivity.dialog.isShowing());
        // Exit both dismisses the dialog and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateRunsInAppReviewOnlyWhenAPlayStoreIsThere() {
        MainActivity activity = launch();
        next(activity);
        activity.onBackPressed();
        MainActivity.dialog.findViewById(R.id.btnRate).performClick();
        shadowOf(getMainLooper()).idle();
        // With no store activity that can resolve, tapping Rate starts nothing.
        assertNull("no store: the review is a no-op", next(activity));

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
                .setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "Store";
        // Registering an activity for the store intent makes the package manager report a store,
        // so the second tap takes the in-app rating path.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);
        MainActivity.dialog.findViewById(R.id.btnRate).performClick();
        shadowOf(getMainLooper()).idle();
        Intent review = next(activity);
        // The rating flow starts PlayCoreDialogWrapperActivity, which carries a
        // confirmation_intent extra.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
    }
}
