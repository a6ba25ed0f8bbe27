/*
 * Maps Usp to and from Usp.Json, copying id, unit, format and key as they are. Only value is
 * converted, through ValueType.fromFormat with format on read and ValueType.toAny on write.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.Usp
import com.brarivia.brarivia.model.search.ValueType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class UspAdapter {

    @FromJson
    internal fun fromJson(json: Usp.Json) = Usp(
        id = json.id,
        unit = json.unit,
        format = json.format,
        key = json.key,
        value = ValueType.fromFormat(json.format, json.value)
    )

    @ToJson
    internal fun toJson(value: Usp) = Usp.Json(
        id = value.id,
        unit = value.unit,
        format = value.format,
        key = value.key,
        value = ValueType.toAny(value.value)
    )
}
