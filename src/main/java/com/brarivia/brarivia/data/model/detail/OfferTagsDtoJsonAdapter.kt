/*
 * Reads and writes OfferTagsDto as a JSON object with one optional tags array. A present tags key
 * clears bit 0 of a mask. When the key is absent, a cached reflective constructor is used so the
 * default applies.
 */
package com.brarivia.brarivia.data.model.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferTagsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferTagsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        String::class.java,
      ),
      emptySet(),
      "tags",
    )

  @Volatile
  private var constructorRef: Constructor<OfferTagsDto>? = null

  /**
   * 34 is 21 for the prefix, 12 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String =
    buildString(34) {
      append("GeneratedJsonAdapter(").append("OfferTagsDto").append(')')
    }

  override fun fromJson(reader: JsonReader): OfferTagsDto {
    var tags: List<String>? = null
    // A tags value given as JSON null still clears bit 0, so null is passed rather than the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, which holds only when tags was present.
    return if (mask0 == 0xfffffffe.toInt()) {
      OfferTagsDto(
        tags = tags,
      )
    } else {
      // Example: {} keeps the mask at -1, so the default-argument constructor runs and supplies
      // the default for tags.
      val localConstructor: Constructor<OfferTagsDto> =
        this.constructorRef ?: OfferTagsDto::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      localConstructor.newInstance(
          tags,
          mask0,
          null,
        )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: OfferTagsDto?,
  ) {
    // Null values have to go through nullSafe(), so a bare null fails here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    nullableListOfStringAdapter.toJson(
      writer,
      value_.tags,
    )
    writer.endObject()
  }
}
