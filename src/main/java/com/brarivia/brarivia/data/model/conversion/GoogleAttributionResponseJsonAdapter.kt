package com.brarivia.brarivia.data.model.conversion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GoogleAttributionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoogleAttributionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brarivia")

    private val nullableBrariviaAdapter: JsonAdapter<GoogleAttributionResponse.Brarivia?> =
        moshi.adapter(
            GoogleAttributionResponse.Brarivia::class.java,
            emptySet(),
            "brarivia",
        )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("GoogleAttributionResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleAttributionResponse {
        var brarivia: GoogleAttributionResponse.Brarivia? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "brarivia" key overwrites the earlier value; only the last one is kept.
                0 -> brarivia = nullableBrariviaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and an explicit null both yield brarivia = null.
        return GoogleAttributionResponse(brarivia = brarivia)
    }

    override fun toJson(writer: JsonWriter, value: GoogleAttributionResponse?) {
        if (value == null) {
            // This adapter never writes JSON null itself; callers wanting that must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, as null when brarivia is null.
        writer.name("brarivia")
        nullableBrariviaAdapter.toJson(writer, value.brarivia)
        writer.endObject()
    }
}
