/*
 * Converts provider details to and from a JSON object with Moshi. The details hold six string
 * fields, and all of them may be null. One string adapter reads and writes every field. fromJson
 * matches keys by their position in the name table, skips unknown keys together with their values,
 * and leaves any missing key null. toJson writes all six keys in table order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingDto_ProviderDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDto.ProviderDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logoUrl", "legalName",
            "shortName", "email", "phoneNumber")

    /**
     * A single nullable string adapter is shared by all six fields; "id" is only the field name
     * passed to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BookingDto.ProviderDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto.ProviderDetails {
        var id: String? = null
        var logoUrl: String? = null
        var legalName: String? = null
        var shortName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in the options table, from 0 for "id"
            // to 5 for "phoneNumber".
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> logoUrl = nullableStringAdapter.fromJson(reader)
                2 -> legalName = nullableStringAdapter.fromJson(reader)
                3 -> shortName = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName leaves an unmatched name
                    // unconsumed; the value is skipped next, whatever its type.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} gives details with all six fields null.
        return BookingDto.ProviderDetails(
                id = id,
                logoUrl = logoUrl,
                legalName = legalName,
                shortName = shortName,
                email = email,
                phoneNumber = phoneNumber
        )
    }

    /**
     * A null argument throws instead of producing JSON null; the nullSafe wrapper is the way to
     * write a null value.
     */
    override fun toJson(writer: JsonWriter, details: BookingDto.ProviderDetails?) {
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, details.id)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, details.logoUrl)
        writer.name("legalName")
        nullableStringAdapter.toJson(writer, details.legalName)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, details.shortName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, details.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, details.phoneNumber)
        // Closing the object must come after the last name and value pair, or the writer is left
        // inside an unfinished object.
        writer.endObject()
    }
}
