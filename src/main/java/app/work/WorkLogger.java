/*
 * Builds prefixed log tags that fit the platform length limit.
 */
package app.work;

public final class WorkLogger {
    private static final String TAG_PREFIX = "WM-";
    // Android log tags are limited to 23 characters.
    private static final int MAX_TAG_LENGTH = 23;

    private WorkLogger() {
    }

    /**
     * Prefixes tag with "WM-" and cuts the result to the 23 characters a log tag may have.
     */
    public static String tagWithPrefix(String tag) {
        String prefixed = TAG_PREFIX + tag;
        // e.g. a 30-character tag becomes 33 characters with the prefix and is cut to the first
        // 23, keeping 20 of the tag.
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }
}
