/* Stand-in for the AppLovin MAX SDK: no ad network behind it. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    /**
     * adUnitId is ignored here; the SDK's view keeps it to load ads.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** No ad network here, so nothing loads. */
    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
