package com.brarivia.brarivia.data.model.booking

/**
 * Payment due-date kinds, ranging from immediate payment to on-site payment.
 */
enum class PaymentDueDateType {
    DUE_IMMEDIATELY,
    ONSITE,
    ONSITE_ONDEPARTURE,
    DUE_TILL,
    PRICE_TO_PAY
}
