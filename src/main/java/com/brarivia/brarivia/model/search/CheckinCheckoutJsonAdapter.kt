/*
 * Converts CheckinCheckout to and from a JSON object with the keys checkinTimes and checkoutTimes.
 * Both keys share one list adapter, obtained once from the Moshi instance, and that adapter
 * handles each Time element. Reading collects values into locals as names arrive, in any order,
 * and builds the object only after endObject, so a missing key leaves its list null.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckinCheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckinCheckout>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkinTimes",
      "checkoutTimes")

  /**
   * One adapter serves both fields because both have the same List of Time type.
   */
  private val nullableListOfTimeAdapter: JsonAdapter<List<CheckinCheckout.Time>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckinCheckout.Time::class.java),
      emptySet(), "checkinTimes")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckinCheckout").append(')') }

  override fun fromJson(reader: JsonReader): CheckinCheckout {
    reader.beginObject()
    var checkinTimes: List<CheckinCheckout.Time>? = null
    var checkoutTimes: List<CheckinCheckout.Time>? = null
    while (reader.hasNext()) {
      // selectName gives the name's index in options, so 0 is checkinTimes and 1 is checkoutTimes;
      // a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> checkinTimes = nullableListOfTimeAdapter.fromJson(reader)
        1 -> checkoutTimes = nullableListOfTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be left on the
          // unknown value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckinCheckout(
        checkinTimes = checkinTimes,
        checkoutTimes = checkoutTimes
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckinCheckout?) {
    // A null value is rejected here; callers that need to write null wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkinTimes")
    nullableListOfTimeAdapter.toJson(writer, value.checkinTimes)
    writer.name("checkoutTimes")
    nullableListOfTimeAdapter.toJson(writer, value.checkoutTimes)
    writer.endObject()
  }
}
