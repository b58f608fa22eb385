/*
 * Sets up a full-screen portrait window, initialises Places, increments a stored counter, and
 * connects the billing client to look for the remove_ads purchase. The billing callback writes its
 * result to prefsStore and to the static AppASController.isPurchased flag, which
 * checkAdsAndProceed reads. onResume schedules checkAdsAndProceed one second later. That method
 * waits for the purchase flag or a loaded interstitial for at most three attempts, then opens
 * MainActivity or shows the ad. The result of permission request 102 and goToMain each open
 * MainActivity and finish the splash.
 */
package com.example.myramazancalender;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.libraries.places.api.Places;

import c.a_2;
import d.h_2;

import java.util.List;
import java.util.Locale;

import app.prayer.ActivityContext;
import q2.c_2;
import q2.d_2;

/**
 * Entry screen: it reads the "remove_ads" purchase and then goes to MainActivity, either directly
 * or through the interstitial held in AppASController.interstitialAd.
 */
public class SplashScreenActivity extends ActivityContext {

    public static final int DEFAULT_VALUE = 0 ;
    /**
     * Created on the thread that constructs the activity; it carries retryRunnable, and onResume
     * replaces it with a new instance.
     */
    public Handler handler = new Handler();
    /**
     * Counts calls to checkAdsAndProceed that get past the lifecycle check; it is never reset, so
     * the limit of three holds across resumes of the same instance.
     */
    public int attemptCount = 0;
    public b_2 billingClient;
    /**
     * A single reusable runnable, so that removeCallbacks in checkAdsAndProceed can find a pending
     * retry and drop it.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            checkAdsAndProceed(SplashScreenActivity.this);

        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_splash_screen);
            h_2.B();

            getSupportActionBar().hide();

            // Initialised only once per process, with the key from string resources and the US
            // locale.
            if (!Places.isInitialized()) {
                Places.initialize(getApplicationContext(), getString(R.string.google_maps_api_key), Locale.US);
            }

            Button btn_skip = findViewById(R.id.btnSkip);


            // Read, incremented and stored on every creation of the splash; for example, a stored
            // 2 becomes 3.
            int counter1 = prefsStore.getIntSetting(context, "ratingDialogFirstTimeCounter");
            counter1++;
            prefsStore.setIntSetting(counter1, context, "ratingDialogFirstTimeCounter");

            PurchaseHistoryCallback historyCallback = new PurchaseHistoryCallback();
            // The listener passed in is PurchaseHistoryCallback, whose method ignores its
            // arguments.
            billingClient = new b_2(true, this, historyCallback);

            billingClient.d(
                    new c_2() {

                        @Override
                        public void b() {

                        }



                        @Override
                        public void a(d_2 billingResult) {
                            // Only result code 0 is handled; any other code leaves isPurchased and
                            // the stored flag as they were.
                            if (billingResult.a == 0) {
                                // The BillingClient is ready.
                                List<Purchase> histories = billingClient.c().a;

                                // A null purchase list also leaves both flags unchanged, because
                                // the not-found branch sits inside the null check.
                                boolean isFound = false;
                                if(histories!=null) {
                                    for (Purchase playPurchase : histories) {


                                        // Only the first product id of each purchase is compared
                                        // with remove_ads; if several remove_ads purchases exist,
                                        // the last one in the list decides the flags.
                                        if (playPurchase.b().get(0) != null) {
                                            String productId = playPurchase.b().get(0);

                                            if (productId.equals("remove_ads")) {
                                                isFound = true;
                                                // purchaseState is read with a default of 1 and maps
                                                // to 1 unless it equals 4, which maps to 2, and only
                                                // 1 counts as bought. A state of 0 or a missing
                                                // field therefore grants the purchase, and a state
                                                // of 4 clears it.
                                                if ((playPurchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {


                                                    prefsStore.setInAppPurchased(context, true);
                                                    boolean purchased = true;
                                                    AppASController.isPurchased = purchased;
                                                    // A bought but unacknowledged purchase is
                                                    // acknowledged here; a missing acknowledged field
                                                    // counts as true and skips this step.
                                                    if (!playPurchase.c.optBoolean("acknowledged", true)) {

                                                        new q2.a_2.a_3();
                                                        String purchaseToken = playPurchase.a();
                                                        // A null token throws IllegalArgumentException out
                                                        // of the billing callback before any request is
                                                        // sent.
                                                        if (purchaseToken == null) {
                                                            throw new IllegalArgumentException("Purchase token must be set");
                                                        }
                                                        q2.a_2 acknowledgePurchaseParams = new q2.a_2();
                                                        acknowledgePurchaseParams.a = purchaseToken;
                                                        // The acknowledgement reply goes to a new a_2
                                                        // instance and is not awaited; the flags above are
                                                        // already set.
                                                        billingClient.a(acknowledgePurchaseParams, new a_2());

                                                    }

                                                } else {
                                                    boolean purchased = false;
                                                    prefsStore.setInAppPurchased(context, false);
                                                    AppASController.isPurchased = purchased;
                                                }

                                            }

                                        }

                                    }

                                    // When no remove_ads purchase is listed, both flags are
                                    // cleared.
                                    if (!isFound) {
                                        boolean purchased = false;
                                        prefsStore.setInAppPurchased(context, purchased);
                                        AppASController.isPurchased = purchased;
                                    }

                                }

                            }


                        }
                    }
            );
    }

    /**
     * Static but bound to one instance: it reads and writes that activity's handler, attemptCount
     * and retryRunnable.
     */
    public static void checkAdsAndProceed(SplashScreenActivity splashScreenActivity) {
        // One chain of checks at a time: the other pending check is dropped. A check that runs
        // after the splash has stopped does nothing; onResume posts new ones.
        splashScreenActivity.handler.removeCallbacks(splashScreenActivity.retryRunnable);
        if (!splashScreenActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        splashScreenActivity.attemptCount++;
        // Retries while fewer than three attempts have run and neither the purchase flag nor an
        // interstitial is available. For example, attempts 1 and 2 reschedule after 1000 ms, and
        // attempt 3 falls through even without an ad and opens MainActivity; a purchase or a
        // loaded ad ends the wait at once.
        if (splashScreenActivity.attemptCount < 3 && !AppASController.isPurchased && AppASController.interstitialAd==null) {
            splashScreenActivity.handler.postDelayed(splashScreenActivity.retryRunnable, 1000);
        } else {

            // A purchase takes priority over a loaded ad, so buyers never see the interstitial.
            if (AppASController.isPurchased) {
                splashScreenActivity.startActivity(new Intent(splashScreenActivity.context, MainActivity.class));
                splashScreenActivity.finish();
            } else {
                InterstitialAd interstitialAd = AppASController.interstitialAd;

               if(interstitialAd!=null) {
                    // This branch starts no activity and does not finish the splash.
                    interstitialAd.show(splashScreenActivity);
                }else{
                   splashScreenActivity.startActivity(new Intent(splashScreenActivity.context, MainActivity.class));
                   splashScreenActivity.finish();
               }


            }
        }
    }

    /**
     * Overrides the ActivityContext hook with the same start-and-finish step used in
     * checkAdsAndProceed.
     */
    @Override
    public final void goToMain(){
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 102 moves on only when the first result is granted; a denial or an empty result
        // array keeps the splash open.
        if(requestCode==102) {

            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();




        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                checkAdsAndProceed(SplashScreenActivity.this);

            }
        };
        // Each resume posts two delayed checks; the first to run drops the other.
        new Handler(Looper.getMainLooper()).postDelayed(runnableCode, 1000);


        this.handler = new Handler();
        this.handler.postDelayed(this.retryRunnable, 1000);
    }



    @Override
    public final void onStop(){
        super.onStop();


    }

    @Override
    public final void onStart(){

        super.onStart();

    }
}
