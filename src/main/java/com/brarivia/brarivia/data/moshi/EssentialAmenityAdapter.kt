/*
 * Maps EssentialAmenity to and from its Json form, which carries only id, format, value and group.
 * When reading, ValueType.fromFormat types the raw value from format. When writing,
 * ValueType.toAny unwraps it.
 */
package com.brarivia.brarivia.data.moshi

import com.brarivia.brarivia.model.search.EssentialAmenity
import com.brarivia.brarivia.model.search.ValueType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class EssentialAmenityAdapter {

    @FromJson
    internal fun fromJson(json: EssentialAmenity.Json) = EssentialAmenity(
        id = json.id,
        format = json.format,
        value = ValueType.fromFormat(json.format, json.value),
        group = json.group
    )

    @ToJson
    internal fun toJson(value: EssentialAmenity) = EssentialAmenity.Json(
        id = value.id,
        format = value.format,
        value = ValueType.toAny(value.value),
        group = value.group
    )
}
