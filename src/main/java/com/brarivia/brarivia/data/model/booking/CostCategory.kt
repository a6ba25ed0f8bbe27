package com.brarivia.brarivia.data.model.booking

/**
 * Category tags for booking costs; only PET is defined.
 */
enum class CostCategory {
    PET
}
