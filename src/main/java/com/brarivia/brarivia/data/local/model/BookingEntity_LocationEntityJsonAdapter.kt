/*
 * Converts a booking location between a JSON object and BookingEntity.LocationEntity using Moshi's
 * streaming reader and writer. One Float adapter and one String adapter are taken from Moshi at
 * construction and carry all four properties in both directions. No property is required.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_LocationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.LocationEntity>() {
  /**
   * selectName returns the position of a name in this list, so the when branches in fromJson must
   * keep this order, 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "name", "geoHash")

  /**
   * Uses the boxed Float type so a JSON null reads as null. The lat and lng properties share this
   * one instance.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "lat")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BookingEntity.LocationEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.LocationEntity {
    var lat: Float? = null
    var lng: Float? = null
    var name: String? = null
    var geoHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableFloatAdapter.fromJson(reader)
        1 -> lng = nullableFloatAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> geoHash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a whole nested value. For example, {"lat":1.5,"x":{"y":1},"lat":2}
          // gives lat 2.0: x is skipped and the later duplicate wins.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen stay null, so {} yields a LocationEntity with every property null.
    return BookingEntity.LocationEntity(
        lat = lat,
        lng = lng,
        name = name,
        geoHash = geoHash
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.LocationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableFloatAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableFloatAdapter.toJson(writer, value_.lng)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("geoHash")
    nullableStringAdapter.toJson(writer, value_.geoHash)
    writer.endObject()
  }
}
