// Stand-in for Play Billing's PurchasesUpdatedListener.
package q2;

import java.util.ArrayList;

public interface g_2 {
    /** onPurchasesUpdated; the list is null when nothing was bought */
    void a(d_2 billingResult, ArrayList list);
}
