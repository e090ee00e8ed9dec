// Stand-in for the Audience Network ad SDK, which no registry here serves: no network is asked.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shows the ad's icon: here a plain solid placeholder. */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF3B5998);
    }
}
