/*
 * Parcelable item whose value is a typed ValueType; the nested Json class has the same fields but
 * keeps value as an untyped Any.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Usp(
    val id: String?,
    val unit: String?,
    val format: String?,
    val key: String?,
    val value: ValueType?,
) : Parcelable {
    data class Json(
        val id: String?,
        val unit: String?,
        val format: String?,
        val key: String?,
        val value: Any?,
    )
}
