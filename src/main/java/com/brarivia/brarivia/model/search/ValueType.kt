/*
 * Sealed set of typed values: fromFormat picks Number, Text, Array or Unknown from a format
 * string, and toAny turns the result back into a raw value. The format decides the variant, not
 * the value's actual type, so a mismatched value gives that variant holding null instead of an
 * error.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ValueType : Parcelable {
    companion object {
        fun fromFormat(
            format: String?,
            value: Any?,
        ): ValueType? =
            when (format) {
                null -> null
                "NUMBER", "NUMBER_WITH_UNIT" -> Number((value as? kotlin.Number)?.toDouble())
                "STRING", "STRING_KEY" -> Text(value as? String)
                "ARRAY" -> Array((value as? List<*>)?.filterIsInstance<String>())
                else -> Unknown
            }

        /**
         * Unknown and null both map back to null.
         */
        fun toAny(type: ValueType?): Any? =
            when (type) {
                is Text -> type.value
                is Number -> type.value
                is Array -> type.value
                else -> null
            }
    }

    data class Number(val value: Double?) : ValueType()

    data class Text(val value: String?) : ValueType()

    object Unknown : ValueType()

    data class Array(val value: List<String>?) : ValueType() {
        fun commaSeparatedString() = value?.joinToString(", ", postfix = "")
    }
}
