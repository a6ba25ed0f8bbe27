/*
 * Reads and writes RegistrationResponse as a JSON object field by field. fromJson walks the
 * object's names and matches each against a fixed option list. It sends each value through a
 * String, long or nullable String adapter taken from the Moshi instance, and skips names it does
 * not know. A required field that arrives as JSON null fails at once, while one that never appears
 * fails only after the whole object has been read. toJson writes all six names in a fixed order.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationResponse>() {
  /**
   * The index order here is what the branches in fromJson match on, from 0 for access_token to 5
   * for refreshTokenExpiration, so a reordering must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "scope", "idToken", "refreshTokenExpiration")

  /**
   * Shared by both token fields; fromJson rejects any null this adapter yields for them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  /**
   * Long::class.java is the primitive long class here, so this adapter reads expires_in as a
   * number, and fromJson again rejects a null result.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expires_in")

  /**
   * Serves all three optional fields, so a JSON null there simply leaves the property null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "scope")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RegistrationResponse").append(')') }

  override fun fromJson(reader: JsonReader): RegistrationResponse {
    // The locals start null so that null after the loop means the name never appeared; the
    // required fields are checked only then.
    var access_token: String? = null
    var refresh_token: String? = null
    var expires_in: Long? = null
    var scope: String? = null
    var idToken: String? = null
    var refreshTokenExpiration: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, citing the reader's current
        // path, before the rest of the object is read.
        0 -> access_token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("access_token", "access_token", reader)
        1 -> refresh_token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refresh_token", "refresh_token", reader)
        2 -> expires_in = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expires_in", "expires_in", reader)
        // Optional fields accept null, and in every branch a repeated name overwrites the earlier
        // value.
        3 -> scope = nullableStringAdapter.fromJson(reader)
        4 -> idToken = nullableStringAdapter.fromJson(reader)
        5 -> refreshTokenExpiration = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed after the loop so that the reader is left past this object for any
    // enclosing read.
    reader.endObject()
    // Example: {"access_token":"a","expires_in":3600} gets through the loop but throws
    // missingProperty for refresh_token here, while absent optional fields pass as null.
    return RegistrationResponse(
        access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
        refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
        expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
        scope = scope,
        idToken = idToken,
        refreshTokenExpiration = refreshTokenExpiration
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
    // Only non-null values are accepted; a caller with a nullable value needs the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refresh_token)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expires_in)
    // A null optional property is passed to the writer as a null value, which the writer keeps or
    // drops according to its serializeNulls setting.
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value_.scope)
    writer.name("idToken")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("refreshTokenExpiration")
    nullableStringAdapter.toJson(writer, value_.refreshTokenExpiration)
    writer.endObject()
  }
}
