/*
 * Converts Offer.Provider to and from a JSON object of four optional string keys and a nested
 * statistics object. Strings pass through one shared nullable String delegate, while statistics
 * goes to whatever adapter Moshi supplies for Offer.ProviderStatistics. That nested object is
 * therefore read and written within the same reader and writer pass. Unknown keys are skipped and
 * missing keys stay null.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Offer_ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Provider>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logoUrl", "legalName", "shortName",
        "statistics")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")
    /**
     * Looked up once at construction. The nested value is parsed entirely by this delegate before
     * the loop moves to the next key.
     */
    private val nullableProviderStatisticsAdapter: JsonAdapter<Offer.ProviderStatistics?> =
        moshi.adapter(Offer.ProviderStatistics::class.java, emptySet(), "statistics")
    override fun toString(): String {
        // Capacity 36: 21 prefix characters, 14 for the type name and 1 bracket.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("Offer.Provider").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Offer.Provider {
        reader.beginObject()
        var id: String? = null
        var logoUrl: String? = null
        var legalName: String? = null
        var shortName: String? = null
        var statistics: Offer.ProviderStatistics? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // skipValue drops the whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> logoUrl = this.nullableStringAdapter.fromJson(reader)
                2 -> legalName = this.nullableStringAdapter.fromJson(reader)
                3 -> shortName = this.nullableStringAdapter.fromJson(reader)
                4 -> statistics = this.nullableProviderStatisticsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer.Provider(
            id = id,
            logoUrl = logoUrl,
            legalName = legalName,
            shortName = shortName,
            statistics = statistics
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Provider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("logoUrl")
        this.nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("legalName")
        this.nullableStringAdapter.toJson(writer, value_.legalName)
        writer.name("shortName")
        this.nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("statistics")
        // Delegating here writes the nested object in place under the statistics name.
        this.nullableProviderStatisticsAdapter.toJson(writer, value_.statistics)
        writer.endObject()
    }
}
