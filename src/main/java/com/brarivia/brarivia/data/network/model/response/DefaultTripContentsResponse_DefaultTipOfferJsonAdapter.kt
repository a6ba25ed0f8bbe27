/*
 * Converts DefaultTipOffer to and from a JSON object with groupId and location keys. fromJson
 * collects both fields in one pass over the object's names and builds the offer only after the
 * object ends, so the keys may come in any order. groupId is required and may not be null, while
 * location is optional and may be null. Unknown keys are skipped.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultTripContentsResponse_DefaultTipOfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultTripContentsResponse.DefaultTipOffer>() {
  /**
   * The index order sets the branch numbers below: 0 is groupId and 1 is location.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val nullableLocationAdapter: JsonAdapter<Offer.Location?> =
      moshi.adapter(Offer.Location::class.java, emptySet(), "location")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("DefaultTripContentsResponse.DefaultTipOffer").append(')') }

  override
      fun fromJson(reader: JsonReader): DefaultTripContentsResponse.DefaultTipOffer {
    var groupId: String? = null
    var location: Offer.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groupId = stringAdapter.fromJson(reader)
          // An explicit JSON null for groupId fails at once, and Util.unexpectedNull reports the
          // reader's path.
          if (groupId == null) {
            throw Util.unexpectedNull("groupId", "groupId", reader)
          }
        }
        1 -> location = nullableLocationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole nested value, so an unknown key that holds an object or
          // an array is passed over in full.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the loop, so an object such as {"location": null} with no groupId key throws a
    // missing-property error here rather than a null error.
    if (groupId == null) {
      throw Util.missingProperty("groupId", "groupId", reader)
    }
    return DefaultTripContentsResponse.DefaultTipOffer(
        groupId = groupId,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter,
      offer: DefaultTripContentsResponse.DefaultTipOffer?) {
    // A null offer is rejected; to write null values, wrap this adapter with nullSafe().
    if (offer == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    stringAdapter.toJson(writer, offer.groupId)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, offer.location)
    writer.endObject()
  }
}
