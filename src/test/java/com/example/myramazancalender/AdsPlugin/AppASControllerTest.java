/*
 * Tests the application class AppASController under Robolectric. It covers the app-open ad shown
 * when the app comes to the front, that ad being held back over the splash screen and after
 * purchase, interstitial reloads on connectivity broadcasts, and one screen's banner size. Flags
 * and ads are static on the class, so tearDown resets them. Each test idles the main looper so
 * that posted work settles before it asserts.
 */
package com.example.myramazancalender.AdsPlugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.MainActivity;
import com.example.myramazancalender.RamadanDuaActivity;
import com.example.myramazancalender.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppASControllerTest {
    private AppASController app;

    @Before
    public void setUp() {
        // The cast holds because the test application is the app's own class; idling runs anything
        // its creation posted.
        app = (AppASController) RuntimeEnvironment.getApplication();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AppASController.isPurchased = false;
        AppASController.isAdShowing = false;
        AppASController.interstitialAd = null;
        AppASController.mainActivity = null;
    }

    /**
     * The app comes to the front: ProcessLifecycleOwner's ON_START. Its registry is one per test JVM
     * and holds the applications of earlier tests, so this application's observer is called directly.
     */
    private void bringAppToFront() {
        app.onStart();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFront() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // Once MainActivity is set up, an app-open ad is loaded and waiting.
        Object ad = app.appOpenAd;
        assertNotNull(ad);
        bringAppToFront();
        // ControllerCallback dropped the shown ad and loaded the next one.
        assertNotSame(ad, app.appOpenAd);
        assertNotNull(app.appOpenAd);
        // isAdShowing is back to false, so the ad went through being shown and dismissed within
        // the idle.
        assertFalse(AppASController.isAdShowing);
    }

    @Test
    public void appOpenAdNotOverSplashNorOncePurchased() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Object ad = app.appOpenAd;
        bringAppToFront();
        // Same ad object: nothing was shown while the splash screen was in front.
        assertSame(ad, app.appOpenAd);

        AppASController.isPurchased = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        bringAppToFront();
        // With isPurchased set, coming to the front again still leaves the ad unused.
        assertSame(ad, app.appOpenAd);
    }

    @Test
    public void connectivityReloadsAdsOnlyWhenConnected() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Object ad = AppASController.interstitialAd;
        assertNotNull(ad);
        // A null active network counts as offline, so the broadcast leaves the interstitial in
        // place.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertSame(ad, AppASController.interstitialAd);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        // A connected Wi-Fi network makes the same broadcast load a new interstitial.
        assertNotSame(ad, AppASController.interstitialAd);
    }

    /** The screen's banner gets the size and unit: 411 dp wide gives 411x64. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bannerHeightFollowsScreenWidth() {
        RamadanDuaActivity duas = Robolectric.buildActivity(RamadanDuaActivity.class,
                new Intent().putExtra("screenType", "Duas")).setup().get();
        // The qualifiers set the screen to 411 dp wide, which the expected banner width is checked
        // against; the unit id has to match the admob_banner string.
        assertEquals("411x64", String.valueOf(duas.adView.adSize));
        assertEquals(duas.getString(R.string.admob_banner), duas.adView.adUnitId);
    }
}
