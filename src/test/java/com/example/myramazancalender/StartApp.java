/*
 * Follows each activity that the screen in front starts, one simulated second at a time, for up to
 * twenty steps, until MainActivity is reached. Every line of output starts with "START:". It then
 * lists the fragments and every visible text, including any dialog fragment's window. Last, it
 * draws the decor view into a PNG under target.
 */
package com.example.myramazancalender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host, Robolectric: launches the launcher activity, lets the splash
 * finish, prints the screen that shows with its visible texts and saves a screenshot.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        System.out.println("START: launched " + current.getClass().getSimpleName());
        // follow the activities that each screen starts while the clock runs on
        for (int step = 0; step < 20 && !(current instanceof MainActivity); step++) {
            // Each step advances the main looper clock by one second, so twenty steps allow twenty
            // seconds of timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                System.out.println("START: " + current.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
                // The next activity is built with the very intent that was started, so its extras,
                // such as isFromSplash, reach it.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // Runs anything still posted before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder screen = new StringBuilder("START: showing " + current.getClass().getSimpleName());
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                screen.append(" with ").append(f.getClass().getSimpleName());
            }
        }
        System.out.println(screen);
        View root = current.getWindow().getDecorView();
        printTexts(root);
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                // A dialog has its own window, so its texts are not under the activity's decor
                // view and are printed separately.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    System.out.println("START: on top, the dialog of " + f.getClass().getSimpleName());
                    printTexts(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi, which is 2 pixels per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target in the working directory.
        File png = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: screenshot " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            System.out.println("START:   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
