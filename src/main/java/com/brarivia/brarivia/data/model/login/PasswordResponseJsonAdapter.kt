/*
 * Converts PasswordResponse to and from a JSON object with body, statusCode and statusCodeValue.
 * fromJson reads names in any order, looks each up in options by index, and keeps the values in
 * locals. Body may be any JSON value, including null. statusCode and statusCodeValue must be
 * present and non-null. The object is built only after endObject, and any required field that
 * never appeared throws there. toJson writes the three fields in a fixed order.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "body",
        "statusCode",
        "statusCodeValue"
    )

    /**
     * The body keeps whatever Moshi's Object adapter builds for that JSON value, so its runtime
     * type depends on the payload; for example, a JSON number comes back as a Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")

    /**
     * Int always has a JVM primitive type, so the !! here does not throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "statusCodeValue")

    override fun toString(): String = "GeneratedJsonAdapter(PasswordResponse)"

    override fun fromJson(reader: JsonReader): PasswordResponse {
        var body: Any? = null
        var statusCode: String? = null
        var statusCodeValue: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableAnyAdapter.fromJson(reader)
                }
                1 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode", "statusCode",
                        reader)
                }
                2 -> {
                    // A JSON null for statusCodeValue throws here, before the rest of the object
                    // is read.
                    statusCodeValue = intAdapter.fromJson(reader) ?: throw unexpectedNull("statusCodeValue",
                        "statusCodeValue", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"statusCode":"OK"}, body stays null, which is allowed, but the absent
        // statusCodeValue throws missingProperty.
        return PasswordResponse(
            body = body,
            statusCode = statusCode ?: throw missingProperty("statusCode", "statusCode", reader),
            statusCodeValue = statusCodeValue ?: throw missingProperty("statusCodeValue", "statusCodeValue", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PasswordResponse?
    ) {
        // A null PasswordResponse is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        nullableAnyAdapter.toJson(writer, value_.body)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("statusCodeValue")
        intAdapter.toJson(writer, value_.statusCodeValue)
        writer.endObject()
    }
}
