/*
 * Holds a booking's payment status, price, currency and due date; every field is nullable, and a
 * generated Moshi adapter is requested.
 */
package com.brarivia.brarivia.data.domain.booking

import com.brarivia.brarivia.data.model.booking.PaymentStatusType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingDetailPaymentStatus(
    val status: PaymentStatusType?,
    val price: Float?,
    val currency: String?,
    val dueDate: String?,
)
