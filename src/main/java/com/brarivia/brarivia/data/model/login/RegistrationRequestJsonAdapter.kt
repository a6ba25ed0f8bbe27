/*
 * Converts RegistrationRequest to and from a JSON object whose four fields are all required.
 * fromJson matches each name against options by index. It reads emailSubscription through a
 * boolean adapter and name, username and password through one shared string adapter. It throws
 * unexpectedNull as soon as any of them is JSON null. Fields that never appear are found only
 * after endObject, when the constructor arguments are checked. toJson writes the four fields in
 * the same order as options.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequest>() {
    /**
     * The index order here is what the when branches rely on: 0 is emailSubscription, 1 name, 2
     * username and 3 password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailSubscription",
        "name",
        "username",
        "password")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "emailSubscription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequest)"

    override fun fromJson(reader: JsonReader): RegistrationRequest {
        // The Boolean local starts as null so that an absent flag can be told apart from false: an
        // explicit false yields false, while leaving the key out throws missingProperty.
        var emailSubscription: Boolean? = null
        var name: String? = null
        var username: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only JSON null yields null from this adapter and reaches the throw. A JSON
                    // false is a valid value.
                    emailSubscription = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("emailSubscription", "emailSubscription", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username", "username", reader)
                }
                3 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside options are dropped together with their values, so extra
                    // server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an input with name, username and password but no emailSubscription, this throws on
        // the first argument before the others are checked.
        return RegistrationRequest(
            emailSubscription = emailSubscription ?: throw missingProperty("emailSubscription",
                "emailSubscription", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            username = username ?: throw missingProperty("username", "username", reader),
            password = password ?: throw missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
        // A null request is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailSubscription")
        booleanAdapter.toJson(writer, value_.emailSubscription)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
