/*
 * Reads and writes AvailabilityCalendarV2 as a JSON object keyed by its six property names. Three
 * delegate adapters are built once in the constructor. One list adapter serves all three date
 * lists, one map adapter serves both checkout maps, and one map adapter holds the minimum stays.
 * fromJson collects each known key into a local and builds the object after the loop, skipping
 * unknown keys. toJson writes all six keys in declaration order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

class AvailabilityCalendarV2JsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityCalendarV2>() {
  /**
   * selectName returns the position of a matched name in this list, so the branches 0 to 5 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availabilities", "checkinDates",
      "checkoutDates", "firstPossibleCheckout", "lastPossibleCheckout", "minStayDays")

  /**
   * Shared by availabilities, checkinDates and checkoutDates; the field name passed here only
   * labels it in Moshi's lookup error messages.
   */
  private val nullableListOfLocalDateAdapter: JsonAdapter<List<LocalDate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
      "availabilities")

  private val nullableMapOfLocalDateLocalDateAdapter: JsonAdapter<Map<LocalDate, LocalDate>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, LocalDate::class.java,
      LocalDate::class.java), emptySet(), "firstPossibleCheckout")

  /**
   * Integer is used rather than primitive int because generic type arguments need the boxed class.
   */
  private val nullableMapOfLocalDateIntAdapter: JsonAdapter<Map<LocalDate, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, LocalDate::class.java,
      Int::class.javaObjectType), emptySet(), "minStayDays")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AvailabilityCalendarV2").append(')') }

  public override
      fun fromJson(reader: JsonReader): AvailabilityCalendarV2 {
    // A key missing from the input leaves its local null, and a key repeated in the input keeps
    // its last value.
    var `availabilities`: List<LocalDate>? = null
    var `checkinDates`: List<LocalDate>? = null
    var `checkoutDates`: List<LocalDate>? = null
    var `firstPossibleCheckout`: Map<LocalDate, LocalDate>? = null
    var `lastPossibleCheckout`: Map<LocalDate, LocalDate>? = null
    var `minStayDays`: Map<LocalDate, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `availabilities` = nullableListOfLocalDateAdapter.fromJson(reader)
        1 -> `checkinDates` = nullableListOfLocalDateAdapter.fromJson(reader)
        2 -> `checkoutDates` = nullableListOfLocalDateAdapter.fromJson(reader)
        3 -> `firstPossibleCheckout` = nullableMapOfLocalDateLocalDateAdapter.fromJson(reader)
        4 -> `lastPossibleCheckout` = nullableMapOfLocalDateLocalDateAdapter.fromJson(reader)
        5 -> `minStayDays` = nullableMapOfLocalDateIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, so that the next selectName call sees a name
          // rather than this value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, pairing with beginObject so the reader can continue with
    // whatever encloses this object.
    reader.endObject()
    return AvailabilityCalendarV2(
        `availabilities` = `availabilities`,
        `checkinDates` = `checkinDates`,
        `checkoutDates` = `checkoutDates`,
        `firstPossibleCheckout` = `firstPossibleCheckout`,
        `lastPossibleCheckout` = `lastPossibleCheckout`,
        `minStayDays` = `minStayDays`
    )
  }

  /**
   * A null property still has its name written, and the writer's serializeNulls setting decides
   * whether it appears as null or is dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: AvailabilityCalendarV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availabilities")
    nullableListOfLocalDateAdapter.toJson(writer, value_.availabilities)
    writer.name("checkinDates")
    nullableListOfLocalDateAdapter.toJson(writer, value_.checkinDates)
    writer.name("checkoutDates")
    nullableListOfLocalDateAdapter.toJson(writer, value_.checkoutDates)
    writer.name("firstPossibleCheckout")
    nullableMapOfLocalDateLocalDateAdapter.toJson(writer, value_.firstPossibleCheckout)
    writer.name("lastPossibleCheckout")
    nullableMapOfLocalDateLocalDateAdapter.toJson(writer, value_.lastPossibleCheckout)
    writer.name("minStayDays")
    nullableMapOfLocalDateIntAdapter.toJson(writer, value_.minStayDays)
    writer.endObject()
  }
}
