/*
 * Reads and writes a JSON object whose keys are ISO dates and whose values are integers, as
 * Map<LocalDate, Int>.
 */
package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateIntMapAdapter : JsonAdapter<Map<LocalDate, Int>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Map<LocalDate, Int> {
        val map = mutableMapOf<LocalDate, Int>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not an ISO date makes parse throw, and the whole read fails.
            val key = LocalDate.parse(reader.nextName())
            val value = reader.nextInt()
            // If a date key repeats, the later value replaces the earlier one.
            map[key] = value
        }
        reader.endObject()
        return map
    }

    @ToJson
    override fun toJson(writer: JsonWriter, localDateIntMap: Map<LocalDate, Int>?) {
        writer.beginObject()
        // A null map is still written as an empty object {}.
        localDateIntMap?.forEach { (key, value) ->
            writer.name(key.toString())
            // Widened to Long because JsonWriter.value writes whole numbers as long.
            writer.value(value.toLong())
        }
        writer.endObject()
    }
}
