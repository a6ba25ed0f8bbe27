/*
 * Reads and writes a booking offer, BookingEntity.OfferEntity, as a JSON object of eleven optional
 * properties. Six adapters fetched from Moshi at construction do the per-value work. The strings,
 * the boolean and the two ints each share one adapter per type, while house rules,
 * check-in/checkout and location go to Moshi's adapters for those types. fromJson fills local
 * variables in any key order and builds the entity once the object closes. toJson writes every
 * property in a fixed order.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.model.search.CheckinCheckout
import com.brarivia.brarivia.model.search.HouseRules
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_OfferEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.OfferEntity>() {
  /**
   * Indices 0 to 10 here are what selectName returns and what the when in fromJson matches.
   * Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photoUrl", "photoOverlay", "name",
      "providerId", "providerShortName", "description", "houseRules", "checkinCheckout",
      "reviewCount", "reviewScore", "location")

  /**
   * Shared by the five string properties: photoUrl, name, providerId, providerShortName and
   * description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "photoUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "photoOverlay")

  private val nullableHouseRulesAdapter: JsonAdapter<HouseRules?> =
      moshi.adapter(HouseRules::class.java, emptySet(), "houseRules")

  private val nullableCheckinCheckoutAdapter: JsonAdapter<CheckinCheckout?> =
      moshi.adapter(CheckinCheckout::class.java, emptySet(), "checkinCheckout")

  /**
   * Uses the boxed Int type so null is kept. Both reviewCount and reviewScore use it, and a
   * fractional number such as 4.5 fails the read rather than being rounded.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reviewCount")

  /**
   * The nested location is read and written by Moshi's adapter for LocationEntity, so that
   * adapter's own key handling applies inside this object.
   */
  private val nullableLocationEntityAdapter: JsonAdapter<BookingEntity.LocationEntity?> =
      moshi.adapter(BookingEntity.LocationEntity::class.java, emptySet(), "location")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BookingEntity.OfferEntity").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.OfferEntity {
    var photoUrl: String? = null
    var photoOverlay: Boolean? = null
    var name: String? = null
    var providerId: String? = null
    var providerShortName: String? = null
    var description: String? = null
    var houseRules: HouseRules? = null
    var checkinCheckout: CheckinCheckout? = null
    var reviewCount: Int? = null
    var reviewScore: Int? = null
    var location: BookingEntity.LocationEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> photoUrl = nullableStringAdapter.fromJson(reader)
        1 -> photoOverlay = nullableBooleanAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> providerId = nullableStringAdapter.fromJson(reader)
        4 -> providerShortName = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> houseRules = nullableHouseRulesAdapter.fromJson(reader)
        7 -> checkinCheckout = nullableCheckinCheckoutAdapter.fromJson(reader)
        8 -> reviewCount = nullableIntAdapter.fromJson(reader)
        9 -> reviewScore = nullableIntAdapter.fromJson(reader)
        10 -> location = nullableLocationEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unknown key together with its whole value. A repeated known key overwrites
          // the earlier one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is checked for presence, so an offer missing any or all of its keys still
    // builds, with those fields null.
    return BookingEntity.OfferEntity(
        photoUrl = photoUrl,
        photoOverlay = photoOverlay,
        name = name,
        providerId = providerId,
        providerShortName = providerShortName,
        description = description,
        houseRules = houseRules,
        checkinCheckout = checkinCheckout,
        reviewCount = reviewCount,
        reviewScore = reviewScore,
        location = location
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.OfferEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property's name is written even when its value is null. Whether a null pair appears in
    // the output then depends on the writer's serializeNulls setting.
    writer.name("photoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("photoOverlay")
    nullableBooleanAdapter.toJson(writer, value_.photoOverlay)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("providerId")
    nullableStringAdapter.toJson(writer, value_.providerId)
    writer.name("providerShortName")
    nullableStringAdapter.toJson(writer, value_.providerShortName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("houseRules")
    nullableHouseRulesAdapter.toJson(writer, value_.houseRules)
    writer.name("checkinCheckout")
    nullableCheckinCheckoutAdapter.toJson(writer, value_.checkinCheckout)
    writer.name("reviewCount")
    nullableIntAdapter.toJson(writer, value_.reviewCount)
    writer.name("reviewScore")
    nullableIntAdapter.toJson(writer, value_.reviewScore)
    writer.name("location")
    nullableLocationEntityAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
