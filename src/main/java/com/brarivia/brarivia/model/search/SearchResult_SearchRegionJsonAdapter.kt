/*
 * Converts SearchResult.SearchRegion to and from JSON with the keys id, name, bookedPercentage,
 * marketingCampaignId and tags, and all five are optional. Three of them are integers and share
 * one boxed int adapter. tags is read as a list of UrgencyTag through an adapter built for that
 * parameterized type. As in the other adapters here, fromJson tolerates unknown and missing keys
 * and builds the object after the closing brace. toJson writes every name in option order.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UrgencyTag
import com.brarivia.brarivia.model.search.SearchResult.SearchRegion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResult_SearchRegionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRegion>() {
    /**
     * Option positions are the when branches in fromJson: 0 is id, 1 is name, 2 is
     * bookedPercentage, 3 is marketingCampaignId and 4 is tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "bookedPercentage", "marketingCampaignId", "tags")
    /**
     * One adapter serves id, bookedPercentage and marketingCampaignId; "id" is only its label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The list type is built at runtime because List<UrgencyTag> has no class literal of its own;
     * each element is read by whatever adapter Moshi holds for UrgencyTag.
     */
    private val nullableListOfUrgencyTagAdapter: JsonAdapter<List<UrgencyTag>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UrgencyTag::class.java),
                    emptySet(), "tags")

    override fun toString(): String {
        // 47 is 21 for the prefix, 25 for "SearchResult.SearchRegion" and 1 for the parenthesis.
        val s = StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("SearchResult.SearchRegion").append(')').toString()
        return s
    }

    override fun fromJson(reader: JsonReader): SearchRegion? {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var bookedPercentage: Int? = null
        var marketingCampaignId: Int? = null
        var tags: List<UrgencyTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The reader only decodes the values and applies no range checks. For example,
                // {"id":3,"bookedPercentage":140} yields id 3 and bookedPercentage 140, with name,
                // marketingCampaignId and tags left null.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> bookedPercentage = nullableIntAdapter.fromJson(reader)
                3 -> marketingCampaignId = nullableIntAdapter.fromJson(reader)
                4 -> tags = nullableListOfUrgencyTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchRegion(
            id = id,
            name = name,
            bookedPercentage = bookedPercentage,
            marketingCampaignId = marketingCampaignId,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchRegion?) {
        // A null region is rejected here; nullable use needs the wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("bookedPercentage")
        nullableIntAdapter.toJson(writer, value.bookedPercentage)
        writer.name("marketingCampaignId")
        nullableIntAdapter.toJson(writer, value.marketingCampaignId)
        writer.name("tags")
        nullableListOfUrgencyTagAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
