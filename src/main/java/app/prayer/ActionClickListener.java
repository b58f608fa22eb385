/*
 * Dispatches a click by actionId to one of three targets. 0 hands a MainActivity to
 * Angles.handleMainClick. 1 shows a short toast and asks a PrayersTimeActivity to update its
 * prayer times. Any other id calls handleIconClick on an IconClickDelegate. target must be of the
 * type its id expects, or the cast throws ClassCastException.
 */
package app.prayer;

import android.view.View;
import android.widget.Toast;

import com.example.myramazancalender.MainActivity;
import com.example.myramazancalender.PrayersTimeActivity;

import helpers.Angles;
import textfield.IconClickDelegate;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                MainActivity activity = (MainActivity) target;
                Angles.handleMainClick(activity);
                break;

            case 1:
                PrayersTimeActivity activity2 = (PrayersTimeActivity) target;
                Toast.makeText(activity2.thisActivity, "clicked", Toast.LENGTH_SHORT).show();

                // Any exception from updatePrayerTimes is only printed, so a failed update does
                // not leave onClick.
                try {
                    activity2.updatePrayerTimes();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                ((IconClickDelegate) target).handleIconClick();
                break;
        }
    }

}
