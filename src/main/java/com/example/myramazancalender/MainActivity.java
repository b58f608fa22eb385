/*
 * Home activity that adds HomeFragment on first creation, builds the exit dialog shown on back,
 * and connects a billing client that looks up the remove_ads product once its connection callback
 * reports result 0. A purchase prompt appears on first creation only when ads are not bought and
 * the saved setting allows it. The menu adds a Settings entry, and rateASAUs starts the in-app
 * review, whose answer goes to ReviewCompleteListener on the main thread.
 */
package com.example.myramazancalender;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;

import java.util.Collections;
import java.util.List;

import app.calendar.MultiClickListener;
import app.prayer.ActionClickListener;
import app.prayer.ActivityContext;
import app.prayer.ButtonClickListener;
import app.prayer.DismissClickListener;
import app.prayer.HomeFragment;
import app.prayer.LocationClickListener;
import app.prayer.RateClickListener;
import app.prayer.ReviewCompleteListener;
import purchase.PurchaseDialogFragment;
import q2.c_2;
import q2.d_2;
import review.ReviewClient;
import tasks.ListenerEntry;
import tasks.SimpleTask;
import tasks.TaskRunners;

/**
 * Home screen: hosts HomeFragment, offers removing ads while the user has not opted out, opens
 * Settings from the menu and asks before exit.
 */
public class MainActivity extends ActivityContext {
    /** The exit dialog, shown on back. */
    public static Dialog dialog;
    /**
     * Created in onCreate with a purchase history callback.
     */
    public BillingClientImpl billingClient;
    /** The "remove_ads" product once the store has described it; null until then. */
    public List<SkuDetails> skuDetailsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation; after recreation the fragment manager restores HomeFragment, and
        // replacing it again would discard that restored fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.homeContainer, new HomeFragment()).commit();
        }

        // The dialog is static so Angles.handleMainClick can dismiss it; rebuilding it on every
        // onCreate ties it to the latest activity instance.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnRate).setOnClickListener(new RateClickListener(this));
        dialog.findViewById(R.id.btnRateStore).setOnClickListener(new MultiClickListener(1, this));
        dialog.findViewById(R.id.btnOtherApp1).setOnClickListener(new ButtonClickListener(0, this));
        dialog.findViewById(R.id.btnOtherApp2).setOnClickListener(new LocationClickListener(this, 0));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissClickListener());
        dialog.findViewById(R.id.btnExit).setOnClickListener(new ActionClickListener(0, this));

        // Created before the callback below is registered, since that callback queries through
        // this client.
        billingClient = new BillingClientImpl(true, this, new PurchaseHistoryCallback());
        billingClient.d(new c_2() {
            @Override
            public void a(d_2 billingResult) {
                // Only a result whose a field is 0 goes on to the product query; any other value
                // leaves skuDetailsList null.
                if (billingResult.a == 0) {
                    // Asks for the single in-app product remove_ads; the answer comes later on
                    // this callback, not before onCreate returns.
                    billingClient.querySkuDetailsAsync(Collections.singletonList("remove_ads"), "inapp", new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(d_2 result, List<SkuDetails> list) {
                            // A failed lookup leaves skuDetailsList as it was, null on first use,
                            // so readers must handle null.
                            if (result.a == 0) {
                                skuDetailsList = list;
                            }
                        }
                    });
                }
            }

            @Override
            public void b() {
            }
        });

        // savedInstanceState being null limits the prompt to a fresh start, so a rotation does not
        // show it again; both the purchase flag and the saved setting must allow it.
        if (savedInstanceState == null && !AppASController.isPurchased && prefsStore.getShouldShowPurchaseDialog(this)) {
            new PurchaseDialogFragment().show(getSupportFragmentManager(), "purchase");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item uses R.id.menuSettings as its id so onOptionsItemSelected can match it;
        // returning true makes the menu show.
        menu.add(Menu.NONE, R.id.menuSettings, Menu.NONE, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only opens the exit dialog.
        dialog.show();
    }

    /** Asks for an in-app review; ReviewCompleteListener takes the request's answer. */
    public void rateASAUs(View view) {
        ReviewClient reviewManager = new ReviewClient(this);
        SimpleTask request = reviewManager.requestReviewFlow();
        // The listener is added straight into the task's list with the main-thread runner, and
        // flushListeners is called after it so it is notified.
        request.listeners.add(new ListenerEntry(TaskRunners.MAIN_THREAD, new ReviewCompleteListener(this, reviewManager)));
        request.flushListeners();
    }
}
