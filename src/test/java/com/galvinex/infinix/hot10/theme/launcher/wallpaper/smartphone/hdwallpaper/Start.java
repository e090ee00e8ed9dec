package com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start. Its host here is Robolectric: this does the home screen's part, starting the
 * manifest's MAIN/LAUNCHER activity, and prints what the screen shows. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as a home screen does. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo entry = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        Class<? extends Activity> screen = Class.forName(entry.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, main.setClassName(app, entry.name)).setup().get();
    }

    @Test
    public void main() throws ClassNotFoundException {
        Activity screen = launch();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            System.out.println((row.getId() == R.id.native_ad_container ? "Ad slot: " : "Row: ") + show(row));
        }
    }

    /** A view as text: a TextView's text, a group's children in brackets, else the view's class. */
    private static String show(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return view.getClass().getSimpleName();
        }
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(i == 0 ? "" : " | ").append(show(((ViewGroup) view).getChildAt(i)));
        }
        return out.append("]").toString();
    }
}
