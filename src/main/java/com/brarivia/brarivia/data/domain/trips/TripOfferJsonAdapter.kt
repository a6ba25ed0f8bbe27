/*
 * Converts TripOffer to and from a JSON object with three required keys, passing offer, likes and
 * likedByMe to adapters looked up once from the Moshi instance. Reading collects each known key
 * into a nullable local and skips unknown ones, then builds the TripOffer only when all three were
 * present. Writing emits the three keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.trips

import com.brarivia.brarivia.model.search.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TripOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripOffer>() {
    /**
     * Index order here must match branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer", "likes", "likedByMe")
    private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(Offer::class.java, emptySet<Annotation>(),
            "offer")
    private val listOfTripUserAdapter: JsonAdapter<List<TripUser>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TripUser::class.java), emptySet<Annotation>(), "likes")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(),
            "likedByMe")
    override fun toString(): String {
        // Capacity 31 equals the length of GeneratedJsonAdapter(TripOffer).
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("TripOffer").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): TripOffer {
        var offer: Offer? = null
        reader.beginObject()
        var likes: List<TripUser>? = null
        var likedByMe: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offer = offerAdapter.fromJson(reader)
                    // A key present with JSON null fails here via unexpectedNull; a missing key
                    // instead fails after the loop via missingProperty.
                    if (offer == null) {
                        throw Util.unexpectedNull("offer", "offer", reader)
                    }
                }
                1 -> {
                    likes = listOfTripUserAdapter.fromJson(reader)
                    if (likes == null) {
                        throw Util.unexpectedNull("likes", "likes", reader)
                    }
                }
                2 -> {
                    likedByMe = booleanAdapter.fromJson(reader)
                    if (likedByMe == null) {
                        throw Util.unexpectedNull("likedByMe", "likedByMe", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No TripOffer property has a default, so there is no bitmask and no reflective
        // constructor; when several keys are absent, the first in offer, likes, likedByMe order is
        // reported.
        if (offer == null) {
            throw Util.missingProperty("offer", "offer", reader)
        } else if (likes == null) {
            throw Util.missingProperty("likes", "likes", reader)
        } else if (likedByMe == null) {
            throw Util.missingProperty("likedByMe", "likedByMe", reader)
        } else {
            return TripOffer(offer, likes, likedByMe)
        }
    }

    override fun toJson(writer: JsonWriter, offer: TripOffer?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (offer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, offer.offer)
        writer.name("likes")
        listOfTripUserAdapter.toJson(writer, offer.likes)
        writer.name("likedByMe")
        booleanAdapter.toJson(writer, offer.likedByMe)
        writer.endObject()
    }
}
