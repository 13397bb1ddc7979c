// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): an empty view that
// takes a request and a listener and shows no ad. Like a banner with no ad loaded, it wraps to nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: the stand-in has none to load. */
    public void loadAd(AdRequest request) {
    }

    /** Takes the ad listener: with no ad to load, the stand-in never calls it. */
    public void setAdListener(AdListener listener) {
    }
}
