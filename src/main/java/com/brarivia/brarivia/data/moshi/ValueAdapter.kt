/*
 * Maps Value to and from Value.Json. id, unit and format pass through. On read,
 * ValueType.fromFormat builds value from the raw value using format; on write, ValueType.toAny
 * flattens it.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.Value
import com.brarivia.brarivia.model.search.ValueType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ValueAdapter {

    @FromJson
    internal fun fromJson(json: Value.Json) = Value(
        id = json.id,
        unit = json.unit,
        format = json.format,
        value = ValueType.fromFormat(json.format, json.value)
    )

    @ToJson
    internal fun toJson(value: Value) = Value.Json(
        id = value.id,
        unit = value.unit,
        format = value.format,
        value = ValueType.toAny(value.value)
    )
}
