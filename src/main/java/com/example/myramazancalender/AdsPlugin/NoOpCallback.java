/*
 * Receives the ads SDK's initialization-complete notice and ignores it; onCreate queues it as the
 * listener so initialization can start without further handling.
 */
package com.example.myramazancalender.AdsPlugin;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
