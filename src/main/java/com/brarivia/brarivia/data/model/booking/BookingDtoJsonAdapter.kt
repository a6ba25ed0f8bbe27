/*
 * Converts BookingDto to and from a JSON object with seven keys, using Moshi's streaming API and
 * one child adapter per property type. uuid and bookingDetails are required. An explicit JSON null
 * for either fails at once with unexpectedNull, and an absent key fails after the object closes
 * with missingProperty. The other five keys are optional and stay null when absent or null. Keys
 * not in the options list are skipped, and a repeated key keeps its last value.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BookingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookingDto>() {

    /**
     * Order matters here, because selectName returns the position in this list and the numbered
     * branches in fromJson rely on it.
     */
    private val options = JsonReader.Options.of(
        "uuid",
        "bookingDetails",
        "payment",
        "successInformation",
        "nextSteps",
        "trustPilotUrl",
        "appDeeplinkQrCodeUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    private val bookingDetailsAdapter: JsonAdapter<BookingDto.BookingDetails> =
        moshi.adapter(BookingDto.BookingDetails::class.java, emptySet(), "bookingDetails")

    private val nullablePaymentAdapter: JsonAdapter<BookingDto.Payment?> =
        moshi.adapter(BookingDto.Payment::class.java, emptySet(), "payment")

    /**
     * One adapter instance serves successInformation, trustPilotUrl and appDeeplinkQrCodeUrl
     * alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "successInformation")

    /**
     * Built from a parameterized List<String> type, because the List class literal alone would
     * lose the element type.
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "nextSteps"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BookingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingDto {
        reader.beginObject()
        var uuid: String? = null
        var bookingDetails: BookingDto.BookingDetails? = null
        var payment: BookingDto.Payment? = null
        var successInformation: String? = null
        var nextSteps: List<String>? = null
        var trustPilotUrl: String? = null
        var appDeeplinkQrCodeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present uuid key whose value is JSON null throws here, before the rest of the
                // object is read.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "uuid",
                    "uuid",
                    reader
                )

                1 -> bookingDetails = bookingDetailsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "bookingDetails", "bookingDetails", reader
                )

                // payment ends up null both when the key is absent and when its value is JSON
                // null.
                2 -> payment = nullablePaymentAdapter.fromJson(reader)
                3 -> successInformation = nullableStringAdapter.fromJson(reader)
                4 -> nextSteps = nullableListOfStringAdapter.fromJson(reader)
                5 -> trustPilotUrl = nullableStringAdapter.fromJson(reader)
                6 -> appDeeplinkQrCodeUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is passed by name, so no defaults constructor or mask is needed. Each
        // missingProperty error names the absent JSON key.
        return BookingDto(
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
            bookingDetails = bookingDetails
                ?: throw missingProperty("bookingDetails", "bookingDetails", reader),
            payment = payment,
            successInformation = successInformation,
            nextSteps = nextSteps,
            trustPilotUrl = trustPilotUrl,
            appDeeplinkQrCodeUrl = appDeeplinkQrCodeUrl
        )
    }

    /**
     * Writes all seven keys in a fixed order. Whether null optional values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BookingDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("bookingDetails")
        bookingDetailsAdapter.toJson(writer, value.bookingDetails)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("successInformation")
        nullableStringAdapter.toJson(writer, value.successInformation)
        writer.name("nextSteps")
        nullableListOfStringAdapter.toJson(writer, value.nextSteps)
        writer.name("trustPilotUrl")
        nullableStringAdapter.toJson(writer, value.trustPilotUrl)
        writer.name("appDeeplinkQrCodeUrl")
        nullableStringAdapter.toJson(writer, value.appDeeplinkQrCodeUrl)
        writer.endObject()
    }
}
