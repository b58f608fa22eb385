/*
 * Shared activity base that locks the window to portrait in the app colour, offers dialog and
 * toast helpers, and routes the ad controller's close callback to goToMain, which subclasses
 * override to choose where to go next.
 */
package app.prayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;

import app.settings.PrefsStore;

/**
 * Base of every activity: the activity as its own context, the settings store, and what happens
 * when an interstitial ad shown over it ends.
 */
public class ActivityContext extends AppCompatActivity implements AppASController.AdCloseListener {
    /**
     * Points at this activity so subclasses and listeners can pass it where a Context is needed.
     */
    public ActivityContext context = this;
    /**
     * Each activity gets its own PrefsStore instance.
     */
    public PrefsStore prefsStore = new PrefsStore();

    /** Portrait screen with the app's colour in the status bar. */
    public void setupWindow(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.maincolor));
    }

    /** A message the user dismisses with OK. */
    public void showMessage(String message) {
        // A null listener on OK means the button only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Where the activity goes once an interstitial over it ends; the splash goes on to the home screen. */
    public void goToMain() {
    }

    @Override
    public void onFinished() {
        // Does nothing unless the subclass overrides goToMain.
        goToMain();
    }
}
