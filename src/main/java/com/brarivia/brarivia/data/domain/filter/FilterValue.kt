/*
 * Describes one selectable option within a filter. Json keeps value and name untyped; a raw name
 * can become a FilterNameType through FilterNameType.fromFormat.
 */
package com.brarivia.brarivia.data.domain.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterValue(
    val parentCategoryType: String?,
    val unit: String?,
    val count: Int?,
    val isEnabled: Boolean?,
    val value: FilterValueType?,
    val name: FilterNameType?
) : Parcelable {

    /**
     * Mirrors the outer fields but leaves value and name as Any, and it is not Parcelable.
     */
    data class Json(
        val parentCategoryType: String?,
        val unit: String?,
        val count: Int?,
        val isEnabled: Boolean?,
        val value: Any?,
        val name: Any?
    )
}
