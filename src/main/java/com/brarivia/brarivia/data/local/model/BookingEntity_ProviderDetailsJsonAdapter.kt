/*
 * Converts BookingEntity.ProviderDetails to and from a JSON object of six optional string fields,
 * using Moshi's streaming reader and writer. One nullable String adapter, taken from the Moshi
 * instance passed in, handles every field. So a JSON null and a missing key both leave that
 * property null. Reading matches keys through the options table, and writing emits them in the
 * same order. Keys not in the table are skipped, not rejected.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingEntity_ProviderDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingEntity.ProviderDetails>() {
  /**
   * The key order here fixes the indexes that selectName returns: id is 0 and phoneNumber is 5. A
   * name matching none of them gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logoUrl", "legalName",
      "shortName", "email", "phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BookingEntity.ProviderDetails").append(')') }

  public override fun fromJson(reader: JsonReader): BookingEntity.ProviderDetails {
    var id: String? = null
    var logoUrl: String? = null
    var legalName: String? = null
    var shortName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for the name "email", selectName gives 4, so the value goes to email. A repeated
      // key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> logoUrl = nullableStringAdapter.fromJson(reader)
        2 -> legalName = nullableStringAdapter.fromJson(reader)
        3 -> shortName = nullableStringAdapter.fromJson(reader)
        4 -> email = nullableStringAdapter.fromJson(reader)
        5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name, or the next hasNext/selectName would land on
          // that value instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingEntity.ProviderDetails(
        id = id,
        logoUrl = logoUrl,
        legalName = legalName,
        shortName = shortName,
        email = email,
        phoneNumber = phoneNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingEntity.ProviderDetails?) {
    if (value_ == null) {
      // Nullness is handled outside this adapter, by wrapping it with nullSafe(). So a null here
      // is refused rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null. The writer's serializeNulls setting decides
    // whether such a pair is emitted as null or dropped.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("legalName")
    nullableStringAdapter.toJson(writer, value_.legalName)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
