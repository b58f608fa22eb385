/*
 * Runs the splash screen under Robolectric, with the billing client's test answer and the ad
 * controller's static fields standing in for purchase and ad state. Each test checks the stored
 * purchase flag and whether an interstitial is kept, and waits on the main looper clock. It then
 * expects exactly one start of the home activity. tearDown resets the static state, which would
 * otherwise carry over into the next test.
 */
package com.example.myramazancalender;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClientImpl;
import com.example.myramazancalender.AdsPlugin.AppASController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * These are statics, so they outlive the activity and have to be reset after every test.
     */
    @After
    public void tearDown() {
        BillingClientImpl.setPurchasedForTest(false);
        AppASController.isPurchased = false;
        AppASController.interstitialAd = null;
        AppASController.mainActivity = null;
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off its queue, so a second call
     * returns null unless another activity was started.
     */
    private static String started(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void countsLaunchAsksBillingShowsInterstitialThenOpensHome() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        // One launch so far, so the counter stands at 1.
        assertEquals(1, splash.prefsStore.getIntSetting(splash, "ratingDialogFirstTimeCounter"));
        SharedPreferences prefs = splash.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE);
        // The default of true makes the assertion prove that false was actually written.
        assertFalse(prefs.getBoolean("is_in_app_purchased", true));
        assertFalse(AppASController.isPurchased);
        assertNotNull(AppASController.interstitialAd);
        // Nothing opens before the first timed check.
        assertNull(started(splash));

        // The first check shows the interstitial; its dismissal (AppASFullScreenCallback) ends in goToMain.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertNotNull("reloaded after dismissal", AppASController.interstitialAd);
        // Three more seconds with no new start shows that home was opened only once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull("home opens once", started(splash));
    }

    @Test
    public void purchasedRemoveAdsOpensHomeWithoutAdAndIsKeptForNextStart() {
        // The billing client answers that the purchase is owned.
        BillingClientImpl.setPurchasedForTest(true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertTrue(AppASController.isPurchased);
        assertTrue(splash.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).getBoolean("is_in_app_purchased", false));
        Object ad = AppASController.interstitialAd;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), started(splash));
        // The same ad object still in place means no interstitial was shown or replaced.
        assertSame("no interstitial shown", ad, AppASController.interstitialAd);

        // The application reads the flag the splash stored when it starts again.
        AppASController.isPurchased = false;
        ((AppASController) splash.getApplication()).onCreate();
        assertTrue(AppASController.isPurchased);
    }

    @Test
    public void unpaidAnswerClearsAnEarlierPurchaseAndNoAdStillOpensHomeOnThirdCheck() {
        // An earlier purchase is saved first; create and start are called without resume.
        RuntimeEnvironment.getApplication().getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE)
                .edit().putBoolean("is_in_app_purchased", true).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().get();
        shadowOf(getMainLooper()).idle();
        // An unpaid answer overwrites the stored true.
        assertFalse(splash.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE).getBoolean("is_in_app_purchased", true));

        // With no ad loaded, the first two direct checks only wait, and the third opens home.
        AppASController.interstitialAd = null;
        SplashScreenActivity.checkAdsAndProceed(splash);
        SplashScreenActivity.checkAdsAndProceed(splash);
        assertNull(started(splash));
        SplashScreenActivity.checkAdsAndProceed(splash);
        assertEquals(MainActivity.class.getName(), started(splash));
    }
}
