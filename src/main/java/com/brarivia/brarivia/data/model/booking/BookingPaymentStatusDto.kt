/*
 * Holds the payment status of a booking as read from JSON: optional refund and paid totals plus a
 * list of payment steps, with every field nullable and defaulting to null. The nested types
 * convert themselves into the local BookingEntity storage types, and PaymentStep converts its
 * amount through PriceValueDto.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingPaymentStatusDto(
    val refundTotal: PriceValueDto? = null,
    val paidTotal: PriceValueDto? = null,
    val paymentSteps: List<PaymentStep>? = null,
) {

    @JsonClass(generateAdapter = true)
    data class PriceValueDto(
        val value: Float?,
        val currency: String?,
    ) {
        /**
         * Copies value and currency unchanged, so null stays null.
         */
        fun toBookingEntityPriceValue() = BookingEntity.PriceValueEntity(
            value = value,
            currency = currency,
        )
    }

    @JsonClass(generateAdapter = true)
    data class PaymentStep(
        val status: PaymentStatusType? = null,
        val dueDate: String? = null,
        val amount: PriceValueDto? = null,
    ) {

        /**
         * A null amount gives a null entity amount rather than an empty price entity.
         */
        fun toBookingEntityPaymentStep() = BookingEntity.PaymentStepEntity(
            status = status,
            dueDate = dueDate,
            amount = amount?.toBookingEntityPriceValue(),
        )
    }
}
