/*
 * Wraps a filter name that may arrive as text, an integer or a decimal in a parcelable sealed
 * type. The companion converts between raw untyped values and these cases.
 */
package com.brarivia.brarivia.data.domain.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FilterNameType : Parcelable {

    companion object {
        /**
         * Checks the runtime type, so "Beach" gives Text("Beach") and 2.5 gives Decimal(2.5); any
         * other non-null value, such as a Long, gives Unknown, and null stays null.
         */
        fun fromFormat(it: Any?) = when {
            it is String -> Text(it)
            it is Int -> Number(it)
            it is Double -> Decimal(it)
            it != null -> Unknown
            else -> null
        }

        /**
         * Only Text and Number yield a value; Decimal, Unknown and null all give null.
         */
        fun toAny(it: FilterNameType?) = when (it) {
            is Text -> it.name
            is Number -> it.name
            else -> null
        }
    }

    @Parcelize
    data class Text(val name: String?) : FilterNameType()

    @Parcelize
    data class Number(val name: Int?) : FilterNameType()

    @Parcelize
    data class Decimal(val name: Double?) : FilterNameType()

    @Parcelize
    object Unknown : FilterNameType()
}
