/*
 * Converts BookingEntity.SelectedOptionEntity to and from a JSON object holding an optional string
 * id and an optional int quantity. Both fields accept null or absence, and unknown keys are
 * skipped. For example, {} reads as an entity whose two properties are both null.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_SelectedOptionEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingEntity.SelectedOptionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType gives the boxed Integer so that null quantities are allowed. A non-integral
   * number such as 1.5 is still rejected by the reader.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BookingEntity.SelectedOptionEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.SelectedOptionEntity {
    var id: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // The value must fit the int adapter. A JSON string or a fraction here throws, and nothing
        // is coerced.
        1 -> quantity = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingEntity.SelectedOptionEntity(
        id = id,
        quantity = quantity
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.SelectedOptionEntity?) {
    // Write with a nullSafe() wrapper when the value may be absent, because this adapter refuses
    // null input.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
