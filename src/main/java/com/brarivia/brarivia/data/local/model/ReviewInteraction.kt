/*
 * Enumerates three review interaction states: SEEN, CLICKED and NONE.
 */
package com.brarivia.brarivia.data.local.model

enum class ReviewInteraction {
    SEEN,
    CLICKED,
    NONE
}
