// Stand-in for Google Play services' AbstractSafeParcelable.
package com.google.android.gms.common.internal.r;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
