// Stand-in for the Audience Network ad SDK, which no registry here serves: no network is asked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of an ad: here a plain grey square. */
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
        setMinimumWidth(24);
        setMinimumHeight(24);
    }
}
