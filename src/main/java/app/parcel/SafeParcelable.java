/*
 * Parcelable subtype that adds only a string constant named NULL.
 */
package app.parcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
