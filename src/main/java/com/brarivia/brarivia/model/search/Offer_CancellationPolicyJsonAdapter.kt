/*
 * Converts Offer.CancellationPolicy to and from a JSON object with one freeCancellation key, and
 * hands that key's value to the FreeCancellation adapter that Moshi supplies. fromJson reads keys
 * until the object closes and then builds the policy. toJson always writes the name, and the value
 * it writes may be null.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.search.Offer.CancellationPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class Offer_CancellationPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationPolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("freeCancellation")

    private val nullableFreeCancellationAdapter: JsonAdapter<FreeCancellation?> =
     moshi.adapter(FreeCancellation::class.java, emptySet(), "freeCancellation")

    /**
     * The capacity of 46 is the exact length of the result: 21 prefix characters, 24 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
		append("GeneratedJsonAdapter(").append("Offer.CancellationPolicy").append(')')
	}

    override fun fromJson(reader: JsonReader): CancellationPolicy {
        var freeCancellation: FreeCancellation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A repeated
            // key overwrites the earlier value, and a missing key leaves the field null.
            when (reader.selectName(options)) {
          0 -> freeCancellation = nullableFreeCancellationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancellationPolicy(
            freeCancellation = freeCancellation,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CancellationPolicy?) {
        // A null policy is rejected here; to write JSON null instead, the adapter has to be
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeCancellation")
        nullableFreeCancellationAdapter.toJson(writer, value_.freeCancellation)
        writer.endObject()
    }
}
