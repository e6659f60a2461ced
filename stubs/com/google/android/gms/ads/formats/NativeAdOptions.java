// Stand-in for Google Mobile Ads' NativeAdOptions: the options that l1 carries in a parcel.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;
    private final int imageOrientation;
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;

    /**
     * A public constructor here, while the library builds NativeAdOptions only through
     * NativeAdOptions.Builder.
     */
    public NativeAdOptions(boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
               int adChoicesPlacement, VideoOptions videoOptions, boolean requestCustomMuteThisAd) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    /** Video options, or null. */
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    /** Whether image URLs come back instead of images. */
    public boolean shouldReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public boolean shouldRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }
}
