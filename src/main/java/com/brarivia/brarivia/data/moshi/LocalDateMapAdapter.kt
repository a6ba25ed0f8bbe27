/*
 * Converts a JSON object whose keys and values are both ISO date strings into Map<LocalDate,
 * LocalDate>, and writes it back in the same shape.
 */
package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateMapAdapter : JsonAdapter<Map<LocalDate, LocalDate>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Map<LocalDate, LocalDate> {
        val map = mutableMapOf<LocalDate, LocalDate>()
        reader.beginObject()
        while (reader.hasNext()) {
            // The key and the value are each parsed strictly, and a failure in either aborts the
            // read.
            val key = LocalDate.parse(reader.nextName())
            val value = LocalDate.parse(reader.nextString())
            // If a key repeats, the last value read wins.
            map[key] = value
        }
        reader.endObject()
        return map
    }

    @ToJson
    override fun toJson(writer: JsonWriter, localDateMap: Map<LocalDate, LocalDate>?) {
        writer.beginObject()
        // A null map is written as {}. toString gives the same ISO form that parse reads back.
        localDateMap?.forEach { (key, value) ->
            writer.name(key.toString())
            writer.value(value.toString())
        }
        writer.endObject()
    }
}
