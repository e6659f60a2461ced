// Stand-in for Google Mobile Ads' AdSize: the banner as wide as the screen.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height here, unlike the library's AdSize.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
