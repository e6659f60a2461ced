/*
 * Parcelable holder of eight values, built either field by field or from a NativeAdOptions.
 * writeToParcel emits them through SafeParcelWriter under ids 1 to 8 in declaration order, b
 * through i.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@y6
public final class l1 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<l1> CREATOR = new m1();
    public final int b;
    public final boolean c;
    public final int d;
    public final boolean e;
    public final int f;
    public final o0 g;
    public final boolean h;
    public final int i;

    public l1(int b, boolean c, int d, boolean e, int f, o0 g, boolean h, int i) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /**
     * Maps the options' image-URL flag to c, image orientation to d, multiple-images flag to e,
     * AdChoices placement to f, wrapped video options to g and custom mute flag to h.
     */
    public l1(NativeAdOptions options) {
        // This constructor always sets b to 4 and i to 0, and g stays null when
        // options.getVideoOptions() is null.
        this(4, options.shouldReturnUrlsForImageAssets(), options.getImageOrientation(), options.shouldRequestMultipleImages(), options.getAdChoicesPlacement(), options.getVideoOptions() != null ? new o0(options.getVideoOptions()) : null, options.shouldRequestCustomMuteThisAd(), 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields must be written between the begin and finish header calls; ids 1 to 8 are taken,
        // so an added field needs a new id.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.b);
        SafeParcelWriter.writeBoolean(parcel, 2, this.c);
        SafeParcelWriter.writeInt(parcel, 3, this.d);
        SafeParcelWriter.writeBoolean(parcel, 4, this.e);
        SafeParcelWriter.writeInt(parcel, 5, this.f);
        SafeParcelWriter.writeParcelable(parcel, 6, this.g, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 7, this.h);
        SafeParcelWriter.writeInt(parcel, 8, this.i);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
