/*
 * Converts TripOfferDto to and from JSON by handing the offer to Moshi's Offer adapter and the
 * likes to a List<UserDto> adapter. Both fields are required and non-null. Reading keeps each
 * field in a nullable local, rejects explicit nulls at once, skips unknown names and checks for
 * absent fields after the object closes.
 */
package com.brarivia.brarivia.data.network.model

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TripOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TripOfferDto>() {

    private val options = JsonReader.Options.of("offer", "likes")

    private val offerAdapter = moshi.adapter<Offer>(Offer::class.java, emptySet(), "offer")
    /**
     * Builds the generic List<UserDto> type at runtime so that Moshi can choose the element
     * adapter for UserDto.
     */
    private val listOfUserDtoAdapter = moshi.adapter<List<UserDto>>(
        Types.newParameterizedType(List::class.java, UserDto::class.java),
        emptySet(),
        "likes",
    )

    override fun fromJson(reader: JsonReader): TripOfferDto {
        var offer: Offer? = null
        var likes: List<UserDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offer = offerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer", "offer", reader)
                // An empty array is accepted as no likes; only null or absence fails.
                1 -> likes = listOfUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TripOfferDto(
            offer = offer ?: throw Util.missingProperty("offer", "offer", reader),
            likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripOfferDto?) {
        // Refuses null like the device adapter does, so wrap it with nullSafe() to allow null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("offer"); offerAdapter.toJson(writer, value_.offer)
        writer.name("likes"); listOfUserDtoAdapter.toJson(writer, value_.likes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TripOfferDto)"
}
