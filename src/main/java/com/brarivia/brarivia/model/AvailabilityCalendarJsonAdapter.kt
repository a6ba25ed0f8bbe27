/*
 * Converts an AvailabilityCalendar to and from a JSON object with six fields: three lists of dates
 * and three maps keyed by date. fromJson reads the fields in any order into locals, passes each
 * value to a Moshi adapter for its collection type, and builds the calendar after the object
 * closes. toJson writes the same six names in a fixed order. No field is required, and how each
 * Date is read or written depends on the Date adapter registered with the Moshi instance.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class AvailabilityCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityCalendar>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availabilities",
        "checkinDates",
        "checkoutDates",
        "firstPossibleCheckout",
        "lastPossibleCheckout",
        "minStayDays"
    )

    /**
     * This one adapter serves all three list fields; the name argument does not tie it to
     * availabilities.
     */
    private val nullableListOfDateAdapter: JsonAdapter<List<Date>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(), "availabilities")

    private val nullableMapOfDateDateAdapter: JsonAdapter<Map<Date, Date>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Date::class.java, Date::class.java),
            emptySet(), "firstPossibleCheckout")

    /**
     * The map value type is boxed Integer, since a map cannot hold primitive ints.
     */
    private val nullableMapOfDateIntAdapter: JsonAdapter<Map<Date, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Date::class.java, Int::class.javaObjectType),
            emptySet(), "minStayDays")

    override fun fromJson(reader: JsonReader): AvailabilityCalendar {
        // Each local starts null, so a field missing from the JSON stays null in the result; if a
        // name repeats, its last value wins.
        var availabilities: List<Date>? = null
        var checkinDates: List<Date>? = null
        var checkoutDates: List<Date>? = null
        var firstPossibleCheckout: Map<Date, Date>? = null
        var lastPossibleCheckout: Map<Date, Date>? = null
        var minStayDays: Map<Date, Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> availabilities = nullableListOfDateAdapter.fromJson(reader)
                1 -> checkinDates = nullableListOfDateAdapter.fromJson(reader)
                2 -> checkoutDates = nullableListOfDateAdapter.fromJson(reader)
                3 -> firstPossibleCheckout = nullableMapOfDateDateAdapter.fromJson(reader)
                4 -> lastPossibleCheckout = nullableMapOfDateDateAdapter.fromJson(reader)
                5 -> minStayDays = nullableMapOfDateIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next loop pass would
                    // read the value as if it were a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field sent as JSON null and a field left out both end up null here.
        return AvailabilityCalendar(
            availabilities = availabilities,
            checkinDates = checkinDates,
            checkoutDates = checkoutDates,
            firstPossibleCheckout = firstPossibleCheckout,
            lastPossibleCheckout = lastPossibleCheckout,
            minStayDays = minStayDays
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityCalendar?) {
        if (value_ == null) {
            // A null calendar is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field still appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("availabilities")
        nullableListOfDateAdapter.toJson(writer, value_.availabilities)
        writer.name("checkinDates")
        nullableListOfDateAdapter.toJson(writer, value_.checkinDates)
        writer.name("checkoutDates")
        nullableListOfDateAdapter.toJson(writer, value_.checkoutDates)
        writer.name("firstPossibleCheckout")
        nullableMapOfDateDateAdapter.toJson(writer, value_.firstPossibleCheckout)
        writer.name("lastPossibleCheckout")
        nullableMapOfDateDateAdapter.toJson(writer, value_.lastPossibleCheckout)
        writer.name("minStayDays")
        nullableMapOfDateIntAdapter.toJson(writer, value_.minStayDays)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of "GeneratedJsonAdapter(AvailabilityCalendar)": 21 +
     * 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AvailabilityCalendar").append(')') }

}
