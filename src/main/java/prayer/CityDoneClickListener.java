/*
 * Click handler that takes the city marked in CityAdapter and writes it to two stores: sp_options
 * through the activity's AppPreferences editor, and PrefsStore under both the home keys lat and
 * long and the prayer location keys. It then updates the activity's city field and both labels,
 * and finally sends the eventSetterTrigger broadcast to AutoResetAfterASBoot.
 */
package prayer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.myramazancalender.Models.PakCitiesASModel;
import com.example.myramazancalender.Services.AutoResetAfterASBoot;
import com.example.myramazancalender.SettingsActivity;

import app.prayer.CityAdapter;

/**
 * The city dialog's Done button. A picked city is saved as the user's location and prayer
 * location, shown on the settings screen, and the prayer alarms are rescheduled for it; with no
 * city picked nothing is saved. The dialog closes either way.
 */
public final class CityDoneClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;
    public final CityAdapter adapter;

    public CityDoneClickListener(SettingsActivity activity, Dialog dialog, CityAdapter adapter) {
        this.activity = activity;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PakCitiesASModel city = adapter.selectedCity;
        // selectedCity alone is not enough; the city's own selected flag must also be true, or the
        // click counts as no pick.
        if (city == null || !city.selected) {
            activity.showToast("No city selected");
            dialog.dismiss();
            return;
        }
        // commit writes synchronously, so these values are stored before the broadcast at the end.
        activity.appPreferences.editor.putBoolean("is_loc_added", true)
                .putFloat("user_latitude", (float) city.latitude)
                .putFloat("user_longitude", (float) city.longitude)
                .putString("user_city", city.cityName).commit();
        // Coordinates are narrowed to float, so they keep only float precision; lat and long are
        // the keys AppUtils.getDouble reads for the home screen.
        activity.prefsStore.setFloatSetting(activity, "lat", (float) city.latitude);
        activity.prefsStore.setFloatSetting(activity, "long", (float) city.longitude);
        activity.prefsStore.setFloatSetting(activity, "prayerLocationLatitude", (float) city.latitude);
        activity.prefsStore.setFloatSetting(activity, "prayerLocationLongitude", (float) city.longitude);
        // The name goes through PrefsStore's own editor and is committed apart from the sp_options
        // values.
        activity.prefsStore.editor.putString("prayerLocationName", city.cityName).commit();
        activity.city = city.cityName;
        activity.tvcityname.setText(city.cityName);
        activity.tviAddress.setText(city.cityName);
        // The explicit broadcast goes last, after every write has been committed.
        activity.sendBroadcast(new Intent(activity, AutoResetAfterASBoot.class).setAction("eventSetterTrigger"));
        dialog.dismiss();
    }
}
