// Stand-in for the Audience Network ad SDK, which no registry here serves: no network is asked.
package com.facebook.ads;

import android.content.Context;

/** The SDK's entry point; the stand-in has nothing to set up. */
public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
