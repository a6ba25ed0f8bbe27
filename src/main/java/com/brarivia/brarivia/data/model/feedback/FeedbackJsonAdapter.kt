/*
 * Converts Feedback to and from a JSON object with the fields text, email, os and userAgent.
 * fromJson reads names in any order, matches each against options by index, and collects the
 * values in locals. Text and email may be null, while os and userAgent must be present and
 * non-null. The Feedback is built only after the object ends. toJson writes the four names in a
 * fixed order.
 */
package com.brarivia.brarivia.data.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Feedback>() {
    /**
     * Index order here is what the when branches in fromJson rely on: 0 is text, 1 is email, 2 is
     * os and 3 is userAgent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "email",
        "os",
        "userAgent"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * This one adapter serves both os and userAgent, and JSON null is rejected at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "os")

    override fun toString(): String = "GeneratedJsonAdapter(Feedback)"

    override fun fromJson(reader: JsonReader): Feedback {
        var text: String? = null
        var email: String? = null
        var os: String? = null
        var userAgent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null for os fails here at once; an os key that never appears is
                    // caught later by missingProperty.
                    os = stringAdapter.fromJson(reader) ?: throw unexpectedNull("os", "os", reader)
                }
                3 -> {
                    userAgent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userAgent", "userAgent", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Index -1 means the name is not in options. Both the name and its value are
                    // skipped so that the reader stays on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared leave their local null, so {"os":"x"} gives text = null but
        // throws missingProperty for userAgent.
        return Feedback(
            text = text,
            email = email,
            os = os ?: throw missingProperty("os", "os", reader),
            userAgent = userAgent ?: throw missingProperty("userAgent", "userAgent", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Feedback?
    ) {
        // A null Feedback is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
