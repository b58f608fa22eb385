/*
 * Receives the "unitsSettingsChanged" broadcasts registered by PrayersTimeActivity, checking only
 * the action and changing no state.
 */
package com.example.myramazancalender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UnitsChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            intent.getAction().equals("unitsSettingsChanged");
        }
    }
}
