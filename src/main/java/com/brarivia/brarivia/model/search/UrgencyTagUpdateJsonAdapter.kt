/*
 * Converts UrgencyTagUpdate objects to and from JSON objects with the keys offerId, tags and
 * activeTags, passing each field to a Moshi adapter built once from the supplied Moshi instance.
 * fromJson reads the keys in any order by matching them against a prebuilt options table, skips
 * unknown keys, and builds the object only after the JSON object closes. toJson writes all three
 * keys in a fixed order. Only tags is required: reading fails if tags is null or absent.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UrgencyTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UrgencyTagUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrgencyTagUpdate>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "offerId",
            "tags",
            "activeTags",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "offerId",
        )

    /**
     * This is the only adapter whose result fromJson checks for null, because tags is required.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "tags",
        )

    private val nullableListOfUrgencyTagAdapter: JsonAdapter<List<UrgencyTag>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UrgencyTag::class.java,
            ),
            emptySet(),
            "activeTags",
        )

    override fun fromJson(reader: JsonReader): UrgencyTagUpdate =
        reader.run {
            beginObject()
            // Every local starts as null, so a key that is absent from the JSON stays null; for
            // tags this later raises a missing-property error.
            var offerId: String? = null
            var tags: List<String>? = null
            var activeTags: List<UrgencyTag>? = null

            while (hasNext()) {
                // selectName returns -1 for a name that is not in options, so
                // {"offerId":"a","extra":1} gives 0 and then -1. A repeated key overwrites the
                // earlier value.
                when (selectName(options)) {
                    0 -> {
                        offerId = nullableStringAdapter.fromJson(this)
                    }

                    1 -> {
                        // An explicit JSON null for tags throws here through unexpectedNull,
                        // before the object is built.
                        tags =
                            listOfNullableStringAdapter.fromJson(this)
                                ?: throw Util.unexpectedNull(
                                    "tags",
                                    "tags",
                                    this,
                                )
                    }

                    2 -> {
                        activeTags = nullableListOfUrgencyTagAdapter.fromJson(this)
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // This runs only after the loop has consumed every name and value, so the reader is at
            // the closing brace.
            endObject()
            UrgencyTagUpdate(
                offerId = offerId,
                tags =
                    tags ?: throw Util.missingProperty(
                        "tags",
                        "tags",
                        this,
                    ),
                activeTags = activeTags,
            )
        }

    override fun toJson(
        writer: JsonWriter,
        value: UrgencyTagUpdate?,
    ) {
        // A null top-level value is rejected, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // All three keys are written on every call, in this order, whatever the field values
            // are.
            beginObject()
            name("offerId")
            nullableStringAdapter.toJson(writer, value.offerId)
            name("tags")
            listOfNullableStringAdapter.toJson(writer, value.tags)
            name("activeTags")
            nullableListOfUrgencyTagAdapter.toJson(writer, value.activeTags)
            endObject()
        }
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("UrgencyTagUpdate").append(')')
        }
}
