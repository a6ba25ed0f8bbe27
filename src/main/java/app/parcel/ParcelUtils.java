/*
 * Rebuilds a SafeParcelable from its marshalled bytes through the given Creator. readFromIntent
 * fetches those bytes from a byte-array Intent extra and then calls unmarshall.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class ParcelUtils {
    public static <T extends SafeParcelable> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshall leaves the position at the end of the data, so it must be rewound before the
        // creator can read any field.
        parcel.setDataPosition(0);
        T ret = creator.createFromParcel(parcel);
        parcel.recycle();
        return ret;
    }

    public static <T extends SafeParcelable> T readFromIntent(Intent intent, String extraName, Parcelable.Creator<T> creator) {
        byte[] marshalledForm = intent.getByteArrayExtra(extraName);
        // A missing extra gives null instead of an exception.
        if(marshalledForm == null) {
            return null;
        }
        return unmarshall(marshalledForm, creator);
    }
}
