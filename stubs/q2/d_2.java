// Stand-in for Play Billing's BillingResult (a: response code, b: debug message).
package q2;

public final class d_2 {
    public int a;
    public String b;

    public d_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
