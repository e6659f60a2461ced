// Stand-in for Google Mobile Ads' AdListener: only the closing of an ad is reported.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The library's AdListener also reports loading, opening and clicks.
     */
    public void onAdClosed() {
    }
}
