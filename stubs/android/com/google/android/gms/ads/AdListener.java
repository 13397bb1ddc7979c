// Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the user closes an ad that covered the screen; the stand-in never calls it. */
    public void onAdClosed() {
    }
}
