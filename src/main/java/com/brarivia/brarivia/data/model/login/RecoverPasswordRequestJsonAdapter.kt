/*
 * Converts RecoverPasswordRequest to and from a JSON object with a single email field. fromJson
 * skips every other name and requires email to be present and not null. toJson writes only that
 * field.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecoverPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecoverPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun toString(): String = "GeneratedJsonAdapter(RecoverPasswordRequest)"

    override fun fromJson(reader: JsonReader): RecoverPasswordRequest {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If email appears twice, the later value wins, because each match overwrites
                    // the local.
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so {} or {"other":1} fails with missingProperty for
        // email.
        return RecoverPasswordRequest(email = email ?: throw missingProperty("email", "email", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RecoverPasswordRequest?) {
        // A null request is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
