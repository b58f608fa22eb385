/*
 * Copies the checked button of the Ramadan start radio group into the settings activity's
 * ramadanstart field each time the selection changes.
 */
package prayer;

import android.widget.RadioGroup;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.SettingsActivity;

/**
 * Keeps the settings screen's Ramadan start choice: 0 a day earlier, 1 as announced, 2 a day
 * later. It is stored when the user saves the settings.
 */
public final class RadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public RadioGroupChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves ramadanstart at its last
        // value.
        if (checkedId == R.id.rm_radio1) activity.ramadanstart = 0;
        else if (checkedId == R.id.rm_radio2) activity.ramadanstart = 1;
        else if (checkedId == R.id.rm_radio3) activity.ramadanstart = 2;
    }
}
