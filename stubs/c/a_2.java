// Stand-in for the acknowledge-purchase response listener the splash hands to Play Billing; the
// app does nothing with the answer.
package c;

import q2.d_2;

public final class a_2 {
    /** onAcknowledgePurchaseResponse */
    public void a(d_2 billingResult) {
    }
}
