// Stand-in for Google Mobile Ads' AdSize; j is the banner as wide as the screen.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize j = new AdSize();

    private AdSize() {
    }
}
