/*
 * Reads and writes Offer.Dates as a JSON object with from and to keys. Each value goes through the
 * Date adapter that the given Moshi instance resolves, so the date text format depends on how that
 * Moshi is configured, not on this class.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.Offer.Dates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

internal class Offer_DatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from",
            "to")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
			emptySet(), "from")

    /**
     * 33 = 21 prefix characters + 11 for Offer.Dates + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("Offer.Dates").append(')')
	}

    override fun fromJson(reader: JsonReader): Dates {
        var from: Date? = null
        var to: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Nothing here relates from to to: either one may be missing or null, or may come
            // after the other. When a key is repeated, its last occurrence wins.
            when (reader.selectName(options)) {
          0 -> from = nullableDateAdapter.fromJson(reader)
                1 -> to = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Dates(
            from = from,
            to = to,
        )
    }

    override fun toJson(writer: JsonWriter, value: Dates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // The names are always written as from and then to; whether a null value shows up depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("from")
        nullableDateAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableDateAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
