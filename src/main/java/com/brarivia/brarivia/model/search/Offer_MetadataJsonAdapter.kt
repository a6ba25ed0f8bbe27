/*
 * Converts Offer.Metadata to and from a JSON object of three optional string keys: searchSource,
 * searchType and impressionType. fromJson accepts the keys in any order, keeps the last value of a
 * repeated key, drops unknown keys and then constructs Metadata. toJson writes all three keys in a
 * fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searchSource", "searchType", "impressionType")
    /**
     * One nullable string delegate reads and writes all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "searchSource")
    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("Offer.Metadata").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Offer.Metadata {
        reader.beginObject()
        // Keys absent from the input stay null here and reach the constructor as null.
        var searchSource: String? = null
        var searchType: String? = null
        var impressionType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> searchSource = this.nullableStringAdapter.fromJson(reader)
                1 -> searchType = this.nullableStringAdapter.fromJson(reader)
                2 -> impressionType = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.Metadata(
            searchSource = searchSource,
            searchType = searchType,
            impressionType = impressionType
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Metadata?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; the nullSafe wrapper
            // named in the message is needed for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still handed to the writer, which by Moshi's default omits the name
        // unless serializeNulls is on.
        writer.name("searchSource")
        this.nullableStringAdapter.toJson(writer, value_.searchSource)
        writer.name("searchType")
        this.nullableStringAdapter.toJson(writer, value_.searchType)
        writer.name("impressionType")
        this.nullableStringAdapter.toJson(writer, value_.impressionType)
        writer.endObject()
    }
}
