package com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper.launchers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds the supported launchers, each with the package id that ThemesApply's status labels and
 * Play Store links use, and tells whether one is installed.
 */
public class LauncherFactory {

    private LauncherFactory() {
    }

    public static Launcher createApexLauncher() {
        return new Launcher("com.anddoes.launcher");
    }

    public static Launcher createNovaLauncher() {
        return new Launcher("com.teslacoilsw.launcher");
    }

    public static Launcher createAdwLauncher() {
        return new Launcher("org.adw.launcher");
    }

    public static Launcher createSmartLauncher() {
        return new Launcher("ginlemon.flowerfree");
    }

    public static Launcher createClauncherLauncher() {
        return new Launcher("com.cma.launcher.lite");
    }

    public static Launcher createGoLauncher() {
        return new Launcher("com.gau.go.launcherex");
    }

    public static Launcher createSoloLauncher() {
        return new Launcher("home.solo.launcher.free");
    }

    public static Launcher createApusLauncher() {
        return new Launcher("com.apusapps.launcher");
    }

    /**
     * True when the launcher's package is installed on the device. themePackage is the calling
     * app's own package, the theme the launcher would apply; this check applies nothing.
     */
    public static boolean isLauncherInstalled(Launcher launcher, Context context, String themePackage) {
        try {
            context.getPackageManager().getPackageInfo(launcher.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
