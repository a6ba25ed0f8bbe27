/*
 * Converts RegionWithCount to and from JSON objects for Moshi. fromJson walks the object's keys
 * and matches each against a fixed options table. It hands each value to a per-type adapter taken
 * from the Moshi instance at construction, and builds the object after the reader closes it.
 * toJson writes the five keys in a fixed order. id, name and level must be present and non-null,
 * while imageUrl and countOfResults may be absent or null.
 */
package com.brarivia.brarivia.data.domain.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "RedundantVisibilityModifier",
    "MagicNumber",
    "DEPRECATION",
    "MemberVisibilityCanBePrivate",
    "UnnecessaryOptInAnnotation"
)
@OptIn(kotlin.ExperimentalStdlibApi::class)
public class RegionWithCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegionWithCount>() {
    /**
     * The position of each name is the index selectName returns and fromJson branches on, so
     * reordering these names breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "level",
        "imageUrl",
        "countOfResults")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.
    java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.
    java,
        emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.
    java,
        emptySet(), "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.
    java,
    emptySet(), "imageUrl")

    /**
     * javaObjectType asks for the boxed Long, which lets this adapter yield null for
     * countOfResults, unlike the primitive type used for id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.
    javaObjectType,
        emptySet(), "countOfResults")

    override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("RegionWithCount").append(')')
            }

    override fun fromJson(reader: JsonReader): RegionWithCount {
        reader.beginObject()

        var id: Long? = null
        var name: String? = null
        var level: Int? = null
        var imageUrl: String? = null
        var countOfResults: Long? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, and skipping both its name and its value lets
            // extra payload fields be ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, while an absent key is
                // only caught after the loop by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("name", "name", reader)
                2 -> level = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("level", "level", reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> countOfResults = nullableLongAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // For example, {"id":5,"name":"X"} arrives here with level still null and throws
        // missingProperty for level.
        return RegionWithCount(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
                    imageUrl = imageUrl,
                    countOfResults = countOfResults
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionWithCount?) {
        if (value_ == null) {
            throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("countOfResults")
        nullableLongAdapter.toJson(writer, value_.countOfResults)
        writer.endObject()
    }
}
