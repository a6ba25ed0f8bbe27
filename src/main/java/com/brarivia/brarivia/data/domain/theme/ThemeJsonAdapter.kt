/*
 * Converts Theme to and from JSON with Moshi, using field adapters obtained once from the Moshi
 * instance at construction. fromJson walks the object's keys, matches each against the options
 * table by position and stores the value in a local. After the object closes, it checks that id,
 * photos and regions were present before building the Theme. toJson writes all six keys in a fixed
 * order through the same field adapters, and nested Photo and Region values go through whatever
 * adapters Moshi supplies for those types.
 */
package com.brarivia.brarivia.data.domain.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [Theme].
 */
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {

    /**
     * The order of these names fixes the indexes that selectName returns, and the when branches in
     * fromJson depend on them, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "shortName",
        "id",
        "photos",
        "regions",
        "keywords"
    )

    /**
     * Shared by name and shortName; stringAdapter below serves only id, which must not be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val photoAdapter: JsonAdapter<Theme.Photo> = moshi.adapter(
        Theme.Photo::class.java,
        emptySet(),
        "photos"
    )

    private val listOfRegionAdapter: JsonAdapter<List<Theme.Region>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Theme.Region::class.java),
        emptySet(),
        "regions"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<@JvmSuppressWildcards String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "keywords"
        )

    /**
     * 27 is the exact length of the result: 21 characters of prefix, 5 for Theme and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Theme").append(')')
    }

    override fun fromJson(reader: JsonReader): Theme {
        var name: String? = null
        var shortName: String? = null
        var id: String? = null
        var photos: Theme.Photo? = null
        var regions: List<Theme.Region>? = null
        var keywords: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> shortName = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here at once, whereas an absent
                // key is reported only after the loop has finished.
                2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                3 -> photos =
                    photoAdapter.fromJson(reader) ?: throw unexpectedNull("photos", "photos", reader)
                4 -> regions = listOfRegionAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "regions",
                    "regions",
                    reader
                )
                5 -> keywords = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // name, shortName and keywords stay null when absent; only the three required fields are
        // checked.
        return Theme(
            name = name,
            shortName = shortName,
            id = id ?: throw missingProperty("id", "id", reader),
            photos = photos ?: throw missingProperty("photos", "photos", reader),
            regions = regions ?: throw missingProperty("regions", "regions", reader),
            keywords = keywords
        )
    }

    override fun toJson(writer: JsonWriter, value_: Theme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("photos")
        photoAdapter.toJson(writer, value_.photos)
        writer.name("regions")
        listOfRegionAdapter.toJson(writer, value_.regions)
        writer.name("keywords")
        nullableListOfStringAdapter.toJson(writer, value_.keywords)
        writer.endObject()
    }
}
