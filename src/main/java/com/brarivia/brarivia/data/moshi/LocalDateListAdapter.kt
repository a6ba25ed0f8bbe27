/*
 * Maps a JSON array of ISO date strings to List<LocalDate> and back, keeping the array order in
 * both directions.
 */
package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

class LocalDateListAdapter : JsonAdapter<List<LocalDate>>() {

    @FromJson
    override fun fromJson(reader: JsonReader): List<LocalDate> {
        val list = mutableListOf<LocalDate>()
        reader.beginArray()
        while (reader.hasNext()) {
            // A null entry, or any text that is not an ISO date, throws and fails the whole list.
            list.add(LocalDate.parse(reader.nextString()))
        }
        reader.endArray()
        return list
    }

    @ToJson
    override fun toJson(writer: JsonWriter, localDates: List<LocalDate>?) {
        writer.beginArray()
        // A null list is written as an empty array [].
        localDates?.forEach { date ->
            writer.value(date.toString())
        }
        writer.endArray()
    }
}
