/*
 * Pairs a text field with its clear icon.
 */
package app.text;

import android.view.View;
import android.widget.EditText;

/**
 * Clear-text icon of a text field: MultiClickListener clears the field, then update hides the icon
 * while the field is empty.
 */
public final class ClearTextHandler {
    public final EditText editText;
    public final View icon;

    public ClearTextHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void update() {
        // Call after each text change; length 0 hides the icon with GONE so it takes no space.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
