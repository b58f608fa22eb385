package app.settings;

import com.example.myramazancalender.AdsPlugin.AppASController;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards ad lifecycle events to the controller; the ad-showing flag it sets is static, so it is
 * shared by every controller.
 */
public final class ControllerCallback extends FullScreenContentCallback {

    public ControllerCallback(AppASController controller) {
        this.controller = controller;
    }

    /**
     * Clears the stored app-open ad, marks that no ad is showing and loads the next one.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before loading the next, so the same ad object is never shown
        // twice.
        controller.appOpenAd = null;
        AppASController.isAdShowing = false;
        controller.loadAppOpenAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Marks that an ad is showing.
        AppASController.isAdShowing = true;
    }

    public final AppASController controller;
}
