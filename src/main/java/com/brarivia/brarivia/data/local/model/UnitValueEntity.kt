/*
 * An immutable pairing of an optional whole-number value with an optional unit string.
 */
package com.brarivia.brarivia.data.local.model

data class UnitValueEntity(
    val value: Int?,
    val unit: String?
)
