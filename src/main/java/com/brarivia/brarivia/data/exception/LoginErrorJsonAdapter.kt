/*
 * Converts LoginError to and from a JSON object with one required string key, message. fromJson
 * skips every other key and throws a JsonDataException when message is null or missing. toJson
 * writes only that key.
 */
package com.brarivia.brarivia.data.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LoginErrorJsonAdapter(moshi: Moshi) : JsonAdapter<LoginError>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoginError").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginError {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated message key overwrites the earlier one; for example
                // {"code":3,"message":"bad"} yields LoginError("bad").
                0 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without a message, as with {}, throws missingProperty.
        return LoginError(
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
