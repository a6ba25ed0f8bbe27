/*
 * Parcelable search value with an optional id, unit, count and format; the nested Json form holds
 * the value untyped.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValueWithCount(
    val id: String?,
    val unit: String?,
    val count: Int?,
    val format: String?,
    val value: ValueType?,
) : Parcelable {
    data class Json(
        val id: String?,
        val unit: String?,
        val count: Int?,
        val format: String?,
        val value: Any?,
    )
}
