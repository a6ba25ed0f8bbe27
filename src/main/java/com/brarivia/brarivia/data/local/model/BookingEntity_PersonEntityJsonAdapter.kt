/*
 * Reads and writes BookingEntity.PersonEntity as a JSON object that holds only an age, using
 * Moshi's boxed Int adapter.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_PersonEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.PersonEntity>() {
  /**
   * The single name has index 0. Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PersonEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.PersonEntity {
    var age: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null gives a null age. A fractional number such as 30.5 makes the Int adapter
        // throw.
        0 -> age = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both {} and an object with only unknown keys yield a PersonEntity with a null age.
    return BookingEntity.PersonEntity(
        age = age
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.PersonEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The age name is written on every call. A null age appears in the output only if the writer
    // serializes nulls.
    writer.name("age")
    nullableIntAdapter.toJson(writer, value_.age)
    writer.endObject()
  }
}
