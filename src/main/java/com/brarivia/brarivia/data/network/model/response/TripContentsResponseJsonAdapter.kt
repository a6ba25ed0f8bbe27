/*
 * Reads and writes TripContentsResponse as a JSON object with apartments and regions keys. Each
 * value goes to a list adapter that Moshi builds from the element type, so how elements parse
 * depends on the adapters Moshi has for TripOfferDto and TripRegionDto. Neither key is required,
 * and unknown keys are skipped.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.data.network.model.TripOfferDto
import com.brarivia.brarivia.data.network.model.TripRegionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TripContentsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripContentsResponse>() {
  /**
   * selectName returns 0 for apartments and 1 for regions, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apartments", "regions")

  private val nullableListOfTripOfferDtoAdapter: JsonAdapter<List<TripOfferDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripOfferDto::class.java),
      emptySet(), "apartments")

  private val nullableListOfTripRegionDtoAdapter: JsonAdapter<List<TripRegionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripRegionDto::class.java),
      emptySet(), "regions")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TripContentsResponse").append(')') }

  override fun fromJson(reader: JsonReader): TripContentsResponse {
    // Both start as null and stay null unless their key appears; if a key repeats, the last value
    // read is kept.
    var apartments: List<TripOfferDto>? = null
    var regions: List<TripRegionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apartments = nullableListOfTripOfferDtoAdapter.fromJson(reader)
        1 -> regions = nullableListOfTripRegionDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value passes over an unknown key together with its
          // whole nested value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TripContentsResponse(
        apartments = apartments,
        regions = regions
    )
  }

  override fun toJson(writer: JsonWriter, response: TripContentsResponse?) {
    // A null response is rejected; to write null values, wrap this adapter with nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apartments")
    nullableListOfTripOfferDtoAdapter.toJson(writer, response.apartments)
    writer.name("regions")
    nullableListOfTripRegionDtoAdapter.toJson(writer, response.regions)
    writer.endObject()
  }
}
