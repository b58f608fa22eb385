// Stand-in for Play Billing's BillingClientStateListener.
package q2;

public interface c_2 {
    /** onBillingSetupFinished */
    void a(d_2 billingResult);

    /** onBillingServiceDisconnected */
    void b();
}
