/*
 * Converts ResetPasswordRequest to and from a JSON object with two string fields. fromJson matches
 * names against the options list, reads both values through one shared String adapter and skips
 * unknown names. toJson writes password and then token.
 */
package com.brarivia.brarivia.data.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResetPasswordRequest>() {
  /**
   * Positions matter, because selectName returns 0 for password and 1 for token and the branches
   * in fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var password: String? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws immediately, and a later duplicate name replaces the
        // earlier value.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"password":"x"} ends the loop with token still null, so missingProperty throws for
    // token.
    return ResetPasswordRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    // Nulls are refused, so callers writing nullable values must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
