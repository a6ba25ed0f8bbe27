/*
 * Converts NearbyRegion objects to and from JSON with Moshi. Fields can be read in any order, but
 * they are always written in a fixed order. Each field type uses an adapter taken from the Moshi
 * instance at construction, and the nested distance object goes to the adapter for
 * NearbyRegion.Distance. Reading stores each field in a nullable local and builds the object only
 * after the whole JSON object is consumed. A field that is missing or explicitly null therefore
 * throws an exception instead of taking a default.
 */
package com.brarivia.brarivia.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NearbyRegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NearbyRegion>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 4 must stay in the
     * same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "countOfOffers", "imageUrl", "distance")
    /**
     * One Int adapter serves both id and countOfOffers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val distanceAdapter: JsonAdapter<NearbyRegion.Distance> =
            moshi.adapter(NearbyRegion.Distance::class.java, emptySet(), "distance")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("NearbyRegion").append(')') }

    override fun fromJson(reader: JsonReader): NearbyRegion {
        var id: Int? = null
        var name: String? = null
        var countOfOffers: Int? = null
        var imageUrl: String? = null
        var distance: NearbyRegion.Distance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; for example, in
            // {"id":1,"extra":true} the extra key and its value are skipped and reading continues.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> countOfOffers = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("countOfOffers", "countOfOffers", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)
                4 -> distance = distanceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("distance", "distance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here was absent from the JSON, so construction throws rather than
        // inventing a value.
        return NearbyRegion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            countOfOffers = countOfOffers ?: throw
            Util.missingProperty("countOfOffers", "countOfOffers", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NearbyRegion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, however they were ordered when read.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("countOfOffers")
        intAdapter.toJson(writer, value_.countOfOffers)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("distance")
        distanceAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
