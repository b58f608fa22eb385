package app.settings;

import com.example.myramazancalender.AdsPlugin.AppASController;

import k.c_2;

/**
 * Forwards ad lifecycle events to the controller; the ad-showing flag it sets is static, so it is
 * shared by every controller.
 */
public final class ControllerCallback extends c_2 {

    public ControllerCallback(AppASController controller) {
        super(0);
        this.controller = controller;
    }

    /**
     * Clears the stored app-open ad, marks that no ad is showing and loads the next one.
     */
    @Override
    public final void e() {
        // The shown ad is dropped before loading the next, so the same ad object is never shown
        // twice.
        controller.appOpenAd = null;
        AppASController.isAdShowing = false;
        controller.loadAppOpenAd();
    }

    @Override
    public final void g() {
    }

    @Override
    public final void i() {
        // Marks that an ad is showing.
        AppASController.isAdShowing = true;
    }

    public final AppASController controller;
}
