package com.brarivia.brarivia.data.model.booking

/**
 * Cost kinds: tax, mandatory, optional, with free and on-spot variants.
 */
enum class CostType {
    TAX,
    TAX_ON_SPOT,
    MANDATORY,
    MANDATORY_FREE,
    MANDATORY_ON_SPOT,
    OPTIONAL,
    OPTIONAL_FREE,
    OPTIONAL_ON_SPOT
}
