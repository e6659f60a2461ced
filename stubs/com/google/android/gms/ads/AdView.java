// Stand-in for Google Mobile Ads' banner AdView: an ordinary View that keeps what it was asked
// and loads nothing from any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
    }
}
