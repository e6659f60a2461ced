// Stand-in for Google Play services' SafeParcelWriter. Its layout: a length, then each field as
// its id and its value; a Parcelable that is null and not to be written is left out.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Starts the object: a place for its length. Returns where its fields begin. */
    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the object that began at header by writing its length. */
    public static void finishObjectHeader(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header - 4);
        parcel.writeInt(end - header);
        parcel.setDataPosition(end);
    }

    /**
     * Each field is its id, then its value, here, while the library packs the id and size into one
     * header int, so the two layouts cannot be read by each other.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null && !writeNull)
            return;
        parcel.writeInt(id);
        parcel.writeParcelable(value, flags);
    }
}
