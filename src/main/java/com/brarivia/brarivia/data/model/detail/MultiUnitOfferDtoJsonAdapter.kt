/*
 * Converts MultiUnitOfferDto to and from a JSON object with the keys amenities, available, id,
 * internalLink, photos, price and usps, each handled by a Moshi adapter fetched once when the
 * adapter is built. fromJson accepts the keys in any order and clears one bit of a mask for each
 * key it meets. The mask then picks either the direct constructor or a cached reflective one that
 * fills in defaults. toJson writes the same seven keys back in a fixed order.
 */
package com.brarivia.brarivia.data.model.detail

import com.brarivia.brarivia.model.search.Offer.Photo
import com.brarivia.brarivia.model.search.Offer.Price
import com.brarivia.brarivia.model.search.Usp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultiUnitOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiUnitOfferDto>() {
  /**
   * selectName returns a key's position in this list, so the branch numbers 0 to 6 in fromJson
   * must follow this exact order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "amenities",
      "available",
      "id",
      "internalLink",
      "photos",
      "price",
      "usps",
    )

  private val nullableMultiUnitAmenitiesDtoAdapter: JsonAdapter<MultiUnitAmenitiesDto?> =
    moshi.adapter(
      MultiUnitAmenitiesDto::class.java,
      emptySet(),
      "amenities",
    )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "available",
    )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "id",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "internalLink",
    )

  private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        Photo::class.java,
      ),
      emptySet(),
      "photos",
    )

  private val nullablePriceAdapter: JsonAdapter<Price?> =
    moshi.adapter(
      Price::class.java,
      emptySet(),
      "price",
    )

  private val nullableListOfUspAdapter: JsonAdapter<List<Usp>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        Usp::class.java,
      ),
      emptySet(),
      "usps",
    )

  /**
   * Set on the first read that lacks a key and reused after that; volatile makes the stored
   * constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MultiUnitOfferDto>? = null

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
    buildString(39) {
      append("GeneratedJsonAdapter(").append("MultiUnitOfferDto").append(')')
    }

  override fun fromJson(reader: JsonReader): MultiUnitOfferDto {
    var amenities: MultiUnitAmenitiesDto? = null
    var available: Boolean? = null
    var id: String? = null
    var internalLink: String? = null
    var photos: List<Photo>? = null
    var price: Price? = null
    var usps: List<Usp>? = null
    // All bits start set, and each key seen clears its own bit, from amenities at bit 0 to usps at
    // bit 6. A key sent as JSON null still clears its bit, so null is passed rather than any
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amenities = nullableMultiUnitAmenitiesDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          available = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // An explicit null for id throws with the reader's path, while an absent id only leaves
          // bit 2 set.
          id =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "id",
                "id",
                reader,
              )
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          internalLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          photos = nullableListOfPhotoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          price = nullablePriceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          usps = nullableListOfUspAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Keys not in options are dropped together with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with bits 0 to 6 cleared, so this holds only when all seven keys were seen,
    // and then id holds a non-null value for the cast.
    return if (mask0 == 0xffffff80.toInt()) {
      MultiUnitOfferDto(
        amenities = amenities,
        available = available,
        id = id as String,
        internalLink = internalLink,
        photos = photos,
        price = price,
        usps = usps,
      )
    } else {
      // Example: a body with only id leaves the mask at 0xfffffffb, so this path runs. The
      // trailing Int and marker match Kotlin's default-argument constructor, which uses the
      // default for each parameter whose bit is still set.
      val localConstructor: Constructor<MultiUnitOfferDto> =
        this.constructorRef ?: MultiUnitOfferDto::class.java.getDeclaredConstructor(
          MultiUnitAmenitiesDto::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          List::class.java,
          Price::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      localConstructor.newInstance(
          amenities,
          available,
          id,
          internalLink,
          photos,
          price,
          usps,
          mask0,
          null,
        )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: MultiUnitOfferDto?,
  ) {
    // A nullable value has to go through nullSafe(); a bare null is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in this order, and whether null values show up depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amenities")
    nullableMultiUnitAmenitiesDtoAdapter.toJson(
      writer,
      value_.amenities,
    )
    writer.name("available")
    nullableBooleanAdapter.toJson(
      writer,
      value_.available,
    )
    writer.name("id")
    stringAdapter.toJson(
      writer,
      value_.id,
    )
    writer.name("internalLink")
    nullableStringAdapter.toJson(
      writer,
      value_.internalLink,
    )
    writer.name("photos")
    nullableListOfPhotoAdapter.toJson(
      writer,
      value_.photos,
    )
    writer.name("price")
    nullablePriceAdapter.toJson(
      writer,
      value_.price,
    )
    writer.name("usps")
    nullableListOfUspAdapter.toJson(
      writer,
      value_.usps,
    )
    writer.endObject()
  }
}
