/*
 * Converts TripRegion values to and from JSON objects with Moshi. fromJson walks the object's keys
 * and matches each one by index against options. It hands each value to the shared Int or String
 * adapter. It builds a TripRegion only when all four keys were seen with non-null values. toJson
 * writes the same four keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TripRegionJsonAdapter(moshi: Moshi) : JsonAdapter<TripRegion>() {

    /**
     * selectName returns a key's index in this list, so the order here must match branches 0 to 3
     * in fromJson; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "keyPhotoUri", "availableApartmentCount"
    )

    /**
     * One Int adapter serves both id and availableApartmentCount, and one String adapter serves
     * name and keyPhotoUri; the last argument is only the property name used in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TripRegion").append(')')
    }

    override fun fromJson(reader: JsonReader): TripRegion {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var keyPhotoUri: String? = null
        var availableApartmentCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys fails at once with a JsonDataException
                // naming that key, instead of leaving the local variable null.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> keyPhotoUri = stringAdapter.fromJson(reader) ?: throw unexpectedNull("keyPhotoUri", "keyPhotoUri", reader)
                3 -> availableApartmentCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("availableApartmentCount", "availableApartmentCount", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and raises missingProperty; for example
        // {"id":1,"name":"x","keyPhotoUri":"u"} fails on availableApartmentCount.
        return TripRegion(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            keyPhotoUri = keyPhotoUri ?: throw missingProperty("keyPhotoUri", "keyPhotoUri", reader),
            availableApartmentCount = availableApartmentCount ?: throw missingProperty("availableApartmentCount", "availableApartmentCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TripRegion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written before its value, in the same order as options.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("keyPhotoUri")
        stringAdapter.toJson(writer, value.keyPhotoUri)
        writer.name("availableApartmentCount")
        intAdapter.toJson(writer, value.availableApartmentCount)
        writer.endObject()
    }
}
