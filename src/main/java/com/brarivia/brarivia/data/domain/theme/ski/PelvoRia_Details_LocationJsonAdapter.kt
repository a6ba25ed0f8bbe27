/*
 * Reads and writes PelvoRia's Location object as {"lat":…,"lng":…}. Both coordinates are required
 * non-null doubles, and unknown keys are ignored.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelvoRia_Details_LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details.Location>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lat",
            "lng",
        )

    /**
     * Non-null Double adapter shared by lat and lng; it is declared non-null, so a JSON null has
     * to be caught by the explicit checks in fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details.Location)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details.Location {
        // Nullable locals are used only to tell during the loop whether a coordinate has been
        // seen; the built Location never receives a null.
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"lat":null} fails here at once via Util.unexpectedNull, whereas {"lat":47.1}
                // with no lng reads fine and fails only at construction via Util.missingProperty
                // for lng.
                0 -> lat =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> {
                    // Unknown keys such as an altitude inside the location object are skipped
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PelvoRia.Details.Location(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details.Location?,
    ) {
        // A null Location cannot be written directly; wrap the adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
