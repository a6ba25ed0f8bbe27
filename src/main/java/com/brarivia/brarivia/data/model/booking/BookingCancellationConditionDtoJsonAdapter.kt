/*
 * Reads and writes BookingCancellationConditionDto as a JSON object with two optional boolean
 * keys, using Moshi's streaming reader and writer. fromJson records in a bit mask which keys it
 * saw. When either key is missing, it builds the object through Kotlin's synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes both keys back
 * through the same boolean adapter.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class BookingCancellationConditionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingCancellationConditionDto>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCancellable",
        "isCancellationRequestable"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isCancellable")

    @Volatile
    private var constructorRef: Constructor<BookingCancellationConditionDto>? = null


    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BookingCancellationConditionDto").append(')')
    }


    override fun fromJson(reader: JsonReader): BookingCancellationConditionDto {
        reader.beginObject()
        var isCancellable: Boolean? = null
        var isCancellationRequestable: Boolean? = null
        // Starts with every bit set, and each key that is read clears its own bit, so a bit still
        // set marks a parameter left to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isCancellable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isCancellationRequestable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, that is -1 with 0x1 and 0x2 removed. For
        // example, JSON holding only isCancellable leaves mask0 at -2, with bit 1 still set, so
        // the else branch runs.
        if (mask0 == -4) {
            return BookingCancellationConditionDto(
                isCancellable,
                isCancellationRequestable
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                BookingCancellationConditionDto::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters take their declared
            // defaults, and the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                isCancellable,
                isCancellationRequestable,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookingCancellationConditionDto?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCancellable")
        nullableBooleanAdapter.toJson(writer, value.isCancellable)
        writer.name("isCancellationRequestable")
        nullableBooleanAdapter.toJson(writer, value.isCancellationRequestable)
        writer.endObject()
    }
}
