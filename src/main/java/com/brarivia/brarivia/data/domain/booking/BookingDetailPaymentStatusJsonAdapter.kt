/*
 * Converts BookingDetailPaymentStatus to and from a JSON object through Moshi. The constructor
 * gets one delegate adapter per field type from the given Moshi instance. fromJson matches each
 * key against a fixed options table and hands the value to the matching delegate, while toJson
 * writes all four keys in a fixed order. Every field stays nullable in both directions, so a
 * missing key and an explicit null both read back as null.
 */
package com.brarivia.brarivia.data.domain.booking

import com.brarivia.brarivia.data.model.booking.PaymentStatusType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingDetailPaymentStatusJsonAdapter
    constructor(
        moshi: Moshi,
    ) : JsonAdapter<BookingDetailPaymentStatus>() {
        // The order sets the indices that selectName returns in fromJson (status 0, price 1,
        // currency 2, dueDate 3), so reordering here means the when branches must change too.
        private val options: JsonReader.Options =
            JsonReader.Options.of(
                "status",
                "price",
                "currency",
                "dueDate",
            )

        private val nullablePaymentStatusTypeAdapter: JsonAdapter<PaymentStatusType?> =
            moshi.adapter<PaymentStatusType?>(PaymentStatusType::class.java, emptySet(), "status")

        // javaObjectType asks for the boxed Float adapter, so a JSON null can be read and written,
        // which a primitive float could not hold.
        private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "price")

        // Shared by currency and dueDate, since both are nullable strings.
        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "currency")

        override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(")
                append("BookingDetailPaymentStatus")
                append(')')
            }

        override fun fromJson(reader: JsonReader): BookingDetailPaymentStatus {
            reader.beginObject()

            // Fields start null, so a key absent from the input stays null in the result; a
            // repeated key keeps its last value.
            var status: PaymentStatusType? = null
            var price: Float? = null
            var currency: String? = null
            var dueDate: String? = null

            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        status = this.nullablePaymentStatusTypeAdapter.fromJson(reader)
                    }

                    1 -> {
                        price = this.nullableFloatAdapter.fromJson(reader)
                    }

                    2 -> {
                        currency = this.nullableStringAdapter.fromJson(reader)
                    }

                    3 -> {
                        dueDate = this.nullableStringAdapter.fromJson(reader)
                    }

                    -1 -> { // Unknown name, skip it.
                        // On no match selectName leaves the name unread, so the name and then its
                        // whole value, nested or not, are consumed before reading moves to the
                        // next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()

            return BookingDetailPaymentStatus(
                status = status,
                price = price,
                currency = currency,
                dueDate = dueDate,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: BookingDetailPaymentStatus?,
        ) {
            // A null value is rejected rather than written as JSON null; callers who need nulls
            // must wrap this adapter with nullSafe.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // A null field is still passed to its delegate, so whether the name and null pair
            // appears depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("status")

            nullablePaymentStatusTypeAdapter.toJson(writer, value.status)

            writer.name("price")

            nullableFloatAdapter.toJson(writer, value.price)

            writer.name("currency")

            nullableStringAdapter.toJson(writer, value.currency)

            writer.name("dueDate")

            nullableStringAdapter.toJson(writer, value.dueDate)

            writer.endObject()
        }
    }
