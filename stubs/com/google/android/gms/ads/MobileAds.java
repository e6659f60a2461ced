// Stand-in for Google Mobile Ads' MobileAds: keeps the app id it was started with.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static String appId;

    private MobileAds() {
    }

    /** Initializes the ads SDK. */
    public static void a(Context context, String applicationId) {
        appId = applicationId;
    }
}
