/*
 * Reads and writes OfferDescriptionDto as a JSON object with one optional description key. A
 * present key clears bit 0 of a mask. When the key is absent, construction goes through a cached
 * reflective constructor that applies the default instead.
 */
package com.brarivia.brarivia.data.model.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferDescriptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferDescriptionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "description",
    )

  @Volatile
  private var constructorRef: Constructor<OfferDescriptionDto>? = null

  /**
   * 41 is 21 for the prefix, 19 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String =
    buildString(41) {
      append("GeneratedJsonAdapter(").append("OfferDescriptionDto").append(')')
    }

  override fun fromJson(reader: JsonReader): OfferDescriptionDto {
    var description: String? = null
    // A description given as JSON null still clears bit 0, so null is passed instead of the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, which means description was seen.
    return if (mask0 == 0xfffffffe.toInt()) {
      OfferDescriptionDto(
        description = description,
      )
    } else {
      // Example: {} leaves the mask at -1, so this constructor with the extra Int and marker runs
      // and uses the default for the unset bit.
      val localConstructor: Constructor<OfferDescriptionDto> =
        this.constructorRef ?: OfferDescriptionDto::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      localConstructor.newInstance(
          description,
          mask0,
          null,
        )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: OfferDescriptionDto?,
  ) {
    // A bare null is rejected; callers wrap the adapter in nullSafe() instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(
      writer,
      value_.description,
    )
    writer.endObject()
  }
}
