/*
 * Reads and writes BookRequest.Ages as a JSON object with one "age" key. The integer itself goes
 * through a nullable Int adapter taken from Moshi, and any other keys are skipped when reading.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookRequest_AgesJsonAdapter(moshi: Moshi) : JsonAdapter<BookRequest.Ages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("age")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  override fun toString(): String = "GeneratedJsonAdapter(" + "BookRequest.Ages" + ")"

  override fun fromJson(reader: JsonReader): BookRequest.Ages {
    reader.beginObject()
    var age: Int? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "age" and -1 for any other name, so a missing or null "age" yields
      // Ages(age = null).
      when (reader.selectName(options)) {
        0 -> age = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookRequest.Ages(
        age = age
    )
  }

  override fun toJson(writer: JsonWriter, value: BookRequest.Ages?) {
    // A null Ages is rejected; wrapping this adapter in nullSafe() writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    // The "age" key is always written, as null when age is null.
    nullableIntAdapter.toJson(writer, value.age)
    writer.endObject()
  }
}
