// Stand-in for Play Billing's AcknowledgePurchaseParams (a: the purchase token) and its builder.
package q2;

public final class a_2 {
    public String a;

    /**
     * Empty, unlike Play Billing's builder, which sets the purchase token and builds the params.
     */
    public static final class a_3 {
    }
}
