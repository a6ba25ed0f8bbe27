/*
 * Converts Theme.Region to and from JSON objects with keys id, name and query. id and name may be
 * null or absent, while query is required and goes through Moshi's SearchQuery adapter. Reading
 * collects values into locals and builds the Region after the object closes, and writing emits the
 * three keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.theme

import com.brarivia.brarivia.model.SearchQuery
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Theme_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<Theme.Region>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "query")

    /**
     * The boxed Integer type lets a JSON null map to a null id, where an adapter for a primitive
     * int would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val searchQueryAdapter: JsonAdapter<SearchQuery> = moshi.adapter(
        SearchQuery::class.java,
        emptySet(),
        "query"
    )

    /**
     * 34 is the result length: 21 for the prefix, 12 for Theme.Region and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Theme.Region").append(')')
    }

    override fun fromJson(reader: JsonReader): Theme.Region {
        var id: Int? = null
        var name: String? = null
        var query: SearchQuery? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A null query fails at once; an absent query fails later, when the Region is
                // built below.
                2 -> query =
                    searchQueryAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "query",
                        "query",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id or name stays null, which matches the Region constructor's nullable
        // parameters.
        return Theme.Region(
            id = id,
            name = name,
            query = query ?: throw missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Theme.Region?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("query")
        searchQueryAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
}
