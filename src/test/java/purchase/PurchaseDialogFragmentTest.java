/*
 * Drives the remove-ads PurchaseDialogFragment through a fully set-up MainActivity under
 * Robolectric. shownDialog idles the main looper before looking, because fragment transactions and
 * posted billing callbacks run only then. prefs opens the autoClickerAS file, which holds the
 * dialog's flags. The buy attempt ends with response code 1, so the first test expects nothing to
 * be recorded as purchased. The other tests cover a missing SKU list and the don't-show-again box.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.example.myramazancalender.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;

/** The remove-ads dialog as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogFragmentTest {

    private static PurchaseDialogFragment shownDialog(MainActivity activity) {
        // Without idling, a pending show or dismiss transaction would not yet be reflected in the
        // fragment list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseDialogFragment) {
                return (PurchaseDialogFragment) f;
            }
        }
        // null means no dialog is showing, which the tests assert after a close or a purchase
        // attempt.
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE);
    }

    @Test
    public void purchaseButtonRunsTheBillingFlowForTheFirstSkuAndEndsUnpaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PurchaseDialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        // setup must already have loaded the SKU list, whose first entry is remove_ads.
        assertEquals("remove_ads", activity.skuDetailsList.get(0).b.optString("productId"));

        dialog.getView().findViewById(R.id.purchaseButton).performClick();
        // Runs the billing work and the dismissal that the click posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shownDialog(activity));
        // The BillingClient tag logs the code the store returned for the buy intent.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Unable to buy item, Error response code: 1")));
        // A failed purchase starts no activity, leaves the purchased flag and preference false,
        // and keeps the dialog enabled for later launches.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppASController.isPurchased);
        assertFalse(prefs(activity).getBoolean("is_in_app_purchased", false));
        assertTrue(prefs(activity).getBoolean("shouldShowPurchaseDialog", false));
    }

    @Test
    public void withNoSkuLoadedItSaysPackagesUnderProcess() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PurchaseDialogFragment dialog = shownDialog(activity);
        // Clearing the list after setup makes the click find no SKU, so an alert appears instead
        // of a billing flow.
        activity.skuDetailsList = null;

        dialog.getView().findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // android.R.id.message is the view in which an AlertDialog shows its message.
        assertEquals("Packages under Process", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dontShowAgainPersists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PurchaseDialogFragment dialog = shownDialog(activity);
        View view = dialog.getView();
        view.findViewById(R.id.cbDontShow).performClick();
        view.findViewById(R.id.closeButton).performClick();

        assertFalse(prefs(activity).getBoolean("shouldShowPurchaseDialog", true));
        // Robolectric keeps SharedPreferences within one test, so a second activity sees the
        // stored false and shows no dialog.
        assertNull(shownDialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
