// Stand-in for Google Mobile Ads' client holder (k5.m4_2).
package k5;

public final class m4_2 {
    public static final y4_2 a = new y4_2();
}
