// Stand-in for Google Mobile Ads' InterstitialAd: it counts as loaded once a load was asked, and
// showing it reports closed to its listener. Nothing is fetched from any network.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
    public String adUnitId;
    public final List<AdRequest> requests = new ArrayList<>();
    public int shown;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the ad, which the player closes at once. */
    public void c() {
        loaded = false;
        shown++;
        if (listener != null)
            listener.a();
    }
}
