/*
 * Same shape as Usp but without key: a Parcelable with a typed ValueType, plus a Json class whose
 * value stays an untyped Any.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Value(
    val id: String?,
    val unit: String?,
    val format: String?,
    val value: ValueType?,
) : Parcelable {
    data class Json(
        val id: String?,
        val unit: String?,
        val format: String?,
        val value: Any?,
    )
}
