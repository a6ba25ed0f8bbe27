/*
 * Converts an Availability to and from a JSON object with eight fields. Three of them,
 * apartmentId, isAvailable and offerId, must be present and not null, while the other five may be
 * absent or null. fromJson collects values into nullable locals and fails as soon as a required
 * field holds an explicit null. After the object closes, it fails if a required field never
 * appeared. toJson writes all eight names in a fixed order.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Availability>() {

  private val options: JsonReader.Options = JsonReader.Options.of("apartmentId", "totalPrice",
      "nightPrice", "days", "isAvailable", "url", "exactPrice", "offerId")

  /**
   * Int::class.java is the primitive int type and is used for the required number; the nullable
   * fields below use the boxed type, which accepts JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "apartmentId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalPrice")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "exactPrice")

  /**
   * This adapter looks up the same String type as nullableStringAdapter; only the throw in
   * fromJson makes offerId required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "offerId")

  /**
   * The capacity of 34 is the exact length of "GeneratedJsonAdapter(Availability)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Availability").append(')') }

  override fun fromJson(reader: JsonReader): Availability {
    // Even the locals for required fields are nullable, so a field that never appeared can be
    // detected after the loop.
    var apartmentId: Int? = null
    var totalPrice: Int? = null
    var nightPrice: Int? = null
    var days: Int? = null
    var isAvailable: Boolean? = null
    var url: String? = null
    var exactPrice: Boolean? = null
    var offerId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, and the error names the field and the reader's current
        // path.
        0 -> apartmentId = intAdapter.fromJson(reader) ?: throw unexpectedNull("apartmentId",
            "apartmentId", reader)
        // Optional fields take null without complaint, whether it is sent as JSON null or the
        // field is left out.
        1 -> totalPrice = nullableIntAdapter.fromJson(reader)
        2 -> nightPrice = nullableIntAdapter.fromJson(reader)
        3 -> days = nullableIntAdapter.fromJson(reader)
        4 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAvailable",
            "isAvailable", reader)
        5 -> url = nullableStringAdapter.fromJson(reader)
        6 -> exactPrice = nullableBooleanAdapter.fromJson(reader)
        7 -> offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offerId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null at this point never appeared. For example,
    // {"apartmentId":3,"isAvailable":true} passes the first two checks and then throws
    // missingProperty for offerId.
    return Availability(
        apartmentId = apartmentId ?: throw missingProperty("apartmentId", "apartmentId", reader),
        totalPrice = totalPrice,
        nightPrice = nightPrice,
        days = days,
        isAvailable = isAvailable ?: throw missingProperty("isAvailable", "isAvailable",
            reader),
        url = url,
        exactPrice = exactPrice,
        offerId = offerId ?: throw missingProperty("offerId", "offerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Availability?) {
    // A null Availability is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apartmentId")
    intAdapter.toJson(writer, value.apartmentId)
    writer.name("totalPrice")
    nullableIntAdapter.toJson(writer, value.totalPrice)
    writer.name("nightPrice")
    nullableIntAdapter.toJson(writer, value.nightPrice)
    writer.name("days")
    nullableIntAdapter.toJson(writer, value.days)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("exactPrice")
    nullableBooleanAdapter.toJson(writer, value.exactPrice)
    writer.name("offerId")
    stringAdapter.toJson(writer, value.offerId)
    writer.endObject()
  }
}
