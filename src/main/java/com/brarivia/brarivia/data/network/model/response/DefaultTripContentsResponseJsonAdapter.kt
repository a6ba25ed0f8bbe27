/*
 * Reads and writes DefaultTripContentsResponse as a JSON object with a single offers key. fromJson
 * walks the object's names and hands the offers array to a list adapter that Moshi builds for
 * DefaultTipOffer elements. toJson writes that same key back.
 */
package com.brarivia.brarivia.data.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DefaultTripContentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultTripContentsResponse>() {
  /**
   * selectName returns 0 for "offers" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offers")

  private val nullableListOfDefaultTipOfferAdapter:
      JsonAdapter<List<DefaultTripContentsResponse.DefaultTipOffer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DefaultTripContentsResponse.DefaultTipOffer::class.java), emptySet(), "offers")

  /**
   * 49 is the exact length of the result: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DefaultTripContentsResponse").append(')') }

  override fun fromJson(reader: JsonReader): DefaultTripContentsResponse {
    var offers: List<DefaultTripContentsResponse.DefaultTipOffer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offers = nullableListOfDefaultTipOfferAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DefaultTripContentsResponse(
        offers = offers
    )
  }

  override fun toJson(writer: JsonWriter, response: DefaultTripContentsResponse?) {
    // A null response is rejected here, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    nullableListOfDefaultTipOfferAdapter.toJson(writer, response.offers)
    writer.endObject()
  }
}
