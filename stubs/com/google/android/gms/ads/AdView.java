// Stand-in for Google Mobile Ads' banner AdView: an ordinary View that keeps the requests it was
// asked to load and loads nothing from any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
    public final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Only records the request, while the library's AdView fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
        requests.add(request);
    }
}
