// Stand-in for Google Mobile Ads' video options parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.VideoOptions;

/**
 * Carries a start-muted flag, parceled as one int: 1 for true, 0 for false.
 */
public final class o0 implements Parcelable {
    public static final Creator<o0> CREATOR = new Creator<o0>() {
        @Override
        public o0 createFromParcel(Parcel source) {
            return new o0(source.readInt() != 0);
        }

        @Override
        public o0[] newArray(int size) {
            return new o0[size];
        }
    };

    public final boolean a;

    public o0(VideoOptions options) {
        this(options.startMuted);
    }

    public o0(boolean startMuted) {
        this.a = startMuted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a ? 1 : 0);
    }
}
