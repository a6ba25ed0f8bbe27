/*
 * Converts a SearchResult to and from a JSON object with the keys metaData and offers, handing
 * each value to a nested Moshi adapter that is looked up once in the constructor. fromJson reads
 * the keys in whatever order they arrive and keeps the last value for a repeated key. It skips
 * keys it does not know and builds the result only after the closing brace, so a missing key
 * leaves its property null. toJson writes both names every time, in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
    /**
     * selectName returns the position of the matched name in these options, so the when branches
     * in fromJson must keep this order: 0 is metaData and 1 is offers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metaData", "offers")
    private val nullableMetadataAdapter: JsonAdapter<SearchResult.Metadata?> =
            moshi.adapter(SearchResult.Metadata::class.java, emptySet(), "metaData")
    /**
     * A List<Offer> cannot be named as a plain class, so the parameterized type is built here for
     * the lookup; "offers" is only a label for error messages.
     */
    private val nullableListOfOfferAdapter: JsonAdapter<List<Offer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
                    emptySet(), "offers")

    /**
     * The capacity of 34 is the exact length of the text: 21 for the prefix, 12 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        val s = StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("SearchResult").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): SearchResult? {
        reader.beginObject()
        var metaData: SearchResult.Metadata? = null
        var offers: List<Offer>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metaData = nullableMetadataAdapter.fromJson(reader)
                1 -> offers = nullableListOfOfferAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResult(
            metaData = metaData,
            offers = offers
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        // Null input is rejected here rather than written; callers that need null must wrap the
        // adapter as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metaData")
        nullableMetadataAdapter.toJson(writer, value.metaData)
        writer.name("offers")
        nullableListOfOfferAdapter.toJson(writer, value.offers)
        writer.endObject()
    }
}
