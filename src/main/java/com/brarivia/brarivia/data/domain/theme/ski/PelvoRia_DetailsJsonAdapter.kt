/*
 * Converts PelvoRia's Details object to and from a JSON object by handing each of its six
 * properties to an adapter for that property's type, all resolved once from the Moshi instance
 * given to the constructor. Reading accepts the keys in any order and keeps each decoded value in
 * a local. Details is built only after endObject, so a missing key is detected only once the whole
 * object has been read. Location, altitude, slopes, quality and facilities are required,
 * friendliness is optional, and writing emits all six keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelvoRia_DetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PelvoRia.Details>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson use
     * those positions, so inserting a name in the middle would shift every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "location",
            "altitude",
            "slopes",
            "quality",
            "facilities",
            "friendliness",
        )

    /**
     * Each property adapter is looked up once here and reused for every read and write, so the
     * Moshi instance must already be able to supply the nested types.
     */
    private val locationAdapter: JsonAdapter<PelvoRia.Details.Location> =
        moshi.adapter(PelvoRia.Details.Location::class.java, emptySet(), "location")

    /**
     * Altitude is a type on PelvoRia itself, not under Details, so it is resolved from the shared
     * Moshi instance like the nested types.
     */
    private val altitudeAdapter: JsonAdapter<PelvoRia.Details.Altitude> =
        moshi.adapter(PelvoRia.Details.Altitude::class.java, emptySet(), "altitude")

    private val slopesAdapter: JsonAdapter<PelvoRia.Details.Slopes> =
        moshi.adapter(PelvoRia.Details.Slopes::class.java, emptySet(), "slopes")

    private val qualityAdapter: JsonAdapter<PelvoRia.Details.Quality> =
        moshi.adapter(PelvoRia.Details.Quality::class.java, emptySet(), "quality")

    private val facilitiesAdapter: JsonAdapter<PelvoRia.Details.Facilities> =
        moshi.adapter(PelvoRia.Details.Facilities::class.java, emptySet(), "facilities")

    private val nullableFriendlinessAdapter: JsonAdapter<PelvoRia.Details.Friendliness?> =
        moshi.adapter(PelvoRia.Details.Friendliness::class.java, emptySet(), "friendliness")

    override fun toString(): String = "GeneratedJsonAdapter(PelvoRia.Details)"

    override fun fromJson(reader: JsonReader): PelvoRia.Details {
        // Locals start as null, so after the loop a null means the key never appeared. A repeated
        // key overwrites the earlier value, so the last one wins.
        var location: PelvoRia.Details.Location? = null
        var altitude: PelvoRia.Details.Altitude? = null
        var slopes: PelvoRia.Details.Slopes? = null
        var quality: PelvoRia.Details.Quality? = null
        var facilities: PelvoRia.Details.Facilities? = null
        var friendliness: PelvoRia.Details.Friendliness? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here, in the middle of
                // reading, through Util.unexpectedNull; a key that is simply absent fails later
                // through Util.missingProperty.
                0 -> location =
                    locationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                1 -> altitude =
                    altitudeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("altitude", "altitude", reader)
                2 -> slopes =
                    slopesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slopes", "slopes", reader)
                3 -> quality =
                    qualityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quality", "quality", reader)
                4 -> facilities =
                    facilitiesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facilities", "facilities", reader)
                // Not checked, so an explicit null and an absent key both give a null
                // friendliness.
                5 -> friendliness = nullableFriendlinessAdapter.fromJson(reader)
                -1 -> {
                    // For a name not in options, both the name and its whole value, nested content
                    // included, are skipped so the reader lands on the next key; {"rating":5}
                    // alongside the real keys is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in this order, so an object lacking both slopes and
        // quality reports slopes.
        return PelvoRia.Details(
            location = location ?: throw Util.missingProperty("location", "location", reader),
            altitude = altitude ?: throw Util.missingProperty("altitude", "altitude", reader),
            slopes = slopes ?: throw Util.missingProperty("slopes", "slopes", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            facilities = facilities ?: throw Util.missingProperty("facilities", "facilities", reader),
            friendliness = friendliness,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PelvoRia.Details?,
    ) {
        // A null top-level value is rejected; writing null needs nullSafe() wrapped around this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("altitude")
        altitudeAdapter.toJson(writer, value.altitude)
        writer.name("slopes")
        slopesAdapter.toJson(writer, value.slopes)
        writer.name("quality")
        qualityAdapter.toJson(writer, value.quality)
        writer.name("facilities")
        facilitiesAdapter.toJson(writer, value.facilities)
        // friendliness is named even when null; whether that null is written as JSON null or the
        // key is dropped depends on the writer's serializeNulls setting.
        writer.name("friendliness")
        nullableFriendlinessAdapter.toJson(writer, value.friendliness)
        writer.endObject()
    }
}
