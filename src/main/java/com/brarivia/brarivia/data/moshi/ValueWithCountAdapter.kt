/*
 * Maps ValueWithCount to and from its Json form. id, unit, format and count are copied unchanged.
 * On read, ValueType.fromFormat types value from format and the raw value; on write,
 * ValueType.toAny unwraps it.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.ValueType
import com.brarivia.brarivia.model.search.ValueWithCount
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ValueWithCountAdapter {

    @FromJson
    internal fun fromJson(json: ValueWithCount.Json) = ValueWithCount(
        id = json.id,
        unit = json.unit,
        format = json.format,
        count = json.count,
        value = ValueType.fromFormat(json.format, json.value)
    )

    @ToJson
    internal fun toJson(value: ValueWithCount) = ValueWithCount.Json(
        id = value.id,
        unit = value.unit,
        format = value.format,
        count = value.count,
        value = ValueType.toAny(value.value)
    )
}
