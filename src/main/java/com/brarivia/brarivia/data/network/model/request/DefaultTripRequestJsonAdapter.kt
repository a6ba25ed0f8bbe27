/*
 * Converts DefaultTripRequest to and from a JSON object with two required string fields, using one
 * shared Moshi string adapter. Reading matches keys by index, skips unknown keys and builds the
 * object only after the closing brace. Writing emits offerId, then groupId.
 */
package com.brarivia.brarivia.data.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * JSON adapter for DefaultTripRequest.
 */
class DefaultTripRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultTripRequest>() {
    /**
     * Index 0 is offerId and index 1 is groupId, and the branches in fromJson depend on this
     * order.
     */
    private val options = JsonReader.Options.of("offerId", "groupId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "offerId")

    override fun toString() = "GeneratedJsonAdapter(${"DefaultTripRequest"})"

    override fun fromJson(reader: JsonReader): DefaultTripRequest? {
        var offerId: String? = null
        var groupId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a key that never appears fails later as
                // a missing property.
                0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "offerId", reader)
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DefaultTripRequest(
            offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DefaultTripRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }
}
