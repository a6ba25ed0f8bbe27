/*
 * Converts MultiUnitAmenitiesDto to and from JSON, reading only the AMENITIES_MULTI_UNIT key and
 * skipping every other key. fromJson records in a bit mask whether that key appeared. If it did,
 * the primary constructor is called directly. Otherwise the synthetic defaults constructor is
 * looked up once by reflection, cached, and passed the mask so the declared default applies.
 */
package com.brarivia.brarivia.data.model.detail

import com.brarivia.brarivia.model.search.EssentialAmenity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MultiUnitAmenitiesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiUnitAmenitiesDto>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MultiUnitAmenitiesDto>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("AMENITIES_MULTI_UNIT")

    private val nullableListOfEssentialAmenityAdapter:
        JsonAdapter<List<EssentialAmenity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            EssentialAmenity::class.java), emptySet(), "multiUnitAmenities")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("MultiUnitAmenitiesDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MultiUnitAmenitiesDto {
        var multiUnitAmenities: List<EssentialAmenity>? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    multiUnitAmenities = nullableListOfEssentialAmenityAdapter.fromJson(reader)
                    // Clearing bit 0 marks the field as supplied: -1, with all bits set, becomes
                    // 0xfffffffe, which is the value checked after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when the key was read, even with an explicit null, so the read value
        // is passed through as is.
        return if (mask0 == 0xfffffffe.toInt()) {
            MultiUnitAmenitiesDto(multiUnitAmenities = multiUnitAmenities)
        } else {
            // The defaults constructor takes the field, the mask and a marker; bit 0 still being
            // set tells it to use the declared default for multiUnitAmenities.
            val localConstructor: Constructor<MultiUnitAmenitiesDto> =
                this.constructorRef ?: MultiUnitAmenitiesDto::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                multiUnitAmenities, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MultiUnitAmenitiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AMENITIES_MULTI_UNIT")
        nullableListOfEssentialAmenityAdapter.toJson(writer, value.multiUnitAmenities)
        writer.endObject()
    }
}
