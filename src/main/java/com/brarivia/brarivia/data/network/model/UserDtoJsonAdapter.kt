/*
 * Converts UserDto to and from JSON by reading names into locals and then building the object.
 * Because secret has a Kotlin default, fromJson tracks in a bit mask whether secret was read. If
 * it was, the normal constructor is called. If not, a default-argument constructor found by
 * reflection fills secret in, and that constructor is cached in a field for later calls. toJson
 * writes all six fields in the order of options.
 */
package com.brarivia.brarivia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "secret", "name",
            "email", "profilePictureUrl", "devices")

    /**
     * Shared by uuid and secret, and both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Builds a List<DeviceDto> adapter, resolving DeviceDto's own adapter through moshi. A null
     * list stays null.
     */
    private val nullableListOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDto::class.java),
            emptySet(), "devices")

    @Volatile
    private var constructorRef: Constructor<UserDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"UserDto"})"

    override fun fromJson(reader: JsonReader): UserDto {
        // A bit mask of defaulted parameters that starts with all bits set. A set bit at a
        // parameter's position means that parameter takes its default. Only bit 1, for secret, is
        // ever cleared.
        var called = -1
        var uuid: String? = null
        // Stays null until read. Unlike uuid, a missing secret is not an error after the loop.
        var secret: String? = null
        var name: String? = null
        var email: String? = null
        var profilePictureUrl: String? = null
        var devices: List<DeviceDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> {
                    secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
                            "secret", reader)
                    // Clears bit 1 (value 2), the position of secret among the constructor
                    // parameters: -1 and -3 gives -3.
                    called = called and 2.inv()

                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> profilePictureUrl = nullableStringAdapter.fromJson(reader)
                5 -> devices = nullableListOfDeviceDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means the only defaulted parameter was supplied, so no default is needed
        // and the cast of secret cannot meet null.
        if (called == -3) {
            return UserDto(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                secret = secret as String,
                name = name,
                email = email,
                profilePictureUrl = profilePictureUrl,
                devices = devices
            )
        } else {
            // Lists UserDto's six field types, then the mask int and the marker type that the
            // default-argument constructor takes.
            val localConstructor: Constructor<UserDto> = this.constructorRef ?:
                    UserDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON without secret leaves called at -1, so bit 1 is still set and the
            // constructor substitutes secret's default. The trailing null fills the marker slot,
            // and uuid is still checked here.
            return localConstructor.newInstance(uuid ?: throw Util.missingProperty("uuid", "uuid",
                    reader), secret, name, email, profilePictureUrl, devices, called, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        // Refuses null instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        // secret is always written, and holds its default if it was absent on input.
        writer.name("secret")
        stringAdapter.toJson(writer, value_.secret)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("profilePictureUrl")
        nullableStringAdapter.toJson(writer, value_.profilePictureUrl)
        writer.name("devices")
        nullableListOfDeviceDtoAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}
