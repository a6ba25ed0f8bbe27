/*
 * Converts Offer.Room to and from a JSON object with the fields amenities, id, roomIndex and type.
 * Three adapters from Moshi parse the field values: one for List<Amenity>?, one String? adapter
 * shared by id and type, and one for Int?. fromJson takes the keys in any order, skips unknown
 * keys and builds the room with named arguments. toJson writes all four names in a fixed order.
 */
package com.brarivia.brarivia.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class Offer_RoomJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Offer.Room>() {
    /**
     * Positions here are the selectName results used in fromJson: 0 is amenities, 1 is id, 2 is
     * roomIndex and 3 is type. Reordering this list without changing those branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amenities", "id", "roomIndex", "type")

    /**
     * The parameterized List type lets Moshi find the element adapter, so each list item is parsed
     * by whatever adapter the Moshi instance has for Amenity.
     */
    private val nullableListOfAmenityAdapter: JsonAdapter<List<Amenity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Amenity::class.java), emptySet(),
        "amenities")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "roomIndex")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Offer.Room").append(')')
    }

    override fun fromJson(reader: JsonReader): Offer.Room {
        var amenities: List<Amenity>? = null
        var id: String? = null
        var roomIndex: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"price":5,"id":"a"}, the unknown price pair is skipped and the result has id
            // "a" and null for the other three fields.
            when (reader.selectName(options)) {
                0 -> amenities = nullableListOfAmenityAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> roomIndex = nullableIntAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Offer.Room(
            amenities = amenities,
            id = id,
            roomIndex = roomIndex,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer.Room?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amenities")
        nullableListOfAmenityAdapter.toJson(writer, value.amenities)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("roomIndex")
        nullableIntAdapter.toJson(writer, value.roomIndex)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
