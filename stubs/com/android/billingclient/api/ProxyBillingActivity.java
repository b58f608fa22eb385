// Stand-in for Play Billing's ProxyBillingActivity, which shows the store's purchase screen. There is
// no store here: it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Closes at once with no result, unlike Play Billing, which launches the purchase screen.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
