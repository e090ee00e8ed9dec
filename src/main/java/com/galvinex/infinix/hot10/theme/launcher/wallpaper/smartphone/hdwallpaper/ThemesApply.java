/*
 * Shows a theme-apply screen that marks each of eight home-screen launchers as installed or not,
 * offers a store install prompt when a missing one is tapped, and fills a banner slot with an
 * Audience Network native ad. onCreate runs everything in order. It starts the ad SDK and an
 * asynchronous ad load, reads the packages that own a launchable activity to set each status
 * label, shows a one-time instruction dialog, then attaches one click listener per launcher row. A
 * loaded ad reaches renderNativeAd through onAdLoaded, and onDestroy releases it. All row handlers
 * share one AlertDialog.Builder and one installed flag.
 */
package com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper.launchers.Launcher;
import com.galvinex.infinix.hot10.theme.launcher.wallpaper.smartphone.hdwallpaper.launchers.LauncherFactory;

import java.util.ArrayList;
import java.util.List;

public class ThemesApply extends AppCompatActivity {

    /**
     * Set at construction to the activity itself, so the startup dialog builder gets an activity
     * context that can show windows.
     */
    private final Context context = this;

    /**
     * One builder serves both the startup dialog and every not-installed prompt. Each tap
     * overwrites its title, message, icon and both buttons before show(), which builds a new
     * dialog each time. A setting that a handler does not overwrite, such as cancelable, keeps
     * whatever value an earlier call left.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Each launcher field is filled by its row's click handler from LauncherFactory and is then
     * only passed to LauncherFactory.isLauncherInstalled. Every tap replaces the previous
     * instance.
     */
    private Launcher adwLauncher;
    private Launcher novaLauncher;
    private Launcher apexLauncher;
    private Launcher smartLauncher;
    private Launcher clauncherLauncher;
    private Launcher goLauncher;
    private Launcher soloLauncher;
    private Launcher apusLauncher;
    /**
     * Holds the result of the latest tap's install check. Every handler assigns it before reading
     * it, so a value left by another row is never used.
     */
    private Boolean launcherInstalled = Boolean.FALSE;
    /**
     * Tappable launcher rows, looked up in onCreate once the content view is set and before their
     * listeners are attached.
     */
    LinearLayout smartButton,adwButton,apusButton,clauncherButton,apexButton,novaButton,goButton,soloButton;
    /**
     * Status labels that onCreate fills from the package list, one per launcher row.
     */
    TextView smartStatus,adwStatus,apusStatus,clauncherStatus,apexStatus,novaStatus,goStatus,soloStatus;


    /**
     * The ad whose load is in flight or shown. onAdLoaded compares the callback's ad against this
     * reference, and onDestroy sets it to null so late callbacks are dropped.
     */
    private NativeBannerAd bannerAd;
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;

    /**
     * Builds the ad's on-screen view. It inflates the ad layout into the native_ad_container,
     * fills the text fields from the loaded ad, and registers the title and call-to-action button
     * as click targets. It is only called from onAdLoaded, after the ad data exists.
     */
    private void renderNativeAd(NativeBannerAd ad) {
        // Detaches any views registered for this ad earlier, so the registration below is the only
        // one the SDK tracks.
        ad.unregisterView();
        AdOptionsView adOptionsView;
        TextView nativeAdTitle;
        TextView nativeAdSocialContext;
        TextView sponsoredLabel;
        Button nativeAdCallToAction;

        adContainer = findViewById(R.id.native_ad_container);


        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false returns the layout itself, typed as LinearLayout, with
        // the container's layout params. The explicit addView then attaches it.
        adLayout =
                (LinearLayout) inflater.inflate(R.layout.facebookads, adContainer, false);
        adContainer.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        // The ad-choices view is built against the outer NativeAdLayout, which the SDK requires as
        // the ad's root container.
        adOptionsView = new AdOptionsView(this, ad, adContainer);
        // Clearing first keeps a single ad-choices view at index 0 even if the slot already held
        // one.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adLayout.findViewById(R.id.native_ad_icon);
        nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());

