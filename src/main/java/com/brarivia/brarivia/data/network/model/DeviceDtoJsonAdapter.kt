/*
 * Converts DeviceDto to and from a JSON object with Moshi, and one String adapter serves all seven
 * fields. fromJson reads names in any order into nullable locals. It builds the DTO only after the
 * object is closed, so an explicit null fails at once while an absent field fails at the end.
 * toJson writes the fields back in a fixed order under the same names.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDto>() {

    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for "token"
     * through 6 for "locale", and -1 for any other name.
     */
    private val options = JsonReader.Options.of("token", "name", "platform", "appId", "appVersion", "domainId", "locale")

    /**
     * Every field in both directions goes through this one String adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): DeviceDto {
        var token: String? = null
        var name: String? = null
        var platform: String? = null
        var appId: String? = null
        var appVersion: String? = null
        var domainId: String? = null
        var locale: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of leaving the local null. If a name appears
                // twice, the later value overwrites the earlier one.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                3 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                4 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                5 -> domainId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainId", "domainId", reader)
                6 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Any field never seen is still null and throws a missing-property error here. For
        // example, an object holding only "token" fails on "name".
        return DeviceDto(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            domainId = domainId ?: throw Util.missingProperty("domainId", "domainId", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceDto?) {
        // Null input is refused, so callers that need a JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value_.token)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("platform"); stringAdapter.toJson(writer, value_.platform)
        writer.name("appId"); stringAdapter.toJson(writer, value_.appId)
        writer.name("appVersion"); stringAdapter.toJson(writer, value_.appVersion)
        writer.name("domainId"); stringAdapter.toJson(writer, value_.domainId)
        writer.name("locale"); stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceDto)"
}
