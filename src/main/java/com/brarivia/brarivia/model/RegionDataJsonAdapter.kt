/*
 * Converts a RegionData to and from a JSON object with eight keys, using Moshi's streaming reader
 * and writer. fromJson matches each key against a fixed options table, decodes the value with one
 * of three delegate adapters, and skips any key it does not know. id and level must be present and
 * non-null. The other six fields may be absent or null. toJson writes all eight keys in a fixed
 * order.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's generated JSON adapter for [RegionData].
 */
class RegionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionData>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "level", "name",
      "keyPhotoUri", "keyPhotoColorCode", "headerPhotoUri", "headerPhotoColorCode",
      "countOfOffers")

  /**
   * id and level share this adapter, which cannot produce null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType gives the boxed Integer, so countOfOffers can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "countOfOffers")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RegionData").append(')') }

  override fun fromJson(reader: JsonReader): RegionData {
    reader.beginObject()
    var id: Int? = null
    var level: Int? = null
    var name: String? = null
    var keyPhotoUri: String? = null
    var keyPhotoColorCode: String? = null
    var headerPhotoUri: String? = null
    var headerPhotoColorCode: String? = null
    var countOfOffers: Int? = null
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; both name and value are skipped so unknown
      // keys are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for id throws unexpectedNull; a missing id key is caught later by
        // missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> keyPhotoUri = nullableStringAdapter.fromJson(reader)
        4 -> keyPhotoColorCode = nullableStringAdapter.fromJson(reader)
        5 -> headerPhotoUri = nullableStringAdapter.fromJson(reader)
        6 -> headerPhotoColorCode = nullableStringAdapter.fromJson(reader)
        7 -> countOfOffers = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For input {"id":3}, level is still null here, so missingProperty("level") is thrown.
    return RegionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        name = name,
        keyPhotoUri = keyPhotoUri,
        keyPhotoColorCode = keyPhotoColorCode,
        headerPhotoUri = headerPhotoUri,
        headerPhotoColorCode = headerPhotoColorCode,
        countOfOffers = countOfOffers
    )
  }

  /**
   * Passing null throws; callers need nullSafe() to write a null RegionData.
   */
  override fun toJson(writer: JsonWriter, value_: RegionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("keyPhotoUri")
    nullableStringAdapter.toJson(writer, value_.keyPhotoUri)
    writer.name("keyPhotoColorCode")
    nullableStringAdapter.toJson(writer, value_.keyPhotoColorCode)
    writer.name("headerPhotoUri")
    nullableStringAdapter.toJson(writer, value_.headerPhotoUri)
    writer.name("headerPhotoColorCode")
    nullableStringAdapter.toJson(writer, value_.headerPhotoColorCode)
    writer.name("countOfOffers")
    nullableIntAdapter.toJson(writer, value_.countOfOffers)
    writer.endObject()
  }
}
