/*
 * Pairs a non-null integer domain id with a non-null country string.
 */
package com.brarivia.brarivia.data.model

data class SuggestedDomainDto(
    val domainId: Int,
    val country: String
)
