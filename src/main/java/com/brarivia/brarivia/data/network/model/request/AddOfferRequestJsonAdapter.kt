/*
 * Converts AddOfferRequest to and from a JSON object with the keys apartment and likes, passing
 * each value to a nested adapter taken from the Moshi instance at construction. Reading fills
 * local slots as names match the options table and builds the request only after the whole object
 * is consumed. Writing emits both keys in a fixed order.
 */
package com.brarivia.brarivia.data.network.model.request

import com.brarivia.brarivia.data.network.model.UserIdDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddOfferRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOfferRequest>() {
    /**
     * The order matters: selectName returns 0 for apartment and 1 for likes, matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apartment",
            "likes")

    private val offerAdapter: JsonAdapter<AddOfferRequest.Offer> =
            moshi.adapter(AddOfferRequest.Offer::class.java, emptySet(), "offer")

    private val listOfUserIdDtoAdapter: JsonAdapter<List<UserIdDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserIdDto::class.java),
            emptySet(), "likes")

    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddOfferRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddOfferRequest {
        var offer: AddOfferRequest.Offer? = null
        var likes: List<UserIdDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offer = offerAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught after
                    // the loop as a missing property.
                    if (offer == null) {
                        throw Util.unexpectedNull("offer", "apartment", reader)
                    }
                }
                1 -> {
                    likes = listOfUserIdDtoAdapter.fromJson(reader)
                    if (likes == null) {
                        throw Util.unexpectedNull("likes", "likes", reader)
                    }
                }
                -1 -> {
                    // Keys outside the options table are dropped along with their values, and a
                    // repeated known key overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddOfferRequest(
                offer = offer ?: throw Util.missingProperty("offer", "apartment", reader),
                likes = likes ?: throw Util.missingProperty("likes", "likes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddOfferRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apartment")
        offerAdapter.toJson(writer, value_.offer)
        writer.name("likes")
        listOfUserIdDtoAdapter.toJson(writer, value_.likes)
        writer.endObject()
    }
}
