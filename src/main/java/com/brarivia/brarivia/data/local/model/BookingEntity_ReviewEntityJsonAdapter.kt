/*
 * Converts BookingEntity.ReviewEntity to and from a JSON object with the keys id, submitted and
 * average. Unlike the optional submitted and average values, id is required. An explicit null id
 * fails at once with unexpectedNull. A missing id fails after the object closes with
 * missingProperty. Both errors report the reader's path. Unknown keys are skipped.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookingEntity_ReviewEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingEntity.ReviewEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "submitted", "average")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "submitted")

  /**
   * The boxed Float type lets a JSON null map to a null average instead of failing.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "average")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BookingEntity.ReviewEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.ReviewEntity {
    var id: String? = null
    var submitted: Boolean? = null
    var average: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Checking here catches "id": null where it occurs, so the error names this exact field
        // instead of reporting it as missing.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> submitted = nullableBooleanAdapter.fromJson(reader)
        2 -> average = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is still null here only when the key never appeared. For example, {"submitted":true}
    // throws missingProperty instead of building an entity.
    return BookingEntity.ReviewEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        submitted = submitted,
        average = average
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.ReviewEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The id property is non-null, so id is always written as a string value, never as null.
    stringAdapter.toJson(writer, value_.id)
    writer.name("submitted")
    nullableBooleanAdapter.toJson(writer, value_.submitted)
    writer.name("average")
    nullableFloatAdapter.toJson(writer, value_.average)
    writer.endObject()
  }
}
