/*
 * A Moshi adapter that reads and writes TripContent as a JSON object with offers and regions
 * arrays. Each list is handed to an element adapter fetched from Moshi at construction. fromJson
 * accepts the keys in any order, skips unknown names, and builds the object only after endObject.
 * toJson always writes offers before regions.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TripContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TripContent>() {
  /**
   * The order here fixes the selectName indexes: 0 is offers and 1 is regions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offers", "regions")

  private val listOfTripOfferAdapter: JsonAdapter<List<TripOffer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripOffer::class.java), emptySet(),
      "offers")

  private val listOfTripRegionAdapter: JsonAdapter<List<TripRegion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TripRegion::class.java), emptySet(),
      "regions")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TripContent").append(')') }

  public override fun fromJson(reader: JsonReader): TripContent {
    var offers: List<TripOffer>? = null
    var regions: List<TripRegion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right away. An absent key fails only after the object
        // closes. If a key repeats, the last value wins.
        0 -> offers = listOfTripOfferAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offers", "offers", reader)
        1 -> regions = listOfTripRegionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("regions", "regions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are required, so a missing key throws missingProperty.
    return TripContent(
        offers = offers ?: throw Util.missingProperty("offers", "offers", reader),
        regions = regions ?: throw Util.missingProperty("regions", "regions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TripContent?) {
    // A null top-level value is rejected, so callers need nullSafe to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offers")
    listOfTripOfferAdapter.toJson(writer, value_.offers)
    writer.name("regions")
    listOfTripRegionAdapter.toJson(writer, value_.regions)
    writer.endObject()
  }
}
