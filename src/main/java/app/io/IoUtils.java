/*
 * Holds one shared charset constant; the private constructor keeps the class from being
 * instantiated.
 */
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    /**
     * The only charset LineReader accepts.
     */
    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private IoUtils() {
    }
}