        // The sponsored label text comes from the SDK, already localised.
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button react to taps. The social-context text and
        // the label stay inert.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The icon MediaView is passed separately so the SDK draws the ad icon into it. The whole
        // layout is given as the ad view for impression tracking.
        ad.registerViewForInteraction(
                adLayout,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Creates a fresh NativeBannerAd and starts an asynchronous load. The only callback that acts
     * is onAdLoaded, which renders the ad. Any other outcome leaves the ad container empty while
     * the rest of the screen works as usual.
     */
    private void loadNativeAd(){

        // The placement id is read from the facebook_native string resource rather than kept in
        // code.
        bannerAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_native));
        NativeAdListener listener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // No retry is made. The native_ad_container simply keeps no child views.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if ((bannerAd == null) || (bannerAd != ad)) {
                    // Skips a callback for an ad that is no longer current. This covers a callback
                    // that arrives after onDestroy has nulled bannerAd, so nothing is inflated
                    // into a destroyed activity.
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // load the ad
      bannerAd.loadAd(
              bannerAd.buildLoadAdConfig()
                      .withAdListener(listener)
                      .build());

    }

    /**
     * Returns the package name of every app that has an activity matching MAIN with the LAUNCHER
     * category, i.e. apps that appear in the app drawer. A package with several such activities
     * appears once per activity. Duplicates do not matter to the contains checks in onCreate. If
     * nothing matches, the list is empty and every row shows "not installed".
     */
    protected List<String> listLauncherPackages() {
        final Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Flag 0 adds no filter to the query, so every matching activity is returned.
        final List<ResolveInfo> availableActivities = getPackageManager().queryIntentActivities(i, 0);
        final List<String> packageNames = new ArrayList<String>();
        for (final ResolveInfo ri : availableActivities) {
            // The package name is taken from the activity's owning application.
            packageNames.add(ri.activityInfo.applicationInfo.packageName);
        }
        return packageNames;
    }

    /**
     * The status labels receive fixed English literals, so the lint warning about non-resource
     * text is suppressed for this method.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_apply);

        // The SDK is initialised before the first load request, which the Audience Network
        // requires. The load itself returns at once, and the ad appears later through the
        // listener.
        AudienceNetworkAds.initialize(this);
        loadNativeAd();


        // The status views are bound before the package scan below writes into them. A missing id
        // would make the first setText throw.
        apexStatus = findViewById(R.id.apexinstall);
        clauncherStatus = findViewById(R.id.ctext);
        novaStatus = findViewById(R.id.novatext);
        adwStatus = findViewById(R.id.adwtext);
        smartStatus = findViewById(R.id.smarthtext);
        soloStatus = findViewById(R.id.solotext);
        goStatus = findViewById(R.id.gotext);
        apusStatus = findViewById(R.id.apustext);



        // The package list is read once here, so each status reflects the moment the screen
        // opened. A launcher installed while the screen is open is not shown as installed until
        // onCreate runs again.
        final List<String> packages = listLauncherPackages();
        // Each launcher id is checked by exact package-name match. The same id is used in that
        // launcher's store link further down.
        if(packages.contains("com.anddoes.launcher")){
            apexStatus.setText("installed");
        }
        else {
            apexStatus.setText("not installed");
        }
        if(packages.contains("com.teslacoilsw.launcher")){
            novaStatus.setText("installed");
        }
        else {
            novaStatus.setText("not installed");
        }
        if(packages.contains("org.adw.launcher")){
            adwStatus.setText("installed");
        }
        else {
            adwStatus.setText("not installed");
        }
        if(packages.contains("ginlemon.flowerfree")){
            smartStatus.setText("installed");
        }
        else {
            smartStatus.setText("not installed");
        }
        if(packages.contains("com.cma.launcher.lite")){
            clauncherStatus.setText("installed");
        }
        else {
            clauncherStatus.setText("not installed");
        }
        if(packages.contains("com.gau.go.launcherex")){
            goStatus.setText("installed");
        }
        else {
            goStatus.setText("not installed");
        }
        if(packages.contains("home.solo.launcher.free")){
            soloStatus.setText("installed");
        }
        else {
            soloStatus.setText("not installed");
        }
        if(packages.contains("com.apusapps.launcher")){
            apusStatus.setText("installed");
        }
        else {
            apusStatus.setText("not installed");
        }



        // The row containers are bound here and their listeners attached after the startup dialog
        // is shown.
        apexButton = findViewById(R.id.apex);
        novaButton = findViewById(R.id.nova);
        adwButton = findViewById(R.id.adw);
        smartButton = findViewById(R.id.smart);
        clauncherButton = findViewById(R.id.clancher);
        goButton = findViewById(R.id.go);
        soloButton = findViewById(R.id.solo);
        apusButton = findViewById(R.id.apus);



        // Built and shown on every creation of the activity, including after a configuration
        // change, to tell the user to pick a launcher.
        dialogBuilder = new AlertDialog.Builder(context);
        // set message of alert dialog
        dialogBuilder.setTitle("Action Required !")
                .setIcon(R.mipmap.launcher50)
                .setMessage("To apply this theme, choose one of the following launchers.")
                // negative button text and action
                .setNegativeButton(R.string.dialogue_OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel dismisses the dialog and fires any cancel listener. The same
                        // builder keeps this negative button until a row handler replaces it with
                        // "No".
                        dialog.cancel();
                    }
                });
        // create dialog box
        AlertDialog alert = dialogBuilder.create();
        // show alert dialog
        alert.show();

            // This handler is the model for every row below. It creates the row's launcher via
            // LauncherFactory and asks whether it is installed, passing this app's package name.
            // Only when the answer is false does it open a Yes/No prompt. "Yes" sends the user to
            // the launcher's store page.
            soloButton.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View v) {

                    soloLauncher = LauncherFactory.createSoloLauncher();
                    // ThemesApply.this is needed because a bare this inside the anonymous listener
                    // would be the listener, not a Context.
                    launcherInstalled = LauncherFactory.isLauncherInstalled(soloLauncher,ThemesApply.this,getPackageName());

                    if(!launcherInstalled) {

                        // Reconfigures the shared builder. The positive button set here replaces
                        // the one from any earlier tap, and a null "No" listener just dismisses
                        // the prompt.
                        dialogBuilder.setTitle("launcher not installed").setMessage("You have to install SOLO launcher from Google play in order to apply this theme. Do you want to install SOLO launcher from Play Store ?")
                                .setIcon(R.mipmap.launcher50)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                                          try {
                                                              // The market scheme opens the store app directly
                                                              // when one is installed to handle it.
                                                              startActivity(new Intent(Intent.ACTION_VIEW,
                                                                      Uri.parse("market://details?id=home.solo.launcher.free")));
                                                          } catch (ActivityNotFoundException anfe) {
                                                              // With no activity for the market scheme,
                                                              // ActivityNotFoundException is caught and the same
                                                              // package page is opened over HTTP, typically in a
                                                              // browser.
                                                              startActivity(new Intent(Intent.ACTION_VIEW,
                                                                      Uri.parse("http://play.google.com/store/apps/details?id="
                                                                              + "home.solo.launcher.free")));
                                                          }
                                                      }
                                                  }

                                )

                                .setNegativeButton("No", null)
                                .show();
                    } }
            });
        // Same flow as the row above, with this row's launcher and store id.
        apusButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                apusLauncher = LauncherFactory.createApusLauncher();
                // The check is made afresh on each tap, so installing the launcher and coming back
                // changes the outcome without recreating the screen.
                launcherInstalled = LauncherFactory.isLauncherInstalled(apusLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install APUS launcher from Google play in order to apply this theme. Do you want to install APUS launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Store link first, web link on ActivityNotFoundException,
                                        // as in the row above.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.apusapps.launcher")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "com.apusapps.launcher")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });
        // Same check-then-prompt flow for this row's launcher.
        goButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                goLauncher = LauncherFactory.createGoLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(goLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install GO launcher from Google play in order to apply this theme. Do you want to install GO launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The package id in both links matches the one checked in
                                        // onCreate for this row's status label.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.gau.go.launcherex")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "com.gau.go.launcherex")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

        // Same flow. This prompt also sets cancelable to true on the shared builder.
        apexButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                apexLauncher = LauncherFactory.createApexLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(apexLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install Apex launcher from Google play in order to apply this theme. Do you want to install Apex launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.anddoes.launcher")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "com.anddoes.launcher")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });
        // Same flow for this row. The prompt is again made cancelable, so back or an outside tap
        // dismisses it like "No".
        novaButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                novaLauncher = LauncherFactory.createNovaLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(novaLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install Nova launcher from Google play in order to apply this theme. Do you want to install Nova launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The market link comes first, with the web page as the
                                        // fallback.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.teslacoilsw.launcher")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "com.teslacoilsw.launcher")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });
        // Same flow for this row's launcher and store id.
        adwButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                adwLauncher = LauncherFactory.createAdwLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(adwLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install ADW launcher from Google play in order to apply this theme. Do you want to install ADW launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // Both links use the same package id that onCreate checks
                                        // for this row.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=org.adw.launcher")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "org.adw.launcher")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });
        // Same flow. This prompt leaves cancelable as the builder last had it.
        smartButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                smartLauncher = LauncherFactory.createSmartLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(smartLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install Smart launcher from Google play in order to apply this theme. Do you want to install Smart launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The market link comes first, with the web page as the
                                        // fallback.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=ginlemon.flowerfree")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "ginlemon.flowerfree")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });
        // Same flow for the last row, with an explicitly cancelable prompt.
        clauncherButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                clauncherLauncher = LauncherFactory.createClauncherLauncher();
                launcherInstalled = LauncherFactory.isLauncherInstalled(clauncherLauncher,ThemesApply.this,getPackageName());

                if(!launcherInstalled) {

                    dialogBuilder.setTitle("launcher not installed").setMessage("You have to install C launcher from Google play in order to apply this theme. Do you want to install C launcher from Play Store ?")
                            .setIcon(R.mipmap.launcher50)
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        // The package id matches the status check for this row in
                                        // onCreate.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.cma.launcher.lite")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id="
                                                        + "com.cma.launcher.lite")));
                                    }
                                }
                            }

                            )

                            .setNegativeButton("No", null)
                            .show();
                }
            }
        });

    }

    // Releases the banner ad, so neither it nor its listener keeps the destroyed activity.
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Nulling the field also makes the identity guard in onAdLoaded drop any load that
            // finishes after this point.
            bannerAd = null;
        }
        super.onDestroy();
    }

}
