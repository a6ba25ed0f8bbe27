/*
 * Converts TripRegionDto to and from JSON objects using one adapter per value type, each taken
 * from the Moshi instance at construction. fromJson walks the object's names and matches each one
 * against a fixed option list. It collects the values into locals and builds the object only after
 * the closing brace is consumed. toJson writes all four fields in a fixed order.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TripRegionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TripRegionDto>() {
    /**
     * selectName returns these names as indexes 0 to 3, in this order. Reordering the list would
     * shift every branch of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "keyPhotoUri",
            "availableApartmentCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "keyPhotoUri")

    /**
     * Uses the boxed Integer type, so a JSON null is accepted and kept as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "availableApartmentCount")

    override fun toString(): String = "GeneratedJsonAdapter(${"TripRegionDto"})"

    override fun fromJson(reader: JsonReader): TripRegionDto {
        // Every local starts as null, so null after the loop means the name never appeared. The
        // required fields are checked against that.
        var id: Int? = null
        var name: String? = null
        var keyPhotoUri: String? = null
        var availableApartmentCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index into options of a known name, or -1 for any other name.
            when (reader.selectName(options)) {
                // An id that is present but null fails here. An id that is missing fails after the
                // loop instead.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // A nullable field given JSON null stays null, exactly as if its name were absent.
                2 -> keyPhotoUri = nullableStringAdapter.fromJson(reader)
                3 -> availableApartmentCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name. Otherwise the next hasNext
                    // and selectName would meet the value where a name should be.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader resumes after this object.
        reader.endObject()

        // Example: {"name":"X"} with no id ends here with missingProperty for id, even though name
        // was read.
        return TripRegionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            keyPhotoUri = keyPhotoUri,
            availableApartmentCount = availableApartmentCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripRegionDto?) {
        // Refuses null instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every field, including null ones, in the same order as options.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("keyPhotoUri")
        nullableStringAdapter.toJson(writer, value_.keyPhotoUri)
        writer.name("availableApartmentCount")
        nullableIntAdapter.toJson(writer, value_.availableApartmentCount)
        writer.endObject()
    }
}
