/*
 * Maps Amenity to and from its Amenity.Json wire form when Moshi reads or writes one. Every field
 * except value is copied unchanged. On read, ValueType.fromFormat types the raw value using
 * format. On write, ValueType.toAny turns it back into a plain object.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.Amenity
import com.brarivia.brarivia.model.search.ValueType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class AmenityAdapter {

    @FromJson
    internal fun fromJson(json: Amenity.Json) = Amenity(
        id = json.id,
        unit = json.unit,
        format = json.format,
        value = ValueType.fromFormat(json.format, json.value),
        count = json.count,
        group = json.group,
        location = json.location,
        details = json.details
    )

    @ToJson
    internal fun toJson(value: Amenity) = Amenity.Json(
        id = value.id,
        unit = value.unit,
        format = value.format,
        value = ValueType.toAny(value.value),
        count = value.count,
        group = value.group,
        location = value.location,
        details = value.details
    )
}
