/*
 * Holds the JSON shape of a booking response, read by Moshi through generated adapters, and turns
 * it into the stored BookingEntity. Most nested DTOs carry a small mapper that builds the matching
 * BookingEntity part, and toEntity calls these mappers while walking the tree. toEntity also
 * merges data that does not come from this response: the offer, review, payment status,
 * cancellation conditions, the user's email and the review interaction. Missing optional parts
 * mostly stay null, but some parents are always built with null fields. Check-in and check-out
 * strings must parse, or the conversion throws.
 */
package com.brarivia.brarivia.data.model.booking

import app.avatar.DateParser
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.local.model.ReviewInteraction
import com.brarivia.brarivia.model.search.FreeCancellation
import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Root of a booking response. Only uuid and bookingDetails are non-null, so a generated Moshi
 * adapter rejects JSON that lacks either one. The other fields pass straight into BookingEntity
 * through toEntity.
 */
@JsonClass(generateAdapter = true)
class BookingDto(
    val uuid: String,
    val bookingDetails: BookingDetails,
    val payment: Payment?,
    val successInformation: String?,
    val nextSteps: List<String>?,
    val trustPilotUrl: String?,
    val appDeeplinkQrCodeUrl: String?
) {
    /**
     * Booking data as sent by the server. bookingCode, checkin, checkout and provider are
     * non-null, and the generated adapter fails on JSON where they are missing. checkin and
     * checkout stay raw strings here and are only parsed into dates inside toEntity.
     */
    @JsonClass(generateAdapter = true)
    data class BookingDetails(
        val bookingId: Int,
        val bookingCode: String,
        val externalBookingId: String?,
        val offerId: Int,
        val checkin: String,
        val checkout: String,
        val createdAt: String?,
        val guests: Guests?,
        val guestsDetails: GuestsDetails?,
        val provider: ProviderDetails,
        val isCancelled: Boolean?,
        val isCancellable: Boolean?,
        val customer: Customer?,
        val receipt: PriceReceiptDto?,
        val paymentRates: List<PaymentRateDto>?,
        val costs: Map<CostType, List<CostDto>?>?,
        val cancellationPolicy: List<CancellationPolicy>?,
        val cancellationPolicyV2: CancellationPolicyV2?,
        val appliedCancellationFee: PriceValueDto?
    )

    /**
     * Both names are optional. toEntity always builds a CustomerEntity, even when customer itself
     * is null.
     */
    @JsonClass(generateAdapter = true)
    data class Customer(
        val firstName: String?,
        val lastName: String?
    )

    /**
     * A single amount given twice, as a local value and an original value, each with its own
     * currency.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDto(
        val local: PriceValueDto?,
        val original: PriceValueDto?
    ) {
        /**
         * Each side is mapped only when present, so a missing local or original stays null in the
         * entity rather than becoming an empty value.
         */
        fun toBookingEntityPrice(): BookingEntity.PriceEntity = BookingEntity.PriceEntity(
            local = this.local?.toBookingEntityPriceValue(),
            original = this.original?.toBookingEntityPriceValue()
        )
    }

    /**
     * selectedOptions is the only non-null field, so a receipt without that array fails parsing.
     * Every price field may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class PriceReceiptDto(
        val priceBase: PriceDetailsDto?,
        val priceTotal: PriceDetailsDto?,
        val priceBaseWithMandatoryIncluded: PriceDetailsDto?,
        val priceTotalWithTaxes: PriceDetailsDto?,
        val deposit: DepositDto?,
        val discount: PriceDto?,
        val selectedOptions: List<SelectedOptionDto>,
        val priceBaseBeforeDiscount: PriceDetailsDto?,
        val priceBasePerNight: PriceDetailsDto?,
        val discountDetails: DiscountDetailsDto?
    )

    /**
     * Wraps the individual discounts together with their combined amount and percentage.
     */
    @JsonClass(generateAdapter = true)
    data class DiscountDetailsDto(
        val items: List<DiscountDto>?,
        val totalDiscount: PriceDto?,
        val totalDiscountPercentage: Double?
    ) {
        fun toBookingEntityDiscountDetails(): BookingEntity.DiscountDetails {
            // A null items list stays null and an empty list stays empty; each item is mapped one
            // to one.
            return BookingEntity.DiscountDetails(
                items = this.items?.map { it.toBookingEntityDiscount() },
                totalDiscount = this.totalDiscount?.toBookingEntityPrice(),
                totalDiscountPercentage = this.totalDiscountPercentage
            )
        }
    }

    /**
     * One discount line. type is free text, and daysBeforeCheckin is simply carried over without
     * any check.
     */
    @JsonClass(generateAdapter = true)
    data class DiscountDto(
        val type: String?,
        val amount: PriceDto?,
        val daysBeforeCheckin: Int?,
        val label: String?,
        val percentage: Double?
    ) {
        fun toBookingEntityDiscount(): BookingEntity.Discount {
            // Copies every field unchanged; only amount is converted through PriceDto.
            return BookingEntity.Discount(
                type = this.type,
                amount = this.amount?.toBookingEntityPrice(),
                daysBeforeCheckin = this.daysBeforeCheckin,
                label = this.label,
                percentage = this.percentage
            )
        }
    }

    /**
     * Two separate deposit amounts, one under deposit and one under depositOnSpot, each with its
     * own label.
     */
    @JsonClass(generateAdapter = true)
    data class DepositDto(
        val deposit: PriceDetailsDto?,
        val depositOnSpot: PriceDetailsDto?
    ) {
        /**
         * Each part maps only if present, so one side can be null while the other is filled.
         */
        fun toBookingEntityDeposit(): BookingEntity.DepositEntity = BookingEntity.DepositEntity(
            deposit = this.deposit?.toBookingEntityPriceDetails(),
            depositOnSpot = this.depositOnSpot?.toBookingEntityPriceDetails()
        )
    }

    @JsonClass(generateAdapter = true)
    data class Age(val age: Int?)

    /**
     * Guest ages grouped into adults, babies and children. Any list, and any age inside it, may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class GuestsDetails(
        val adults: List<Age>?,
        val babies: List<Age>?,
        val children: List<Age>?
    )

    /**
     * Head counts only; the age breakdown lives in GuestsDetails.
     */
    @JsonClass(generateAdapter = true)
    data class Guests(val adults: Int?, val kids: Int?)

    /**
     * Payment link details. failedPayment carries its own URL and expiry.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        val label: String?,
        val url: String?,
        val failedPayment: FailedPayment?
    )

    /**
     * expiresAt is kept as a raw string and is not parsed into a date.
     */
    @JsonClass(generateAdapter = true)
    data class FailedPayment(
        val url: String?,
        val expiresAt: String?
    ) {
        fun toBookingEntityFailedPayment(): BookingEntity.FailedPaymentEntity {
            // A plain field copy with no validation.
            return BookingEntity.FailedPaymentEntity(
                url = this.url,
                expiresAt = this.expiresAt
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class PaymentRateDto(
        val dueDate: PaymentDueDateDto?,
        val price: PriceDto?
    ) {
        /**
         * Unlike PriceDto.toBookingEntityPrice, this builds a DueDateEntity and both
         * PriceValueEntity objects in every case. Example: when price is null, local becomes
         * PriceValueEntity(value = null, currency = null) instead of null, so callers cannot rely
         * on null to mean that a part was absent.
         */
        fun toBookingPaymentRate(): BookingEntity.PaymentRate = BookingEntity.PaymentRate(
            dueDate = BookingEntity.DueDateEntity(
                type = this.dueDate?.type,
                date = this.dueDate?.date,
            ),
            price = BookingEntity.PriceEntity(
                local = BookingEntity.PriceValueEntity(
                    value = this.price?.local?.value,
                    currency = this.price?.local?.currency,
                ),
                original = BookingEntity.PriceValueEntity(
                    value = this.price?.original?.value,
                    currency = this.price?.original?.currency,
                )
            )
        )
    }

    /**
     * date is already a Date here, so it arrives from the JSON adapter in that form rather than as
     * a string like checkin.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentDueDateDto(
        val type: PaymentDueDateType?,
        val date: Date?,
    )

    /**
     * The older cancellation policy form, with a label and text. It is kept next to
     * CancellationPolicyV2.
     */
    @JsonClass(generateAdapter = true)
    data class CancellationPolicy(
        val label: String?,
        val description: String?
    ) {
        /**
         * A direct field copy with no transformation.
         */
        fun toBookingEntityCancellationPolicy(): BookingEntity.CancellationPolicyEntity =
            BookingEntity.CancellationPolicyEntity(
                label = this.label,
                description = this.description
            )
    }

    /**
     * Its fields are already entity types, so Moshi reads them directly into BookingEntity
     * classes. cancellationFees falls back to an empty list when the field is absent, because
     * generated adapters use constructor defaults.
     */
    @JsonClass(generateAdapter = true)
    data class CancellationPolicyV2(
        val freeCancellation: FreeCancellation?,
        val processingFee: BookingEntity.ProcessingFeeEntity?,
        val additionalInformation: String?,
        val cancellationFees: List<BookingEntity.CancellationFeeEntity> = emptyList()
    ) {
        /**
         * Passes the same objects through to the entity without copying or converting them.
         */
        fun toBookingEntityCancellationPolicyV2(): BookingEntity.CancellationPolicyV2Entity =
            BookingEntity.CancellationPolicyV2Entity(
                freeCancellation = this.freeCancellation,
                processingFee = this.processingFee,
                additionalInformation = this.additionalInformation,
                cancellationFees = this.cancellationFees,
            )
    }

    /**
     * A labelled amount, used for every receipt line and for both deposit parts.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDetailsDto(
        val label: String?,
        val price: PriceDto?
    ) {
        /**
         * Always builds a PriceEntity, even when price is null, which gives PriceEntity(null,
         * null). This differs from PriceDto.toBookingEntityPrice, which would produce a null price
         * in that case.
         */
        fun toBookingEntityPriceDetails(): BookingEntity.PriceDetailsEntity =
            BookingEntity.PriceDetailsEntity(
                label = this.label,
                price = BookingEntity.PriceEntity(
                    local = this.price?.local?.toBookingEntityPriceValue(),
                    original = this.price?.original?.toBookingEntityPriceValue()
                )
            )
    }

    /**
     * value is a Float, so amounts keep single precision through to the entity.
     */
    @JsonClass(generateAdapter = true)
    data class PriceValueDto(
        val value: Float?,
        val currency: String?
    ) {
        /**
         * The leaf mapper that every price conversion in this class ends up calling.
         */
        fun toBookingEntityPriceValue(): BookingEntity.PriceValueEntity {
            return BookingEntity.PriceValueEntity(
                value = this.value,
                currency = this.currency
            )
        }
    }

    /**
     * Provider contact data. toEntity copies it field by field into BookingEntity.ProviderDetails.
     */
    @JsonClass(generateAdapter = true)
    data class ProviderDetails(
        val id: String?,
        val logoUrl: String?,
        val legalName: String?,
        val shortName: String?,
        val email: String?,
        val phoneNumber: String?
    )

    /**
     * from and to stay as unparsed strings.
     */
    @JsonClass(generateAdapter = true)
    data class ConditionDto(
        val label: String?,
        val description: String?,
        val from: String?,
        val to: String?,
    )

    /**
     * A cost entry with a total and a per-unit price. free becomes false when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    data class CostDto(
        val id: String?,
        val label: String?,
        val costTotal: PriceDto?,
        val costPerUnit: PriceDto?,
        val reference: String?,
        val costUnit: String?,
        val description: String?,
        val maxCount: Int?,
        val conditions: List<ConditionDto>?,
        val free: Boolean = false,
        val category: CostCategory?,
    ) {
        /**
         * Converts both prices through PriceDto. A null conditions list stays null, while each
         * condition present is copied into a ConditionEntity.
         */
        fun toBookingEntityCost(): BookingEntity.CostEntity = BookingEntity.CostEntity(
            id = this.id,
            label = this.label,
            costTotal = this.costTotal?.toBookingEntityPrice(),
            costPerUnit = this.costPerUnit?.toBookingEntityPrice(),
            reference = this.reference,
            costUnit = this.costUnit,
            description = this.description,
            maxCount = this.maxCount,
            free = this.free,
            category = this.category,
            conditions = this.conditions?.map {
                BookingEntity.ConditionEntity(
                    label = it.label,
                    description = it.description,
                    from = it.from,
                    to = it.to,
                )
            },
        )
    }

    @JsonClass(generateAdapter = true)
    data class SelectedOptionDto(
        val id: String?,
        val quantity: Int?
    ) {
        /**
         * Keeps only the id and the quantity. A null id or quantity is passed through unchanged.
         */
        fun toBookingEntitySelectedOption(): BookingEntity.SelectedOptionEntity = BookingEntity.SelectedOptionEntity(
            id = this.id,
            quantity = this.quantity,
        )
    }

    /**
     * Builds the whole entity in one expression. It throws a plain Exception naming the raw value
     * when DateParser.parseDate returns null for checkin or checkout; createdAt may come back
     * null. isCancellable comes from conditions and becomes false when conditions is null, which
     * is also its default. isCancelled falls back to false. In costs, a null list for a given
     * CostType becomes an empty list, while a null map stays null. receipt, guests, guestsDetails
     * and customer are always built, with null fields when their source is missing.
     */
    fun toEntity(
        offer: Offer?,
        bookingReviewDto: BookingReviewDto?,
        showEmailWarning: Boolean,
        userEmail: String?,
        reviewInteraction: ReviewInteraction?,
        payments: BookingPaymentStatusDto?,
        conditions: BookingCancellationConditionDto? = null
    ): BookingEntity = BookingEntity(
        uuid = this.uuid,
        bookingDetails = BookingEntity.BookingDetailsEntity(
            externalBookingId = this.bookingDetails.externalBookingId,
            bookingId = this.bookingDetails.bookingId,
            bookingCode = this.bookingDetails.bookingCode,
            offerId = this.bookingDetails.offerId,
            checkin = DateParser.parseDate(this.bookingDetails.checkin)
                ?: throw Exception("Checkin in wrong format ${this.bookingDetails.checkin}"),
            checkout = DateParser.parseDate(this.bookingDetails.checkout)
                ?: throw Exception("Checkout in wrong format ${this.bookingDetails.checkout}"),
            createdAt = DateParser.parseDateTime(this.bookingDetails.createdAt),
            guests = BookingEntity.GuestsEntity(
                adults = this.bookingDetails.guests?.adults,
                kids = this.bookingDetails.guests?.kids
            ),
            guestsDetails = BookingEntity.GuestDetailsEntity(
                adults = this.bookingDetails.guestsDetails?.adults?.map { BookingEntity.PersonEntity(it.age) },
                babies = this.bookingDetails.guestsDetails?.babies?.map { BookingEntity.PersonEntity(it.age) },
                children = this.bookingDetails.guestsDetails?.children?.map { BookingEntity.PersonEntity(it.age) }
            ),
            isCancelled = this.bookingDetails.isCancelled ?: false,
            isCancellable = conditions?.isCancellable ?: false,
            cancellationPolicy = this.bookingDetails.cancellationPolicy?.map { it.toBookingEntityCancellationPolicy() },
            cancellationPolicyV2 = this.bookingDetails.cancellationPolicyV2?.toBookingEntityCancellationPolicyV2(),
            paymentRates =
                this.bookingDetails.paymentRates?.map {
                    // paymentRates keep the order of the source list. Each rate is fully built by
                    // toBookingPaymentRate, even when its parts are null.
                    it.toBookingPaymentRate()
                },
            costs = this.bookingDetails.costs?.map { (costType, costs) ->
                costType to (costs?.map { it.toBookingEntityCost() } ?: emptyList())
            }?.toMap(),
            receipt = BookingEntity.PriceReceiptEntity(
                priceBase = this.bookingDetails.receipt?.priceBase?.toBookingEntityPriceDetails(),
                priceTotal = this.bookingDetails.receipt?.priceTotal?.toBookingEntityPriceDetails(),
                priceBaseWithMandatoryIncluded = this.bookingDetails.receipt?.priceBaseWithMandatoryIncluded?.toBookingEntityPriceDetails(),
                priceTotalWithTaxes = this.bookingDetails.receipt?.priceTotalWithTaxes?.toBookingEntityPriceDetails(),
                deposit = this.bookingDetails.receipt?.deposit?.toBookingEntityDeposit(),
                discount = this.bookingDetails.receipt?.discount?.toBookingEntityPrice(),
                selectedOptions =
                    this.bookingDetails.receipt?.selectedOptions?.map { it.toBookingEntitySelectedOption() },
                priceBaseBeforeDiscount = this.bookingDetails.receipt?.priceBaseBeforeDiscount?.toBookingEntityPriceDetails(),
                priceBasePerNight = this.bookingDetails.receipt?.priceBasePerNight?.toBookingEntityPriceDetails(),
                discountDetails = this.bookingDetails.receipt?.discountDetails?.toBookingEntityDiscountDetails()
            ),
            provider = BookingEntity.ProviderDetails(
                id = this.bookingDetails.provider.id,
                logoUrl = this.bookingDetails.provider.logoUrl,
                legalName = this.bookingDetails.provider.legalName,
                shortName = this.bookingDetails.provider.shortName,
                email = this.bookingDetails.provider.email,
                phoneNumber = this.bookingDetails.provider.phoneNumber
            ),
            customer = BookingEntity.CustomerEntity(
                firstName = this.bookingDetails.customer?.firstName,
                lastName = this.bookingDetails.customer?.lastName,
            ),
            paymentSteps = payments?.paymentSteps?.map { it.toBookingEntityPaymentStep() },
            paidTotal = payments?.paidTotal?.toBookingEntityPriceValue(),
            refundTotal = payments?.refundTotal?.toBookingEntityPriceValue(),
            appliedCancellationFee = this.bookingDetails.appliedCancellationFee?.toBookingEntityPriceValue(),
        ),
        payment = BookingEntity.PaymentEntity(
            label = this.payment?.label,
            url = this.payment?.url,
            failedPayment = this.payment?.failedPayment?.toBookingEntityFailedPayment()
        ),
        successInformation = this.successInformation,
        nextSteps = this.nextSteps,
        trustPilotUrl = this.trustPilotUrl,
        appDeeplinkQrCodeUrl = this.appDeeplinkQrCodeUrl,
        emailWarning = showEmailWarning,
        reviewInteraction = reviewInteraction ?: ReviewInteraction.NONE,
        userEmail = userEmail,
        offer = offer?.toOfferEntity(),
        review =
            when {
                // The review is dropped for cancelled bookings. Example: isCancelled null with a
                // review present maps the review, while isCancelled true gives null even when
                // bookingReviewDto is set.
                this.bookingDetails.isCancelled == true || bookingReviewDto == null ->
                    null

                else -> bookingReviewDto.toReviewEntity()
            }
    )
}
