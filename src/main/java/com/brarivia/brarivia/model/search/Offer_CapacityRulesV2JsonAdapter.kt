/*
 * Maps Offer.CapacityRulesV2 to and from a JSON object whose adults and kids keys each hold a
 * Guest object. One Guest adapter, fetched from Moshi once for each instance, serves both keys, so
 * any change to how Guest is parsed affects both groups in the same way.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.Offer.CapacityRulesV2
import com.brarivia.brarivia.model.search.Offer.Guest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class Offer_CapacityRulesV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CapacityRulesV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adults",
            "kids")

    private val nullableGuestAdapter: JsonAdapter<Guest?> = moshi.adapter(Guest::class.java,
            emptySet(), "adults")

    /**
     * 43 = 21 prefix characters + 21 for Offer.CapacityRulesV2 + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("Offer.CapacityRulesV2").append(')')
	}

    override fun fromJson(reader: JsonReader): CapacityRulesV2 {
        var adults: Guest? = null
        var kids: Guest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. Unknown keys are skipped along with their values, and
            // an absent key or a JSON null leaves that group null.
            when (reader.selectName(options)) {
          0 -> adults = nullableGuestAdapter.fromJson(reader)
                1 -> kids = nullableGuestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CapacityRulesV2(
            adults = adults,
            kids = kids,
        )
    }

    override fun toJson(writer: JsonWriter, value: CapacityRulesV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written in a fixed order, and a null group is passed on to the Guest
        // adapter as null.
        writer.beginObject()
        writer.name("adults")
        nullableGuestAdapter.toJson(writer, value.adults)
        writer.name("kids")
        nullableGuestAdapter.toJson(writer, value.kids)
        writer.endObject()
    }
}
