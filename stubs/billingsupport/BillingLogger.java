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
        if (bundle == null) {
            logWarning(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        logWarning(tag, "No response code in the answer: " + code);
        return 6;
    }

    public static String getDebugMessage(String tag, Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
