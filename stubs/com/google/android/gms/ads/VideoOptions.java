// Stand-in for Google Mobile Ads' VideoOptions: whether video ads start muted.
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;

    /**
     * Built directly here, while the library's VideoOptions comes from its Builder and is read
     * through getStartMuted.
     */
    public VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }
}
