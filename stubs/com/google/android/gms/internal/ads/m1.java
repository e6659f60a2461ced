// Stand-in for Google Mobile Ads' reader of l1: reads back the fields that SafeParcelWriter wrote, by id.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class m1 implements Parcelable.Creator<l1> {
    @Override
    public l1 createFromParcel(Parcel parcel) {
        int b = 0, d = 0, f = 0, i = 0;
        boolean c = false, e = false, h = false;
        o0 g = null;
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            switch (id) {
                case 1: b = parcel.readInt(); break;
                case 2: c = parcel.readInt() != 0; break;
                case 3: d = parcel.readInt(); break;
                case 4: e = parcel.readInt() != 0; break;
                case 5: f = parcel.readInt(); break;
                case 6: g = parcel.readParcelable(o0.class.getClassLoader(), o0.class); break;
                case 7: h = parcel.readInt() != 0; break;
                case 8: i = parcel.readInt(); break;
                // Unknown ids throw here, while the library's readers skip a field they do not
                // know.
                default: throw new IllegalArgumentException("Unknown field " + id);
            }
        }
        return new l1(b, c, d, e, f, g, h, i);
    }

    @Override
    public l1[] newArray(int size) {
        return new l1[size];
    }
}
