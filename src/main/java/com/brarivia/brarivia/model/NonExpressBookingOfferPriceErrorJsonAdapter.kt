/*
 * Converts NonExpressBookingOfferPriceError to and from JSON for Moshi. Both directions use the
 * single key "text" and pass its value to a nullable String adapter obtained from Moshi at
 * construction.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NonExpressBookingOfferPriceErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<NonExpressBookingOfferPriceError>() {

    /**
     * selectName returns index 0 for the "text" key in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        return StringBuilder(54).append("GeneratedJsonAdapter(")
            .append("NonExpressBookingOfferPriceError").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): NonExpressBookingOfferPriceError {
        reader.beginObject()
        // Stays null when the object has no "text" key.
        var text: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, so extra fields are
            // ignored. A repeated "text" key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        return NonExpressBookingOfferPriceError(text)
    }

    override fun toJson(writer: JsonWriter, value: NonExpressBookingOfferPriceError?) {
        // A null value throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("text")
            nullableStringAdapter.toJson(writer, value.text)
            writer.endObject()
        }
    }
}
