/*
 * Converts TripUser values to and from JSON objects with Moshi. Only id is required: fromJson
 * rejects an id that is null or absent. name, email and profilePictureUrl go through a nullable
 * String adapter and stay null when they are null or absent. toJson writes the four keys in order.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TripUserJsonAdapter(moshi: Moshi) : JsonAdapter<TripUser>() {

    /**
     * Indexes here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "email", "profilePictureUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This is the same String type as stringAdapter but typed nullable, so the optional fields
     * accept JSON null without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TripUser").append(')')
    }

    override fun fromJson(reader: JsonReader): TripUser {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var profilePictureUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> profilePictureUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped; a repeated key keeps the last
                    // value read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"id":"u1"} yields TripUser("u1", null, null, null), while {"name":"A"}
        // throws missingProperty for id.
        return TripUser(
            id = id ?: throw missingProperty("id", "id", reader), name = name, email = email, profilePictureUrl = profilePictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: TripUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        // A null optional field goes through the nullable adapter, so whether its key appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("profilePictureUrl")
        nullableStringAdapter.toJson(writer, value.profilePictureUrl)
        writer.endObject()
    }
}
