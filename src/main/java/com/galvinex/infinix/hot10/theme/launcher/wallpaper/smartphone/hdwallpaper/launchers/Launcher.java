package com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper.launchers;

/**
 * A third-party home-screen launcher app, known by its package id. LauncherFactory builds one for
 * each supported launcher.
 */
public class Launcher {

    final String packageName;

    Launcher(String packageName) {
        this.packageName = packageName;
    }
}
