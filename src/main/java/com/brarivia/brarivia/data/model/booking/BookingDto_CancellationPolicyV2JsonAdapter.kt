/*
 * Converts JSON to and from BookingDto.CancellationPolicyV2, whose cancellationFees parameter has
 * a constructor default. fromJson records in a bitmask whether that key was seen, then picks
 * between the ordinary constructor and Kotlin's default-argument constructor. The latter is looked
 * up by reflection and cached in constructorRef. toJson always writes all four names. The nested
 * processing-fee and cancellation-fee types come from BookingEntity and FreeCancellation from the
 * search model, and each is decoded by its own Moshi adapter.
 */
package com.brarivia.brarivia.data.model.booking

import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.search.FreeCancellation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class BookingDto_CancellationPolicyV2JsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto.CancellationPolicyV2>()
    {
    /**
     * Marked volatile so that a constructor cached by one thread is seen by others. If two threads
     * race, both may do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<BookingDto.CancellationPolicyV2>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("freeCancellation", "processingFee",
        "additionalInformation", "cancellationFees")

    private val nullableFreeCancellationAdapter: JsonAdapter<FreeCancellation?> =
        moshi.adapter<FreeCancellation?>(FreeCancellation::class.java, emptySet(), "freeCancellation")

    private val nullableProcessingFeeEntityAdapter: JsonAdapter<BookingEntity.ProcessingFeeEntity?> =
        moshi.adapter<BookingEntity.ProcessingFeeEntity?>(BookingEntity.ProcessingFeeEntity::class.java, emptySet(),
        "processingFee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "additionalInformation")

    /**
     * The list adapter is non-nullable, so a JSON null for cancellationFees is an error, whereas
     * leaving the key out falls back to the constructor default.
     */
    private val listOfCancellationFeeEntityAdapter: JsonAdapter<List<BookingEntity.CancellationFeeEntity>> =
        moshi.adapter<List<BookingEntity.CancellationFeeEntity>>(Types.newParameterizedType(List::class.java,
        BookingEntity.CancellationFeeEntity::class.java), emptySet(), "cancellationFees")

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BookingDto.CancellationPolicyV2").append(')')
    }

    /**
     * The first three fields are optional and stay null when absent. Only cancellationFees affects
     * which constructor is used.
     */
    public override fun fromJson(reader: JsonReader): BookingDto.CancellationPolicyV2 {
        var freeCancellation: FreeCancellation? = null
        var processingFee: BookingEntity.ProcessingFeeEntity? = null
        var additionalInformation: String? = null
        var cancellationFees: List<BookingEntity.CancellationFeeEntity>? = null
        // Bit 3 stays set while cancellationFees is absent, so its default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> freeCancellation = this.nullableFreeCancellationAdapter.fromJson(reader)
                1 -> processingFee = this.nullableProcessingFeeEntityAdapter.fromJson(reader)
                2 -> additionalInformation = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    cancellationFees = this.listOfCancellationFeeEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cancellationFees", "cancellationFees", reader)
                    // Clears bit 3 (value 8) to record that cancellationFees was supplied. mask0
                    // goes from -1 to -9, which is what 0xfffffff7 equals as an Int.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 is -9 only when cancellationFees was read, so every argument is known and the
        // plain constructor runs. The cast holds because that branch assigned a non-null list or
        // threw.
        if (mask0 == 0xfffffff7.toInt()) {
            return BookingDto.CancellationPolicyV2(
                freeCancellation = freeCancellation,
                processingFee = processingFee,
                additionalInformation = additionalInformation,
                cancellationFees = cancellationFees as List<BookingEntity.CancellationFeeEntity>,
            )
        } else {
            // Reached when mask0 is still -1. The default-argument constructor takes the four
            // properties, an Int bitmask and a marker type. It is found by reflection on first use
            // and reused after that.
            val localConstructor: Constructor<BookingDto.CancellationPolicyV2> = this.constructorRef
                ?: BookingDto.CancellationPolicyV2::class.java.getDeclaredConstructor(FreeCancellation::class.java,
                    BookingEntity.ProcessingFeeEntity::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // cancellationFees is passed as null with bit 3 set, so the constructor substitutes
            // its declared default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                freeCancellation,
                processingFee,
                additionalInformation,
                cancellationFees,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all four names in options order. Whether a null freeCancellation, processingFee or
     * additionalInformation appears depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: BookingDto.CancellationPolicyV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeCancellation")
        this.nullableFreeCancellationAdapter.toJson(writer, value.freeCancellation)
        writer.name("processingFee")
        this.nullableProcessingFeeEntityAdapter.toJson(writer, value.processingFee)
        writer.name("additionalInformation")
        this.nullableStringAdapter.toJson(writer, value.additionalInformation)
        writer.name("cancellationFees")
        this.listOfCancellationFeeEntityAdapter.toJson(writer, value.cancellationFees)
        writer.endObject()
    }
}
