package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.p.d_2;
import com.google.android.gms.common.internal.r.a_2;
import com.google.android.gms.common.internal.r.c_2;

@y6
public final class l1 extends a_2 {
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

    public l1(d_2 options) {
        // This constructor always sets b to 4 and i to 0, and g stays null when options.c() is
        // null.
        this(4, options.e(), options.b(), options.d(), options.a(), options.c() != null ? new o0(options.c()) : null, options.f(), 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Values go between the header write and the closing call, each tagged with ids 1 to 8;
        // renumbering or reordering them changes the parcel layout.
        int header = c_2.a(parcel);
        c_2.a(parcel, 1, this.b);
        c_2.a(parcel, 2, this.c);
        c_2.a(parcel, 3, this.d);
        c_2.a(parcel, 4, this.e);
        c_2.a(parcel, 5, this.f);
        c_2.a(parcel, 6, this.g, flags, false);
        c_2.a(parcel, 7, this.h);
        c_2.a(parcel, 8, this.i);
        c_2.a(parcel, header);
    }
}
