/*
 * Pairs a nullable count with a nullable integer value for a rating.
 */
package com.brarivia.brarivia.data.local.model

data class RatingEntity(
   val count: Int?,
   val value: Int?
)
