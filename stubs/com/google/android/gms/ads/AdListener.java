// Stand-in for Google Mobile Ads' AdListener: a() is called when an ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
