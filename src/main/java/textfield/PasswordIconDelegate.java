/*
 * Pairs a text field with its toggle icon and keeps the icon's activated state in step with the
 * field's mask.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * Password toggle of a text field: ButtonClickListener swaps the mask, then refreshIcon shows
 * whether the text is visible.
 */
public final class PasswordIconDelegate {
    public final EditText editText;
    public final View icon;

    public PasswordIconDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshIcon() {
        // Activated means the text is shown: any transformation other than a password mask counts
        // as visible, and so does having none at all.
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
