/*
 * Moshi adapter between FilterValue.Json and FilterValue that copies the plain fields and sends
 * value and name through the fromFormat and toAny helpers.
 */
package com.brarivia.brarivia.data.domain.filter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FilterValueTypeAdapter {

  @FromJson
  internal fun fromJson(json: FilterValue.Json) = FilterValue(
      parentCategoryType = json.parentCategoryType,
      unit = json.unit,
      count = json.count,
      isEnabled = json.isEnabled,
      value = FilterValueType.fromFormat(json.value),
      name = FilterNameType.fromFormat(json.name),
  )

  /**
   * An Unknown value is written as null by toAny, so it reads back as null rather than Unknown.
   */
  @ToJson
  internal fun toJson(value: FilterValue) = FilterValue.Json(
      parentCategoryType = value.parentCategoryType,
      unit = value.unit,
      count = value.count,
      isEnabled = value.isEnabled,
      value = FilterValueType.toAny(value.value),
      name = FilterNameType.toAny(value.name),
  )
}
