/*
 * Reads and writes BookingReviewDto as a JSON object, handing each property to an adapter obtained
 * from the Moshi instance at construction. fromJson walks the object's keys and records in a bit
 * mask which optional properties it saw. It then calls either the primary constructor or a
 * reflectively found constructor that fills defaults for the properties it did not see. toJson
 * writes all six names in a fixed order. uuid is the one required property, checked both while
 * reading and after the loop.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BookingReviewDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingReviewDto>() {
    /**
     * The key order here fixes the index selectName returns, which the when in fromJson matches by
     * position, so reordering these names without changing the branches would send values to the
     * wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("comment", "customer", "metaData", "rating", "travelInfo", "uuid")

    private val nullableCommentAdapter: JsonAdapter<BookingReviewDto.Comment?> =
        moshi.adapter(BookingReviewDto.Comment::class.java, emptySet(), "comment")

    private val nullableCustomerAdapter: JsonAdapter<BookingReviewDto.Customer?> =
        moshi.adapter(BookingReviewDto.Customer::class.java, emptySet(), "customer")

    private val nullableMetaDataAdapter: JsonAdapter<BookingReviewDto.MetaData?> =
        moshi.adapter(BookingReviewDto.MetaData::class.java, emptySet(), "metaData")

    private val nullableRatingAdapter: JsonAdapter<BookingReviewDto.Rating?> =
        moshi.adapter(BookingReviewDto.Rating::class.java, emptySet(), "rating")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "travelInfo",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Holds the defaults constructor, looked up on first use. It is volatile so a value stored by
     * one thread is seen by others, and concurrent first calls may each look it up and store the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingReviewDto>? = null

    /**
     * Capacity 38 is the exact label length: 21 characters of prefix, 16 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("BookingReviewDto").append(')')
        }

    override fun fromJson(reader: JsonReader): BookingReviewDto {
        var comment: BookingReviewDto.Comment? = null
        var customer: BookingReviewDto.Customer? = null
        var metaData: BookingReviewDto.MetaData? = null
        var rating: BookingReviewDto.Rating? = null
        var travelInfo: List<String?>? = null
        var uuid: String? = null
        // Starts with every bit set, and each optional key found clears its bit (comment 0,
        // customer 1, metaData 2, rating 3, travelInfo 4), so the bits still set mark properties
        // to default. uuid gets no bit because it has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the loop stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    comment = nullableCommentAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    metaData = nullableMetaDataAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    rating = nullableRatingAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    travelInfo = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                // An explicit JSON null for uuid fails here, while an absent uuid is caught only
                // after the loop.
                5 ->
                    uuid =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "uuid",
                                "uuid",
                                reader,
                            )
            }
        }
        reader.endObject()
        // All optional properties present: no defaults needed, use the primary constructor
        if (mask == -32) {
            // Reached when mask is -1 with bits 0 to 4 cleared, which is -32, meaning all five
            // optional keys appeared, even if some carried null.
            return BookingReviewDto(
                comment = comment,
                customer = customer,
                metaData = metaData,
                rating = rating,
                travelInfo = travelInfo,
                uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
            )
        } else {
            // For example, a body with only uuid and rating leaves mask at -9, so bits 0, 1, 2 and
            // 4 stay set and comment, customer, metaData and travelInfo take their defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The five property types, then String for uuid, then the Int mask and the marker
                // type, select the constructor that applies default arguments.
                localConstructor =
                    BookingReviewDto::class.java.getDeclaredConstructor(
                        BookingReviewDto.Comment::class.java,
                        BookingReviewDto.Customer::class.java,
                        BookingReviewDto.MetaData::class.java,
                        BookingReviewDto.Rating::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructor
            }
            // uuid is checked again here because this branch is also reached when the key never
            // appeared.
            return localConstructor.newInstance(
                comment,
                customer,
                metaData,
                rating,
                travelInfo,
                uuid ?: throw missingProperty("uuid", "uuid", reader),
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingReviewDto?,
    ) {
        // Only a non-null DTO can be written by this adapter itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names follow the same order as options, with uuid last, and every property is written on
        // each call whatever its value.
        writer.beginObject()
        writer.name("comment")
        nullableCommentAdapter.toJson(writer, value_.comment)

        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)

        writer.name("metaData")
        nullableMetaDataAdapter.toJson(writer, value_.metaData)

        writer.name("rating")
        nullableRatingAdapter.toJson(writer, value_.rating)

        writer.name("travelInfo")
        nullableListOfNullableStringAdapter.toJson(writer, value_.travelInfo)

        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)

        writer.endObject()
    }
}
