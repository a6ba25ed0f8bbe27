package com.brarivia.brarivia.data.local.model

import android.os.Parcelable
import com.brarivia.brarivia.data.model.booking.CostType
import com.brarivia.brarivia.data.model.user.User
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Booking kept locally; it is Parcelable so it can be passed in a Bundle, and Moshi generates its
 * JSON adapter. Only uuid, bookingDetails and emailWarning are required; reviewInteraction
 * defaults to NONE when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingEntity(
    val uuid: String,
    val bookingDetails: BookingDetailsEntity,
    val payment: PaymentEntity?,
    val successInformation: String?,
    val nextSteps: List<String>?,
    val trustPilotUrl: String?,
    val appDeeplinkQrCodeUrl: String?,
    val emailWarning: Boolean,
    val reviewInteraction: ReviewInteraction? = ReviewInteraction.NONE,
    val userEmail: String?,
    val offer: OfferEntity?,
    val review: ReviewEntity?,
) : Parcelable {

    /**
     * Checkin, checkout, guests, bookingId, bookingCode and offerId are required; every cost,
     * policy, payment and customer field may be null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class BookingDetailsEntity(
        val externalBookingId: String?,
        val bookingId: Int,
        val bookingCode: String,
        val offerId: Int,
        val checkin: Date,
        val checkout: Date,
        val createdAt: Date?,
        val guests: GuestsEntity,
        val guestsDetails: GuestDetailsEntity?,
        val isCancelled: Boolean,
        val isCancellable: Boolean,
        val cancellationPolicy: List<CancellationPolicyEntity>?,
        val cancellationPolicyV2: CancellationPolicyV2Entity?,
        val paymentRates: List<PaymentRate>?,
        val costs: Map<CostType, List<CostEntity>>?,
        val receipt: PriceReceiptEntity?,
        val provider: ProviderDetails?,
        val customer: CustomerEntity?,
        val paymentSteps: List<PaymentStepEntity>?,
        val refundTotal: PriceValueEntity?,
        val paidTotal: PriceValueEntity?,
        val appliedCancellationFee: PriceValueEntity?,
    ) : Parcelable

    /**
     * A booking with no stored userEmail never matches any user, so a null email on the user can
     * never match a null userEmail. Ownership is decided only by exact, case-sensitive equality of
     * the two email strings.
     */
    fun isBookingFromUser(user: User): Boolean {
        return userEmail != null && userEmail == user.email
    }

}
