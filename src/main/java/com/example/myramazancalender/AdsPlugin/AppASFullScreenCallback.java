/*
 * Handles the full-screen events of each loaded interstitial. Showing the ad clears the static
 * interstitialAd so the same ad is not shown twice. A failure to show and a dismissal both request
 * a replacement and then call onFinished on the last resumed ActivityContext, if there is one, so
 * that screen can continue.
 */
package com.example.myramazancalender.AdsPlugin;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppASFullScreenCallback extends FullScreenContentCallback {
    /**
     * The controller used to request the replacement interstitial.
     */
    public final AppASController controller;

    /** Called when the ad failed to show full screen content. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG712", "The ad failed to show.");
        this.controller.loadInterstitialAd();

        AppASController.AdCloseListener mainActivity = AppASController.mainActivity;
        if (mainActivity != null) {
            mainActivity.onFinished();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppASController.interstitialAd = null;
        Log.d("TAG712", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG712", "The ad was dismissed.");
        this.controller.loadInterstitialAd();

        AppASController.AdCloseListener mainActivity = AppASController.mainActivity;
        if (mainActivity != null) {
            mainActivity.onFinished();
        }
    }

    public AppASFullScreenCallback(AppASController controller) {
        this.controller = controller;
    }
}
