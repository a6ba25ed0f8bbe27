/*
 * Converts Trip objects to and from JSON with Moshi, passing each property to a per-type adapter
 * obtained once in the constructor. Reading walks the object's keys through the options table and
 * records in a bitmask which of guests, numberOfApartments, members and selected were present. If
 * all four appeared it calls the Trip constructor directly; otherwise it calls Kotlin's synthetic
 * defaults constructor through a cached reflective reference, so absent ones take their declared
 * defaults. Writing emits all eleven keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.trips

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

class TripJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Trip>() {
    /**
     * Key order here fixes the indices that selectName returns, so branches 0 to 10 in fromJson
     * must stay in step with it; an unknown key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "fromDate", "toDate", "guests",
            "imageUrl", "shareId", "numberOfApartments", "isDefault", "members", "selected")
    /**
     * Also used for name and shareId; fromJson rejects a JSON null for each of them, and
     * booleanAdapter likewise serves both isDefault and selected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "id")
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet<Annotation>(), "fromDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(),
            "guests")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "imageUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(),
            "isDefault")
    private val listOfTripUserAdapter: JsonAdapter<List<TripUser>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TripUser::class.java), emptySet<Annotation>(), "members")
    /**
     * Looked up on the first read that needs the defaults constructor and reused afterwards;
     * volatile so a reference stored by one thread is visible to others, and threads racing on the
     * first lookup each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Trip>? = null
    override fun toString(): String {
        // Capacity 26 is exactly the length of GeneratedJsonAdapter(Trip).
        val sb = StringBuilder(26)
        sb.append("GeneratedJsonAdapter(").append("Trip").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Trip {
        var selected: Boolean? = false
        reader.beginObject()
        var guests: Int? = 0
        var imageUrl: String? = null
        var numberOfApartments: Int? = 0
        // Starts with every bit set; reading a defaulted property clears the bit whose number
        // equals that property's index in the constructor argument list: guests 4,
        // numberOfApartments 7, members 9, selected 10.
        var mask: Int = -1
        var id: String? = null
        var name: String? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var shareId: String? = null
        var isDefault: Boolean? = null
        var members: List<TripUser>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable property fails here, as distinct
                    // from an absent key, which fails after the loop with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    fromDate = nullableDateAdapter.fromJson(reader)
                }
                3 -> {
                    toDate = nullableDateAdapter.fromJson(reader)
                }
                4 -> {
                    guests = intAdapter.fromJson(reader)
                    if (guests == null) {
                        throw Util.unexpectedNull("guests", "guests", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    shareId = stringAdapter.fromJson(reader)
                    if (shareId == null) {
                        throw Util.unexpectedNull("shareId", "shareId", reader)
                    }
                }
                7 -> {
                    numberOfApartments = intAdapter.fromJson(reader)
                    if (numberOfApartments == null) {
                        throw Util.unexpectedNull("numberOfApartments",
                                "numberOfApartments", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    }
                }
                9 -> {
                    members = listOfTripUserAdapter.fromJson(reader)
                    if (members == null) {
                        throw Util.unexpectedNull("members", "members", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff96f is -1 with bits 4, 7, 9 and 10 cleared (0x10+0x80+0x200+0x400 = 0x690), so
        // this holds only when all four defaulted keys were read; JSON with guests and members but
        // no numberOfApartments or selected leaves 0xfffffdef and takes the reflective branch.
        if (mask == 0xfffff96f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (shareId == null) {
                throw Util.missingProperty("shareId", "shareId", reader)
            } else if (isDefault == null) {
                throw Util.missingProperty("isDefault", "isDefault", reader)
            } else {
                // Mask equality guarantees guests, numberOfApartments, members and selected were
                // each read and null-checked, so these casts hold.
                return Trip(id, name, fromDate, toDate, guests as Int, imageUrl, shareId, numberOfApartments as Int, isDefault, members as List<TripUser>, selected as Boolean)
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-constructor
            // markers.)
            var localConstructor: Constructor<Trip>? = constructorRef
            if (localConstructor == null) {
                // The signature is the eleven property types followed by the Int mask and the
                // marker type that Kotlin adds to its synthetic defaults constructor.
                localConstructor = Trip::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Date::class.java, Date::class.java,
                        Int::class.java, String::class.java,
                        String::class.java, Int::class.java,
                        Boolean::class.java, List::class.java,
                        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Call the defaults constructor.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader), fromDate, toDate, guests, imageUrl, shareId ?: throw Util.missingProperty("shareId", "shareId", reader), numberOfApartments, isDefault
                ?: throw Util.missingProperty("isDefault", "isDefault", reader), members, selected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, trip: Trip?) {
        // Null input is rejected rather than written as JSON null; callers needing that must wrap
        // the adapter with nullSafe().
        if (trip == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in the same order as the options table, with fromDate,
        // toDate and imageUrl going through the nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, trip.id)
        writer.name("name")
        stringAdapter.toJson(writer, trip.name)
        writer.name("fromDate")
        nullableDateAdapter.toJson(writer, trip.fromDate)
        writer.name("toDate")
        nullableDateAdapter.toJson(writer, trip.toDate)
        writer.name("guests")
        intAdapter.toJson(writer, trip.guests)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, trip.imageUrl)
        writer.name("shareId")
        stringAdapter.toJson(writer, trip.shareId)
        writer.name("numberOfApartments")
        intAdapter.toJson(writer, trip.numberOfApartments)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, trip.isDefault)
        writer.name("members")
        listOfTripUserAdapter.toJson(writer, trip.members)
        writer.name("selected")
        booleanAdapter.toJson(writer, trip.selected)
        writer.endObject()
    }
}
