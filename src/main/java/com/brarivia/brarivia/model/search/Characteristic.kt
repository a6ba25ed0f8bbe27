/*
 * Parcelable characteristic with type, unit, format and a ValueType value; Moshi codegen builds an
 * adapter only for the nested Json class.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = false)
@Parcelize
data class Characteristic(
    val type: String?,
    val unit: String?,
    val format: String?,
    val value: ValueType?,
) : Parcelable {

    /**
     * Its value stays Any?, so any JSON value type parses.
     */
    @JsonClass(generateAdapter = true)
    data class Json(
        val type: String?,
        val unit: String?,
        val format: String?,
        val value: Any?,
    )
}
