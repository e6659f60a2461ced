// Stand-in for Google Mobile Ads' InterstitialAd: it counts as loaded once a load was asked, and
// a shown ad is closed on the main thread's next turn, reported to the listener set by then.
// Nothing is fetched from any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
    public final List<AdRequest> requests = new ArrayList<>();
    public int shown;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad; the player closes it on the main thread's next turn. */
    public void show() {
        // Shows and closes even when no load was asked, while the library's InterstitialAd does
        // nothing unless an ad has loaded.
        loaded = false;
        shown++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdClosed();
            }
        });
    }
}
