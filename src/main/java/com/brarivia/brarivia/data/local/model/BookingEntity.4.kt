/*
 * Defines the booking record that is decoded from server JSON with Moshi, saved as a row of the
 * Room table "bookings", and passed between Android components as a Parcelable. Nested objects
 * marked @Embedded are stored as extra columns of that same row. Only the auction's columns get a
 * prefix; the other embedded types use their own property names as column names. The auction and
 * refund card types also declare tables of their own.
 */
package com.brarivia.brarivia.data.local.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.brarivia.brarivia.data.model.booking.PaymentDueDateType
import com.brarivia.brarivia.data.moshi.GsonCompatDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Renames fields to match the data which will be received from the server, and represents the object
 */
@Parcelize
@JsonClass(generateAdapter = true)
@Entity(
    tableName = "bookings",
    indices = [
        Index(
            value = ["id"],
            unique = true,
        ),
    ],
    primaryKeys = ["id"],
)
data class BookingEntity(

    @Json(name = "id")
    @ColumnInfo(name = "id")
    val id: String,

    @Json(name = "acceptState")
    @ColumnInfo(name = "acceptState")
    val acceptState: String?,

    @Json(name = "bookingState")
    @ColumnInfo(name = "bookingState")
    val bookingState: String?,

    @Json(name = "createdAt")
    @ColumnInfo(name = "createdAt")
    val createdAt: Date?,

    @Json(name = "customer")
    @Embedded
    val customer: CustomerEntity?,

    @Json(name = "deposit")
    @ColumnInfo(name = "deposit")
    val deposit: Double?,

    @Json(name = "depositInformation")
    @Embedded
    val depositDetails: DepositEntity?,

    @Json(name = "nightlyDueDate")
    @Embedded
    val nightlyDueDate: DueDateEntity?,

    @Json(name = "messagesCount")
    @ColumnInfo(name = "messagesCount")
    val messagesCount: Int?,

    @Json(name = "lastMessageSendAt")
    @ColumnInfo(name = "lastMessageSendAt")
    val lastMessageSendAt: Date?,

    @Json(name = "moveInInformation")
    @Embedded
    val moveInInformation: MoveInEntity?,

    @Json(name = "invoiceNumber")
    @ColumnInfo(name = "invoiceNumber")
    val invoiceNumber: String?,

    @Json(name = "invoiceUrl")
    @ColumnInfo(name = "invoiceUrl")
    val invoiceUrl: String?,

    @Json(name = "numberOfAdults")
    @ColumnInfo(name = "numberOfAdults")
    val numberOfAdults: Int?,

    @Json(name = "numberOfChildren")
    @ColumnInfo(name = "numberOfChildren")
    val numberOfChildren: Int?,

    @Json(name = "numberOfNights")
    @ColumnInfo(name = "numberOfNights")
    val numberOfNights: Int?,

    @Json(name = "price")
    @Embedded
    val price: PriceEntity?,

    @Json(name = "priceDetails")
    @Embedded
    val priceDetails: PriceDetailsEntity?,

    @Json(name = "totalPriceDisplay")
    @ColumnInfo(name = "totalPriceDisplay")
    val totalPriceDisplay: String?,

    @Json(name = "customerPhoneDetails")
    @Embedded
    val customerPhoneDetails: CustomerPhoneDetailsEntity?,

    @Json(name = "userInvoice")
    @Embedded
    val userInvoice: UserInvoiceEntity?,

    @Json(name = "auction")
    @Embedded(prefix = "auction_")
    val auction: AuctionListingEntity?,

    @Json(name = "discountDetails")
    @Embedded
    val discountDetails: DiscountDetails?,

    @Embedded
    val safePayment: SafePaymentEntity?,

    @Json(name = "isCheckOutDateSameAsRequested")
    @ColumnInfo(name = "isCheckOutDateSameAsRequested")
    val isCheckOutDateSameAsRequested: Boolean?,

    @Json(name = "paidAmount")
    @ColumnInfo(name = "paidAmount")
    val paidAmount: Double?,

    @Json(name = "failedPayment")
    @Embedded
    val failedPaymentEntity: FailedPaymentEntity?,

    @Json(name = "vatDetails")
    @Embedded
    val vatDetails: VatDetails?,

) : Parcelable {

    // Holds the nightly due date. The date is read through whichever adapter is registered for the
    // GsonCompatDate qualifier, not through Moshi's default Date handling.
    @Parcelize
    data class DueDateEntity(
        val type: PaymentDueDateType?,
        @GsonCompatDate val date: Date?,
    ) : Parcelable

    // userType is non-null, so the generated adapter rejects JSON where "userInvoice" has no
    // userType or a null one.
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class UserInvoiceEntity(
        val userType: UserType,
    ) : Parcelable {
        /**
         * Moshi matches enum values by constant name, so the JSON must hold these exact lowercase
         * strings, such as "not_existing". With Moshi's default enum adapter, any other string
         * makes decoding fail.
         */
        enum class UserType {
            in_process,
            not_allowed,
            not_existing,
            existing,
        }
    }

    // Because it is embedded without a prefix, its fields become the columns firstName and
    // lastName in "bookings".
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class CustomerEntity(
        val firstName: String?,
        val lastName: String?,
    ) : Parcelable

    // Wraps two price breakdowns: the deposit, and the part paid on the spot.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DepositEntity(
        val deposit: PriceDetailsEntity?,
        val depositOnSpot: PriceDetailsEntity?,
    ) : Parcelable

    // Describes one discount entry within DiscountDetails.items. It carries a fixed amount and a
    // percentage side by side, with a label and the number of days before check-in.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Discount(
        val type: String?,
        val amount: PriceEntity?,
        val daysBeforeCheckin: Int?,
        val label: String?,
        val percentage: Double?,
    ) : Parcelable

    // totalDiscount and totalDiscountPercentage come from the server as given and are not computed
    // from items.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class DiscountDetails(
        val items: List<Discount>?,
        val totalDiscount: PriceEntity?,
        val totalDiscountPercentage: Double?,
    ) : Parcelable

    // Besides being embedded in a booking, it is the row type of its own "auction" table. There it
    // is keyed on the same id.
    @JsonClass(generateAdapter = true)
    @Parcelize
    @Entity(
        tableName = "auction",
        indices = [
            Index(
                value = ["id"],
                unique = true,
            ),
        ],
        primaryKeys = ["id"],
    )
    // Declares its key both with @PrimaryKey and with primaryKeys in @Entity. When embedded in
    // BookingEntity, its columns take the "auction_" prefix, apart from the booking's own id.
    data class AuctionListingEntity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        @Json(name = "id") val id: String,
        @Json(name = "auctionId") val auctionId: String?,
        @GsonCompatDate @Json(name = "endsAt") val endsAt: Date?,
    ) : Parcelable

    // No BookingEntity property holds this type, so it is never embedded in "bookings" and is only
    // stored in its own "refundPaymentCard" table.
    @Parcelize
    @JsonClass(generateAdapter = true)
    @Entity(
        tableName = "refundPaymentCard",
        indices = [
            Index(
                value = ["id"],
                unique = true,
            ),
        ],
        primaryKeys = ["id"],
    )
    // Only id is required. identifier, brand and country may be null in the JSON and in the table.
    data class RefundPaymentCard(

        @ColumnInfo(name = "id")
        @Json(name = "id")
        val id: String,

        @ColumnInfo(name = "identifier")
        @Json(name = "identifier")
        val identifier: String?,

        @ColumnInfo(name = "brand")
        @Json(name = "brand")
        val brand: String?,

        @ColumnInfo(name = "country")
        @Json(name = "country")
        val country: String?,

    ) : Parcelable

    // expiresAt stays the raw string from the server, so no date parsing happens here. Any
    // comparison with the current time must parse it first.
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FailedPaymentEntity(
        val url: String?,
        val expiresAt: String?,
    ) : Parcelable

}
