/*
 * Reads and writes UserIdDto as a one-field JSON object and skips any other names on input.
 * fromJson collects uuid while scanning the object and throws if uuid is missing or null. toJson
 * refuses a null value and writes only uuid.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserIdDto"})"

    override fun fromJson(reader: JsonReader): UserIdDto {
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only known name, and a JSON null for uuid throws here.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra names are consumed and ignored, so objects that carry more fields
                    // still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A uuid absent from the object throws missingProperty once the loop ends.
        return UserIdDto(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserIdDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
