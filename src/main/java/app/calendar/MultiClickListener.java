/*
 * Click handler that picks one of four actions by kind and casts target to the matching type. Kind
 * 0 does nothing, 1 opens the app's store page, and 2 dismisses the prayer screen's location
 * dialog. Any other kind clears a ClearTextHandler's EditText and then calls its update.
 */
package app.calendar;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.myramazancalender.MainActivity;
import com.example.myramazancalender.PrayersTimeActivity;

import app.text.ClearTextHandler;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int kind;
    /**
     * Its type must match kind, otherwise the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Prayer time rows have no click action.
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
             try {
                    // The market: scheme is tried first; if starting it throws, for example
                    // because no store app handles it, the web URL below is tried.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getPackageName())));
                } catch (Exception unused) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                    // resolveActivity returns null when no installed app can open the web link, so
                    // a toast is shown instead of starting it.
                    if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        mainActivity.startActivity(intent);
                    } else {
                        Toast.makeText(mainActivity.context, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                PrayersTimeActivity act = (PrayersTimeActivity) target;
                act.locationDialog.dismiss();
                break;
            default:
                ClearTextHandler handler = (ClearTextHandler) target;
                EditText editText = handler.editText;
                // A null EditText skips both the clear and the update.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the clear, even when getText returned null.
                    handler.update();
                }
                break;
        }
    }
}
