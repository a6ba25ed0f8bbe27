/*
 * Converts JWTCookie objects to and from JSON with Moshi, mapping four object keys onto the
 * constructor's parameters. fromJson reads keys through a fixed options table and records in a bit
 * mask whether token_type appeared. It then calls the plain constructor or, if token_type was
 * absent, a reflective defaults constructor so "bearer" is filled in. toJson writes all four
 * fields back in a fixed order.
 */
package com.brarivia.brarivia.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A @JsonClass-generated moshi JsonAdapter for JWTCookie that handles (de-)serialization
 * including default values.
 */
class JWTCookieJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JWTCookie>() {
  /**
   * Index order here (0 to 3) must match the branches in fromJson; selectName returns -1 for any
   * key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "refresh_token", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "access_token")

  /**
   * Primitive long adapter, yet fromJson still checks its result for null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expires_in")

  /**
   * Looked up on first use and reused; if two threads race, each repeats the lookup and stores the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<JWTCookie>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JWTCookie").append(')')
    }

  override fun fromJson(reader: JsonReader): JWTCookie {
    // Bit i set means parameter i still needs its default; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    var access_token: String? = null
    var token_type: String? = null
    var refresh_token: String? = null
    var expires_in: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of being stored; a repeated key overwrites the
        // earlier value.
        0 -> access_token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("access_token",
            "access_token", reader)
        1 -> {
          token_type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token_type",
              "token_type", reader)
          // Clears bit 1, the token_type parameter, so -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> refresh_token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refresh_token",
            "refresh_token", reader)
        3 -> expires_in = longAdapter.fromJson(reader) ?: throw unexpectedNull("expires_in",
            "expires_in", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when token_type was read; for example, JSON without token_type leaves mask0 at -1
    // and takes the reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JWTCookie(
          access_token = access_token ?: throw missingProperty("access_token", "access_token",
              reader),
          token_type = token_type as String,
          refresh_token = refresh_token ?: throw missingProperty("refresh_token", "refresh_token",
              reader),
          expires_in = expires_in ?: throw missingProperty("expires_in", "expires_in", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JWTCookie> = this.constructorRef ?:
          JWTCookie::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 lets the defaults constructor substitute "bearer" for token_type; the
      // trailing null fills the marker parameter. Missing required keys throw missingProperty
      // before construction.
      return localConstructor.newInstance(
          access_token ?: throw missingProperty("access_token", "access_token", reader),
          token_type,
          refresh_token ?: throw missingProperty("refresh_token", "refresh_token", reader),
          expires_in ?: throw missingProperty("expires_in", "expires_in", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes token_type even when it holds the default, so output always contains all four keys.
   */
  override fun toJson(writer: JsonWriter, value_: JWTCookie?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.token_type)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refresh_token)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expires_in)
    writer.endObject()
  }
}
