/*
 * Base SafeParcelable whose final describeContents always returns 0, so subclasses report no file
 * descriptors.
 */
package app.parcel;

public abstract class AbstractParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
