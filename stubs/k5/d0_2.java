// Stand-in for Google Mobile Ads' start-up switches (k5.d0_2): the stand-in runs everything on the
// calling thread, so each switch is off.
package k5;

public final class d0_2 {
    public static final d0_2 a = new d0_2(false);
    public static final d0_2 b = new d0_2(false);
    public static final d0_2 d = new d0_2(false);

    public final Boolean value;

    public d0_2(Boolean value) {
        this.value = value;
    }

    public Boolean c() {
        return value;
    }
}
