// Stand-in for Google Mobile Ads' NativeAdOptions: the options that l1 carries in a parcel.
package com.google.android.gms.ads.p;

import com.google.android.gms.ads.VideoOptions;

public final class d_2 {
    private final boolean returnUrlsForImageAssets;
    private final int imageOrientation;
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;

    public d_2(boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
               int adChoicesPlacement, VideoOptions videoOptions, boolean requestCustomMuteThisAd) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
    }

    /** Ad choices placement. */
    public int a() {
        return adChoicesPlacement;
    }

    /** Image orientation. */
    public int b() {
        return imageOrientation;
    }

    /** Video options, or null. */
    public VideoOptions c() {
        return videoOptions;
    }

    /** Whether several images are asked for. */
    public boolean d() {
        return requestMultipleImages;
    }

    /** Whether image URLs come back instead of images. */
    public boolean e() {
        return returnUrlsForImageAssets;
    }

    /** Whether a custom mute is asked for. */
    public boolean f() {
        return requestCustomMuteThisAd;
    }
}
