/*
 * Click handler whose action is chosen by an integer kind and applied to an untyped target that
 * must match it. Kind 0 does nothing, and kind 1 treats the target as a PrayersTimeActivity and
 * shows a one-item "Set Location" dialog whose choice goes to a LocationOptionClickListener. Any
 * other kind treats the target as a RamadanDuaActivity and calls its onBackPressed.
 */
package app.calendar;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.myramazancalender.PrayersTimeActivity;
import com.example.myramazancalender.RamadanDuaActivity;

import app.prayer.LocationOptionClickListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to the type that kind requires, so a mismatched pairing throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Calendar rows have no click action.
                break;
            case 1:
                PrayersTimeActivity act = (PrayersTimeActivity) target;
                AlertDialog.Builder actionBuilder =
                        new AlertDialog.Builder(act.context);
                actionBuilder.setTitle("Set Location");
                CharSequence[] actions = new CharSequence[]{"Current Location"};
                DialogInterface.OnClickListener listener =
                        new LocationOptionClickListener(act);
                actionBuilder.setItems(actions, listener);
                actionBuilder.create().show();
                break;
            default:
                // Every kind other than 0 and 1, such as 2 or -1, ends up here.
                RamadanDuaActivity lact = (RamadanDuaActivity) target;
                lact.onBackPressed();
                break;
        }
    }
}
