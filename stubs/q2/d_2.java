// Stand-in for Play Billing's BillingResult (a: response code).
package q2;

public final class d_2 {
    public int a;

    public d_2(int responseCode) {
        this.a = responseCode;
    }
}
