/*
 * Converts FreeCancellation to and from a JSON object with the keys untilDate and
 * daysBeforeArrival. Each value is handled by an adapter obtained from the given Moshi instance.
 * Reading matches keys through the options table, so the table's index order must match the when
 * branches. Unknown keys are skipped and missing keys leave their value null. Writing emits both
 * keys, even when their values are null.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class FreeCancellationJsonAdapter(moshi: Moshi) : JsonAdapter<FreeCancellation>() {
    /**
     * selectName returns 0 for untilDate, 1 for daysBeforeArrival, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("untilDate", "daysBeforeArrival")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
                                                                        "untilDate")

    /**
     * javaObjectType asks for the boxed Integer adapter so that the adapter can return null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "daysBeforeArrival")

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("FreeCancellation").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FreeCancellation {
        var untilDate: Date? = null
        var daysBeforeArrival: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> untilDate = nullableDateAdapter.fromJson(reader)
                1 -> daysBeforeArrival = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped so that the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreeCancellation(
                untilDate,
                daysBeforeArrival)
    }

    override fun toJson(writer: JsonWriter, value_: FreeCancellation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("untilDate")
        nullableDateAdapter.toJson(writer, value_.untilDate)
        writer.name("daysBeforeArrival")
        nullableIntAdapter.toJson(writer, value_.daysBeforeArrival)
        writer.endObject()
    }
}
