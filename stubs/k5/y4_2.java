// Stand-in for Google Mobile Ads' client utilities (k5.y4_2).
package k5;

public final class y4_2 {
}
