/*
 * Forwards a click to MainActivity.rateASAUs, passing null instead of the clicked view.
 */
package app.prayer;

import android.view.View;

import com.example.myramazancalender.MainActivity;

public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateASAUs(null);
    }

}
