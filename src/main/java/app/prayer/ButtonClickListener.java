/*
 * Routes a button click by actionId, casting target to the type that id expects. 0 opens another
 * app's store listing from a MainActivity, trying the market: scheme first and falling back to the
 * https page. 1 checks the address shown in a PrayersTimeActivity's location dialog, and only a
 * real one is saved with the geocoded coordinates. Any other id toggles password masking on a
 * PasswordIconDelegate's text field and keeps the cursor where it was.
 */
package app.prayer;

import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myramazancalender.MainActivity;
import com.example.myramazancalender.PrayersTimeActivity;

import textfield.PasswordIconDelegate;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ButtonClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        switch (actionId) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // If no app handles the market: URI, startActivity throws and the catch falls back
                // to the https listing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.otherapp.one")));
                } catch (Exception unused) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp.one"));
                    // resolveActivity confirms some app can take the https intent before it is
                    // started; otherwise a long toast tells the user.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.context, "No app found to open play store", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                break;

            case 1:
                PrayersTimeActivity activity2 = (PrayersTimeActivity) target;
                String locationAddress = activity2.dialogAddressText.getText().toString();
                // An empty text, or one still holding the placeholder, means no address is known
                // yet. Nothing is saved and the dialog stays open.
                if (locationAddress.isEmpty() || locationAddress.contains("Searching for location")) {
                    String str = "Searching for location";
                    activity2.showMessage(str);
                } else {
                    Toast.makeText(activity2.thisActivity, "Defined", Toast.LENGTH_SHORT).show();
                    // Saves the coordinates from the last geocode together with the shown address,
                    // then closes the dialog.
                    activity2.savePrayerLocation(activity2.geocodeLatitude, activity2.geocodeLongitude, locationAddress);
                    activity2.locationDialog.dismiss();
                }
                break;

            default:
                PasswordIconDelegate delegate = (PasswordIconDelegate) target;
                if (delegate.editText != null) {
                    // The cursor position is read before the transformation is swapped and put
                    // back afterwards, so the caret does not move.
                    int selectionEnd = delegate.editText.getSelectionEnd();
                    TextView textView = delegate.editText;
                    // i becomes 1 only when the field is masked now. A masked field is therefore
                    // unmasked, and any other state gets masked.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        i = 1;
                    }
                    if (i != 0) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no cursor, and that case is
                    // skipped.
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // Called after the swap, so the delegate sees the new masking state.
                    delegate.refreshIcon();
                    break;
                }
                break;
        }
    }

}
