/*
 * Shifts a 1-based Asr method to 0-based; no range check.
 */
package enums;

public final class EnumIndex {

    /** The Asr method (1 Shafi, 2 Hanafi) as a 0-based index. */
    public static int ordinal(int asrMethod) {
        return asrMethod - 1;
    }
}
