/*
 * Maps BookingEntity.CancellationPolicyV2Entity to a JSON object with four keys, each handled by
 * an adapter that Moshi supplies: FreeCancellation, ProcessingFeeEntity, a String, and a list of
 * CancellationFeeEntity. The list adapter in turn uses whatever adapter Moshi has registered for
 * CancellationFeeEntity for each element. fromJson leaves any key that is absent as null, ignores
 * unknown keys, and builds the entity with named arguments. toJson writes the four keys in the
 * same order as the options list.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.model.search.FreeCancellation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingEntity_CancellationPolicyV2EntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.CancellationPolicyV2Entity>() {
    /**
     * Indices 0 to 3 follow this order and are matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeCancellation",
            "processingFee", "additionalInformation", "cancellationFees")

    private val nullableFreeCancellationAdapter: JsonAdapter<FreeCancellation?> =
            moshi.adapter(FreeCancellation::class.java, emptySet(), "freeCancellation")

    private val nullableProcessingFeeEntityAdapter:
            JsonAdapter<BookingEntity.ProcessingFeeEntity?> =
            moshi.adapter(BookingEntity.ProcessingFeeEntity::class.java, emptySet(), "processingFee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "additionalInformation")

    /**
     * Types.newParameterizedType builds the type List of CancellationFeeEntity, so Moshi returns a
     * collection adapter that knows its element type; the raw List class alone would not carry it.
     */
    private val nullableListOfCancellationFeeEntityAdapter:
            JsonAdapter<List<BookingEntity.CancellationFeeEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingEntity.CancellationFeeEntity::class.java), emptySet(), "cancellationFees")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("BookingEntity.CancellationPolicyV2Entity")
            .append(')') }

    override fun fromJson(reader: JsonReader): BookingEntity.CancellationPolicyV2Entity {
        var freeCancellation: FreeCancellation? = null
        var processingFee: BookingEntity.ProcessingFeeEntity? = null
        var additionalInformation: String? = null
        var cancellationFees: List<BookingEntity.CancellationFeeEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> freeCancellation = nullableFreeCancellationAdapter.fromJson(reader)
                1 -> processingFee = nullableProcessingFeeEntityAdapter.fromJson(reader)
                2 -> additionalInformation = nullableStringAdapter.fromJson(reader)
                // A JSON null yields a null list, not an empty one; an empty array yields an empty
                // list.
                3 -> cancellationFees =
                        nullableListOfCancellationFeeEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingEntity.CancellationPolicyV2Entity(
            freeCancellation = freeCancellation,
            processingFee = processingFee,
            additionalInformation = additionalInformation,
            cancellationFees = cancellationFees
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: BookingEntity.CancellationPolicyV2Entity?
    ) {
        // Writing null needs nullSafe around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeCancellation")
        // A null property is handed to the delegate adapter as is.
        nullableFreeCancellationAdapter.toJson(writer, value_.freeCancellation)
        writer.name("processingFee")
        nullableProcessingFeeEntityAdapter.toJson(writer, value_.processingFee)
        writer.name("additionalInformation")
        nullableStringAdapter.toJson(writer, value_.additionalInformation)
        writer.name("cancellationFees")
        nullableListOfCancellationFeeEntityAdapter.toJson(writer, value_.cancellationFees)
        writer.endObject()
    }
}
