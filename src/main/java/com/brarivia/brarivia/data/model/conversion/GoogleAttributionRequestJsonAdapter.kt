/*
 * Converts GoogleAttributionRequest to and from a JSON object whose seven keys must all be present
 * and non-null. fromJson reads the keys in any order into nullable locals, skipping unknown ones,
 * then checks each local once the object closes. toJson writes all seven keys in a fixed order.
 * Three shared adapters, for String, Boolean and Long, serve every field, and the String one
 * covers five of them.
 */
package com.brarivia.brarivia.data.model.conversion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GoogleAttributionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleAttributionRequest>() {
    /**
     * Positions must match the when branches in fromJson, from 0 for appEventType through 6 for
     * userAgent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appEventType", "rdid", "lat", "appVersion", "osVersion", "timestamp", "userAgent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appEventType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "lat")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GoogleAttributionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleAttributionRequest {
        reader.beginObject()
        // Each local stays null until its key is read, which is how missing keys are detected
        // after the loop; a repeated key overwrites the earlier value.
        var appEventType: String? = null
        var rdid: String? = null
        var lat: Boolean? = null
        var appVersion: String? = null
        var osVersion: String? = null
        var timestamp: Long? = null
        var userAgent: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, before the rest
                // of the object is read.
                0 -> appEventType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appEventType", "appEventType", reader)
                1 -> rdid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rdid", "rdid", reader)
                2 -> lat = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                3 -> appVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appVersion", "appVersion", reader)
                4 -> osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("osVersion", "osVersion", reader)
                5 -> timestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp", "timestamp", reader)
                6 -> userAgent = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userAgent", "userAgent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time in declaration order: if both rdid and lat are
        // absent, only rdid is named.
        return GoogleAttributionRequest(
                appEventType = appEventType ?: throw missingProperty("appEventType", "appEventType", reader),
                rdid = rdid ?: throw missingProperty("rdid", "rdid", reader),
                lat = lat ?: throw missingProperty("lat", "lat", reader),
                appVersion = appVersion ?: throw missingProperty("appVersion", "appVersion", reader),
                osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
                timestamp = timestamp ?: throw missingProperty("timestamp", "timestamp", reader),
                userAgent = userAgent ?: throw missingProperty("userAgent", "userAgent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoogleAttributionRequest?) {
        // To write a null, the caller must wrap this adapter with nullSafe(); otherwise a null
        // value fails before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever order the input had.
        writer.beginObject()
        writer.name("appEventType")
        stringAdapter.toJson(writer, value_.appEventType)
        writer.name("rdid")
        stringAdapter.toJson(writer, value_.rdid)
        writer.name("lat")
        booleanAdapter.toJson(writer, value_.lat)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.endObject()
    }
}
