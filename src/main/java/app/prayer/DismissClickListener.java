/*
 * On click, dismisses the dialog held in MainActivity's static dialog field.
 */
package app.prayer;

import android.view.View;

import com.example.myramazancalender.MainActivity;

public final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MainActivity.dialog.dismiss();
    }

}
