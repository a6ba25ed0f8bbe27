/*
 * Converts between a UserInfo and a JSON object keyed "sub", "given_name", "family_name", "email"
 * and "email_verified", using Moshi's String, nullable String and Boolean adapters for the values.
 * fromJson walks the object and stores each value in a local, then builds UserInfo after
 * endObject, and toJson writes all five keys in a fixed order.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo>() {
  /**
   * selectName returns an index into this list, so the order here fixes the 0–4 branches in
   * fromJson; for example "email" maps to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub",
      "given_name", "family_name", "email", "email_verified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emailVerified")

  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UserInfo {
    reader.beginObject()
    var firstName: String? = null
    var userId: String? = null
    var email: String? = null
    var emailVerified: Boolean? = null
    var lastName: String? = null
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, because each branch overwrites its local.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields are ignored and do
          // not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key fails here at once, before the rest of the
        // object is read.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "sub", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "given_name",
            reader)
        // family_name may be null or absent, and in both cases lastName stays null.
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        4 -> emailVerified = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emailVerified", "email_verified", reader)
      }
    }
    reader.endObject()
    // A required key that was never seen throws a missing-property error naming the property and
    // its JSON key; a missing "sub" reports userId and sub.
    return UserInfo(
      userId = userId ?: throw Util.missingProperty("userId", "sub", reader),
      firstName = firstName ?: throw Util.missingProperty("firstName", "given_name", reader),
      lastName = lastName,
      email = email ?: throw Util.missingProperty("email", "email", reader),
      emailVerified = emailVerified ?: throw Util.missingProperty("emailVerified", "email_verified", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    // A null UserInfo is rejected here; the adapter must be wrapped with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("given_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("email_verified")
    booleanAdapter.toJson(writer, value_.emailVerified)
    writer.endObject()
  }
}
