/*
 * Fixed set of discount kinds, including UNKNOWN as a separate constant.
 */
package com.brarivia.brarivia.model.search

enum class DiscountType {
    EARLY_BIRD,
    LAST_MINUTE,
    LONG_STAY,
    NEW_LISTING,
    SPECIAL_DEAL,
    PROVIDER_DIFFERENCE,
    UNKNOWN,
}
