/*
 * Converts UpdateUserRequest to and from a JSON object with the keys name, email and secret, all
 * handled by one nullable string adapter. Reading accepts any subset of those keys and skips
 * others, and writing emits all three names in a fixed order.
 */
package com.brarivia.brarivia.data.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "secret")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UpdateUserRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        var name: String? = null
        var email: String? = null
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null, so the two cannot
                // be told apart after reading.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> secret = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserRequest(
                name = name,
                email = email,
                secret = secret
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field is written as a name with a null value; whether it shows in the output
        // depends on the writer's serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("secret")
        nullableStringAdapter.toJson(writer, value_.secret)
        writer.endObject()
    }
}
