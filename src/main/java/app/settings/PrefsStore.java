/*
 * Reads and writes typed settings in one private SharedPreferences file. Each method looks the
 * file up again from the context it is given and stores it in the public preferences field, and
 * each write also stores its editor, so those fields hold only the latest call's objects. Reads
 * fall back to per-key defaults when a key is absent. Writes commit before returning.
 */
package app.settings;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.prayer.ActivityContext;

public final class PrefsStore {
    /**
     * Defaults to true until a false has been written under this key.
     */
    public final boolean getShouldShowPurchaseDialog(Context context) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        return preferences.getBoolean(K_SHOULD_SHOW_PURCHASE_DIALOG, true);
    }

    public final int getIntSetting(Context context, String key) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        int defaultVal;

        // Switching on a String throws NullPointerException for a null key; when unset, the
        // interstitial counter reads -1, the auto-history interval reads 1 and any other key reads
        // 0.
        switch (key) {
            case K_INTERSTITIAL_AD_FOR_SETTINGS_COUNTER:
                defaultVal = -1;
                break;
            case K_AUTO_HISTORY_INTERVAL:
                defaultVal = 1;
                break;
            default:
                defaultVal = 0;
        }

        return preferences.getInt(key, defaultVal);
    }

    public final long getLongSetting(ActivityContext activityContext, String key) {

        preferences = activityContext.getSharedPreferences(P_NAME, MODE_PRIVATE);

        long defaultVal;

        switch (key) {
            // Only the lat-lng interval has a non-zero default, 5000; every other key reads 0 when
            // unset.
            case K_HISTORY_DETAIL_LAT_LNG_INTERVAL:
                defaultVal = 5_000L;
                break;
            default:
                defaultVal = 0L;
        }

        return preferences.getLong(key, defaultVal);
    }

    public final String getPrayerLocationName(FragmentActivity context) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        // Returns the empty string, not null, when no location name has been saved.
        return preferences.getString(K_PRAYER_LOCATION_NAME, "");
    }

    public final float getFloatSetting(Context context, String key) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        return preferences.getFloat(key, 0f);
    }

    public final void setInAppPurchased(ActivityContext activityContext, boolean isPurchased) {

        preferences = activityContext.getSharedPreferences(P_NAME, MODE_PRIVATE);

        editor = preferences.edit();

        editor.putBoolean(K_IS_IN_APP_PURCHASED, isPurchased);
        // commit writes to storage on the calling thread before returning, so a later getter call
        // sees the new value.
        editor.commit();
    }

    public final void setIntSetting(int value, Context context, String key) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        editor = preferences.edit();

        editor.putInt(key, value);
        editor.commit();
    }

    public final void setLongSetting(Context context, String key, long value) {

        preferences = context.getSharedPreferences(P_NAME, MODE_PRIVATE);

        editor = preferences.edit();

        editor.putLong(key, value);
        editor.commit();
    }

    public final void setFloatSetting(ActivityContext activityContext, String key, float value) {

        preferences = activityContext.getSharedPreferences(P_NAME, MODE_PRIVATE);

        editor = preferences.edit();

        editor.putFloat(key, value);
        editor.commit();
    }

    private static final String P_NAME = "autoClickerAS";

    private static final String K_SHOULD_SHOW_PURCHASE_DIALOG = "shouldShowPurchaseDialog";

    private static final String K_INTERSTITIAL_AD_FOR_SETTINGS_COUNTER = "interAdForSettingsCounter";

    private static final String K_AUTO_HISTORY_INTERVAL = "autoHistoryInterval";

    private static final String K_HISTORY_DETAIL_LAT_LNG_INTERVAL = "historyDetailLatLngInterval";

    private static final String K_PRAYER_LOCATION_NAME = "prayerLocationName";

    private static final String K_IS_IN_APP_PURCHASED = "is_in_app_purchased";

    /**
     * Overwritten by every method, so it holds the file obtained from whichever context was passed
     * last.
     */
    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;
}
