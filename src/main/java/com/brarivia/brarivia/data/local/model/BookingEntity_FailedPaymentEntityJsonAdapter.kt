/*
 * Converts BookingEntity.FailedPaymentEntity to and from a JSON object with "url" and "expiresAt"
 * string entries. Both keys go through one shared string adapter, and "expiresAt" is kept as text
 * without being parsed into a time. Unknown keys are skipped on read, and the writer always emits
 * url before expiresAt.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingEntity_FailedPaymentEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.FailedPaymentEntity>() {
    /**
     * selectName returns 0 for "url" and 1 for "expiresAt", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "expiresAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(")
            append("BookingEntity.FailedPaymentEntity")
            append(')')
        }

    /**
     * An empty object {} gives an entity with both fields null, while input that is not an object
     * fails in beginObject.
     */
    override fun fromJson(reader: JsonReader): BookingEntity.FailedPaymentEntity {
        var url: String? = null
        var expiresAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> expiresAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.FailedPaymentEntity(
            url = url,
            expiresAt = expiresAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.FailedPaymentEntity?) {
        // Null input is rejected, and the nullSafe wrapper is what writes a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("expiresAt")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
