/*
 * Converts AvailabilityCalendarLos to and from a JSON object whose two keys match its property
 * names. Reading matches each name against a prepared option table and hands the value to a
 * delegate adapter. Those delegates are built once from the Moshi instance in the constructor, and
 * any other name is skipped. Writing emits both keys in a fixed order through the same delegates.
 * Both delegates need the Moshi instance to handle LocalDate.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

class AvailabilityCalendarLosJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityCalendarLos>() {
  /**
   * selectName returns a position in this table, so the branches 0 and 1 in fromJson depend on
   * this name order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableDays",
      "checkinToCheckoutDates")

  private val nullableListOfLocalDateAdapter: JsonAdapter<List<LocalDate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
      "availableDays")

  private val nullableMapOfLocalDateListOfLocalDateAdapter: JsonAdapter<Map<LocalDate,
      List<LocalDate>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      LocalDate::class.java, Types.newParameterizedType(List::class.java, LocalDate::class.java)),
      emptySet(), "checkinToCheckoutDates")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AvailabilityCalendarLos").append(')') }

  public override fun fromJson(reader: JsonReader): AvailabilityCalendarLos {
    // A key missing from the input leaves its property null, and a repeated key keeps the last
    // value read.
    var `availableDays`: List<LocalDate>? = null
    var `checkinToCheckoutDates`: Map<LocalDate, List<LocalDate>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `availableDays` = nullableListOfLocalDateAdapter.fromJson(reader)
        1 -> `checkinToCheckoutDates` = nullableMapOfLocalDateListOfLocalDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailabilityCalendarLos(
        `availableDays` = `availableDays`,
        `checkinToCheckoutDates` = `checkinToCheckoutDates`
    )
  }

  /**
   * A null property still has its name written, and the writer's serializeNulls setting decides
   * whether it appears as null or is dropped.
   */
  public override fun toJson(writer: JsonWriter, value_: AvailabilityCalendarLos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableDays")
    nullableListOfLocalDateAdapter.toJson(writer, value_.availableDays)
    writer.name("checkinToCheckoutDates")
    nullableMapOfLocalDateListOfLocalDateAdapter.toJson(writer, value_.checkinToCheckoutDates)
    writer.endObject()
  }
}
