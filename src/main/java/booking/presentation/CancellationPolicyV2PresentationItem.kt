/*
 * Holds the cancellation policy for display and parcels it by hand, nesting each fee item inside
 * its own stream. writeToParcel and createFromParcel must list the fields in the same order. If
 * one side changes, every later read lands on the wrong bytes.
 */
package booking.presentation

import android.os.Parcel
import android.os.Parcelable

data class CancellationPolicyV2PresentationItem(
    val isFreeCancellationAvailable: Boolean = false,
    val processingFeeText: String?,
    val cancellationFeeDate: String,
    val cancellationFees: List<CancellationFeePresentationItem> = emptyList(),
    val additionalInfo: String?,
    var offerBooked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFreeCancellationAvailable) 1 else 0)
        parcel.writeString(processingFeeText)
        parcel.writeString(cancellationFeeDate)
        // The count goes first so that the reader knows how many fee items to rebuild; for two
        // fees the stream holds 2, then the fields of each fee in turn.
        parcel.writeInt(this.cancellationFees.size)
        this.cancellationFees.forEach {
            it.writeToParcel(parcel, flags)
        }

        // This is written after the fees, so it can only be read back once every fee item has been
        // read.
        parcel.writeString(additionalInfo)
        parcel.writeInt(if (offerBooked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationPolicyV2PresentationItem> {
        override fun createFromParcel(parcel: Parcel): CancellationPolicyV2PresentationItem {
            return CancellationPolicyV2PresentationItem(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                // fees are stored as a count followed by each item
                List(parcel.readInt()) { CancellationFeePresentationItem.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CancellationPolicyV2PresentationItem?> {
            return arrayOfNulls(size)
        }
    }
}
