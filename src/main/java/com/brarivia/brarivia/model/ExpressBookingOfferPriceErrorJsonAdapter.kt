/*
 * Converts ExpressBookingOfferPriceError to and from JSON objects with the keys status, error and
 * message. All three keys share one nullable String adapter, so any of them may be missing or null
 * and the result simply holds null there. Reading accepts keys in any order and skips unknown
 * ones. Writing emits the three names in a fixed order.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpressBookingOfferPriceErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<ExpressBookingOfferPriceError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "message")

  /**
   * Shared by all three properties, even though the lookup names only status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ExpressBookingOfferPriceError").append(')')
  }

  override fun fromJson(reader: JsonReader): ExpressBookingOfferPriceError {
    var status: String? = null
    var error: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // If a key repeats, the later value overwrites the earlier one.
      0 -> status = nullableStringAdapter.fromJson(reader)
      1 -> error = nullableStringAdapter.fromJson(reader)
      2 -> message = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ExpressBookingOfferPriceError(
        status = status,
        error = error,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExpressBookingOfferPriceError?) {
    // A null root value throws; wrap with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
