/*
 * Checks the launcher-theme screen that Start.launch opens under Robolectric, one fresh activity
 * per test. It checks that eight rows are clickable, that an ad slot and an opening dialog are
 * shown, and what each row's status label reads. It also checks what tapping a row does for
 * missing and installed launchers. A shared shadow package manager lets each test register
 * launchable packages before launch. The click helper drives taps and runs posted main-thread
 * work.
 */
package com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ThemesApplyTest {

    /**
     * Row view ids, in the same order as STATUSES, so index i in both arrays belongs to the same
     * launcher.
     */
    private static final int[] ROWS = {R.id.apex, R.id.nova, R.id.adw, R.id.smart, R.id.clancher, R.id.go,
            R.id.solo, R.id.apus};
    private static final int[] STATUSES = {R.id.apexinstall, R.id.novatext, R.id.adwtext, R.id.smarthtext,
            R.id.ctext, R.id.gotext, R.id.solotext, R.id.apustext};

    /**
     * Tests register packages here before Start.launch, so the packages already exist when the
     * screen opens.
     */
    private final ShadowPackageManager packages =
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    /** Installs a package with a launchable (MAIN/LAUNCHER) activity. */
    private void installLaunchable(String pkg) {
        // The activity is named after the package plus ".Home", for example org.adw.launcher.Home,
        // and gets a MAIN/LAUNCHER filter.
        ComponentName home = new ComponentName(pkg, pkg + ".Home");
        packages.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(home, filter);
    }

    /**
     * Idling the main looper runs the work the click posted, so any dialog or started activity is
     * in place first; if the click showed no dialog, the older latest dialog comes back.
     */
    private static AlertDialog click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void job1_opensWithEightRowsAdSlotAndDialogThatOkCloses() throws Exception {
        Activity screen = Start.launch();
        for (int row : ROWS) {
            assertTrue(screen.findViewById(row).isClickable());
        }
        assertTrue(screen.findViewById(R.id.native_ad_container) instanceof ViewGroup);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Action Required !", shadowOf(dialog).getTitle());
        // Clicking the negative button must dismiss the dialog shown on opening.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void job2_statusesFollowTheLaunchablePackages() throws Exception {
        installLaunchable("com.teslacoilsw.launcher");
        installLaunchable("home.solo.launcher.free");
        Activity screen = Start.launch();
        for (int status : STATUSES) {
            // Only the two launchers installed above should read "installed"; the other six should
            // read "not installed".
            boolean installed = status == R.id.novatext || status == R.id.solotext;
            assertEquals(installed ? "installed" : "not installed",
                    ((TextView) screen.findViewById(status)).getText().toString());
        }
    }

    @Test
    public void job3_missingLauncherNamesItAndYesOpensItsStorePage() throws Exception {
        Activity screen = Start.launch();
        AlertDialog dialog = click(screen.findViewById(R.id.solo));
        assertEquals("launcher not installed", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString()
                .endsWith("Do you want to install SOLO launcher from Play Store ?"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=home.solo.launcher.free",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void job3_withoutAStoreAppYesOpensTheWebPage() throws Exception {
        String web = "http://play.google.com/store/apps/details?id=com.apusapps.launcher";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity screen = Start.launch();
        click(click(screen.findViewById(R.id.apus)).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void job3_installedLauncherOpensNoDialog() throws Exception {
        installLaunchable("org.adw.launcher");
        Activity screen = Start.launch();
        AlertDialog opening = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog is still the opening one, so the tap showed no new dialog, and no
        // activity was started.
        assertSame(opening, click(screen.findViewById(R.id.adw)));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void job4_adSlotHoldsTheRenderedAd() throws Exception {
        Activity screen = Start.launch();
        // Idling runs the ad's load answer, which NativeBannerAd posts to the main thread; the
        // filled slot shows getAdvertiserName's text and one view in the AdChoices container.
        shadowOf(Looper.getMainLooper()).idle();
        View slot = screen.findViewById(R.id.native_ad_container);
        assertEquals("Sample advertiser", ((TextView) slot.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, slot.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) slot.findViewById(R.id.ad_choices_container)).getChildCount());
    }
}
