package com.brarivia.brarivia.data.model.booking

/**
 * Payment states, including pending, paid, refunded, and failed payment or refund.
 */
enum class PaymentStatusType {
    PAID,
    REFUNDED,
    PENDING,
    REFUND_FAILED,
    FAILED
}
