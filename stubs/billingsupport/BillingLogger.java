// Stand-in for Play Billing's internal logging and response-bundle helpers.
package billingsupport;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, String message, Exception e) {
        Log.w(tag, message, e);
    }

    /** The RESPONSE_CODE of a store answer; 6 (ERROR) when it has none. */
    public static int getResponseCode(String tag, Bundle bundle) {
        // A null bundle throws here; Play Billing's helper returns 6.
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(String tag, Bundle bundle) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
