package com.brarivia.brarivia.data.model.booking

/**
 * Cancellation fee kinds: none, fixed amount, percentage, or text.
 */
enum class CANCELLATION_FEE_TYPE {
    NO_FEE,
    FIXED_AMOUNT,
    PERCENTAGE,
    TEXT
}
