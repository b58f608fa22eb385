/*
 * Manages the app's ads for the whole process: as the Application it starts the mobile ads SDK in
 * onCreate, then loads one interstitial and one app-open ad and keeps them in fields until they
 * are shown. Activity lifecycle callbacks track the current activity and the last resumed
 * ActivityContext. onStart uses the current activity to show the app-open ad when the app returns
 * to the foreground, and AppASFullScreenCallback uses the last resumed ActivityContext to report a
 * closed interstitial. A connectivity receiver reloads both ads when a Wi-Fi or mobile connection
 * appears, and a stored purchase flag suppresses the app-open ad.
 */
package com.example.myramazancalender.AdsPlugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.SplashScreenActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;

import k5.d0_2;
import k5.k4_2;
import k5.m_2;
import k5.o4_2;
import k5.x_2;
import k5.z1_2;

import m4.b_2;

import p4.w1_2;
import p4.x1_2;
import p4.y1_2;

import q2.w;

import app.prayer.ActivityContext;

import app.settings.ControllerCallback;

public class AppASController extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The activity most recently started or resumed, on which onStart shows the app-open ad; any
     * activity being destroyed sets it to null until the next start or resume.
     */
    public Activity currentActivity;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * The last resumed activity that is an ActivityContext; the interstitial callback calls its
     * onFinished after the ad closes or fails to show.
     */
    public static ActivityContext mainActivity;

    /**
     * Holds at most one loaded app-open ad; while it is non-null, loadAppOpenAd returns without
     * requesting another.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback openAdCallback;

    /**
     * Checked by onStart so an app-open ad is not shown while another ad is on screen; this class
     * only reads it.
     */
    public static boolean isAdShowing = false;

    /**
     * The loaded interstitial, or null when none is ready: it is set on load and cleared on load
     * failure and as soon as the ad is shown.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Read once in onCreate from the stored purchase flag; when true, onStart neither shows nor
     * reloads the app-open ad.
     */
    public static boolean isPurchased = false;

    /** Sizes and loads the screen's own banner, the AdView with id adview in its layout. */
    public static void loadBannerAd(ActivityContext activity) {
        AdView adView = activity.findViewById(R.id.adview);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Width in density-independent pixels, truncated: for example 1080 px at density 2.75
        // gives 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Basic banner
        AdSize adSize = AdSize.BANNER;

        // dynamic banner, anchored to the current orientation
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        // The screen height is taken in dp and rounded, or set to -1 when the resources, metrics
        // or configuration are missing, which makes the banner size INVALID.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // at most 15% of the screen height, never above 90 and never below 50
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            // The height follows the width bands of the fixed banner sizes. For a screen 392 dp
            // wide and 851 dp tall, maxHeight is min(90, 128) = 90, the last branch gives
            // round(392 / 320 * 50) = 61, and the final size is 392 x 61.
            int height;
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The floor of 50 is applied last, so it wins over the 15% cap: a screen 300 dp tall
            // caps the height at 45 but still gets 50.
            adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;

        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.admob_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Requests an app-open ad unless one is already held. A loaded ad is stored in appOpenAd,
     * while a failure leaves it null, so the next onStart or connectivity change asks again.
     */
    public final void loadAppOpenAd(){
        if (appOpenAd != null) {
            return;
        }
        openAdCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd openAd) {
                appOpenAd = openAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();

        String adUnitId = getString(R.string.openAppID);
        AppOpenAd.AppOpenAdLoadCallback loadCallback = openAdCallback;
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        // Throws unless called on the main thread.
        Preconditions.checkMainThread();
        x_2.a(this);
        // load on a background executor when the flags allow it, otherwise directly
        if ((Boolean) d0_2.d.c()) {
            if ((Boolean) p4.o_2.d.c.a(x_2.l)) {
                k4_2.b.execute(new b_2(this, adUnitId, request, loadCallback));
                return;
            }
        }
        new m_2(this, adUnitId, request.a, 1, loadCallback).a();
    }

    /** Interface definition for a callback to be invoked when an interstitial ad is complete. */
    public interface AdCloseListener {

        void onFinished();
    }

    /**
     * Requests a new interstitial on every call without checking whether one is already held; the
     * result replaces the static interstitialAd.
     */
    public final void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, appContext.getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG712", loadAdError.getMessage());
                        // A null field tells callers that no interstitial is ready.
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                        Log.i("TAG712", "onAdLoaded");
                        interstitialAd = interstitialAd1;
                        // The callback requests a replacement after this ad is dismissed or fails
                        // to show, so one interstitial stays ready.
                        interstitialAd.setFullScreenContentCallback(new AppASFullScreenCallback(AppASController.this));
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before loadInterstitialAd, which reads appContext.
        appContext = getApplicationContext();
        // Registered first so that currentActivity and mainActivity track every activity from
        // launch.
        registerActivityLifecycleCallbacks(this);

        // should be called on app on create
        NoOpCallback initListener = new NoOpCallback();
        y1_2 settingManager = y1_2.c();
        // queue the listener; only the first call starts the initialization
        boolean startInit = false;
        // Under the manager's shared lock, a call while initialization is running only adds the
        // listener. A call when initialization is neither running nor done marks it running and
        // sets startInit.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initListener);
                startInit = true;
            } else {
                settingManager.b();
            }
        }
        if (startInit) {
            synchronized (settingManager.e) {
                // A RemoteException here is logged, and initialization still continues to the
                // thread choice below.
                try {
                    settingManager.a(this);
                    settingManager.f.u1(new x1_2(settingManager));
                    settingManager.f.I0(new z1_2());
                } catch (RemoteException e) {
                    o4_2.f("MobileAdsSettingManager initialization failed", e);
                }
                x_2.a(this);
                // Picks where the final initialization step runs: one of two background executors
                // when the matching flags are on, otherwise the calling thread.
                if ((Boolean) d0_2.a.c() && (Boolean) p4.o_2.d.c.a(x_2.k)) {
                    o4_2.b("Initializing on bg thread");
                    k4_2.a.execute(new w(settingManager, this));
                } else if ((Boolean) d0_2.b.c() && (Boolean) p4.o_2.d.c.a(x_2.k)) {
                    k4_2.b.execute(new w1_2(settingManager, this));
                } else {
                    o4_2.b("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }

        // Both ads start loading at launch, before the purchase flag is read.
        loadInterstitialAd();
        loadAppOpenAd();

        SharedPreferences preferences = appContext.getSharedPreferences("autoClickerAS", MODE_PRIVATE);

        // Defaults to false, so without a stored purchase the app-open ad is shown.
        isPurchased = preferences.getBoolean("is_in_app_purchased", false);

        // Stays registered for the life of the process and reloads ads when a connection appears.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Process-level start events call onStart each time the app as a whole comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The splash screen is skipped. Otherwise a held ad is shown if no other ad is showing; in
        // any other case loadAppOpenAd is called, and it only sends a request when no ad is held.
        if(!(currentActivity instanceof SplashScreenActivity)){
            if (!isPurchased) {
                if (!isAdShowing && appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new ControllerCallback(this));
                    appOpenAd.show(currentActivity);
                } else {
                    loadAppOpenAd();
                }
            }
        }
    }

    // Broadcast receiver to check status of network connectivity
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        // Maps the active network to 0 (none), 1 (Wi-Fi) or 2 (mobile). Any other type, such as
        // Ethernet, stays 0 and counts as not connected, so ads reload only on Wi-Fi or mobile.
        @Override
        public void onReceive(Context context, Intent intent) {
            @SuppressLint("ServiceCast")
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // To check what type of network it is.
            int conn_type = 0;
            if (activeNetwork != null) {
                // connected to wifi
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    conn_type = 1;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to mobile data
                    conn_type = 2;
                }
            } else {
                conn_type = 0;
            }
            String status = null;
            if (conn_type == 1) {
                status = "Wifi enabled";
            } else if (conn_type == 2) {
                status = "Mobile data enabled";
            } else if (conn_type == 0) {
                status = "Not connected to Internet";
            }
            // status is never null here because conn_type is always 0, 1 or 2; for example, a
            // Wi-Fi change gives 1 and "Wifi enabled", and both ads are reloaded.
            if (!status.equals("Not connected to Internet")) {
                loadInterstitialAd();
                loadAppOpenAd();
            }
        }
    };

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Only ActivityContext screens become mainActivity, so it keeps the last such screen while
        // other activities are in front.
        if (currentActivity instanceof ActivityContext) {
            mainActivity = (ActivityContext) currentActivity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}
