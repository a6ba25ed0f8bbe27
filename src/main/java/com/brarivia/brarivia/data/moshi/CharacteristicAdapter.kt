/*
 * Maps Characteristic to and from Characteristic.Json. type, unit and format are copied as they
 * are. value is typed on read by ValueType.fromFormat using format, and on write ValueType.toAny
 * turns it back into a plain object.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.Characteristic
import com.brarivia.brarivia.model.search.ValueType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class CharacteristicAdapter {

    @FromJson
    internal fun fromJson(json: Characteristic.Json) = Characteristic(
        type = json.type,
        unit = json.unit,
        format = json.format,
        value = ValueType.fromFormat(json.format, json.value)
    )

    @ToJson
    internal fun toJson(value: Characteristic) = Characteristic.Json(
        type = value.type,
        unit = value.unit,
        format = value.format,
        value = ValueType.toAny(value.value)
    )
}
