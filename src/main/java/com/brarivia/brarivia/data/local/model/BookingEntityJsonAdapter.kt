/*
 * Converts BookingEntity to and from JSON objects with Moshi, handing each property to a per-type
 * adapter that is built once when this adapter is constructed. fromJson matches each key by its
 * position in options and holds each value in a local. It then builds the entity directly or, when
 * reviewInteraction never appeared, through a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes the same twelve keys in a fixed order. The required properties
 * uuid, bookingDetails and emailWarning make parsing fail whether they are null or missing.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingEntity>() {
    /**
     * selectName returns each name's index in this list, so the order must match the numbered
     * branches in fromJson; any key not listed yields -1.
     */
    private val options = JsonReader.Options.of(
        "uuid",
        "bookingDetails",
        "payment",
        "successInformation",
        "nextSteps",
        "trustPilotUrl",
        "appDeeplinkQrCodeUrl",
        "emailWarning",
        "reviewInteraction",
        "userEmail",
        "offer",
        "review"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "uuid"
    )
    private val bookingDetailsEntityAdapter = moshi.adapter<BookingEntity.BookingDetailsEntity>(
        BookingEntity.BookingDetailsEntity::class.java,
        emptySet(),
        "bookingDetails"
    )
    private val nullablePaymentEntityAdapter =
        moshi.adapter<BookingEntity.PaymentEntity?>(
            BookingEntity.PaymentEntity::class.java,
            emptySet(),
            "payment"
        )
    /**
     * One instance serves every nullable String property: successInformation, trustPilotUrl,
     * appDeeplinkQrCodeUrl and userEmail, both when reading and when writing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "successInformation"
    )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "nextSteps"
    )
    /**
     * Uses the primitive boolean type, matching the primitive parameter in the reflective
     * constructor lookup; fromJson still rejects a null it returns.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "emailWarning"
    )
    private val nullableReviewInteractionAdapter =
        moshi.adapter<ReviewInteraction?>(
            ReviewInteraction::class.java,
            emptySet(),
            "reviewInteraction"
        )
    private val nullableOfferEntityAdapter =
        moshi.adapter<BookingEntity.OfferEntity?>(
            BookingEntity.OfferEntity::class.java,
            emptySet(),
            "offer"
        )
    private val nullableReviewEntityAdapter =
        moshi.adapter<BookingEntity.ReviewEntity?>(
            BookingEntity.ReviewEntity::class.java,
            emptySet(),
            "review"
        )

    /**
     * Caches the reflective constructor so it is looked up at most once per adapter in the usual
     * case; two threads may both look it up, and either stored result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingEntity>? = null

    override fun fromJson(reader: JsonReader): BookingEntity? {
        reader.beginObject()
        // Starts with all bits set, so every defaultable parameter means "use default" until its
        // key is seen; only bit 8, for reviewInteraction, is ever cleared.
        var mask0 = -1
        var uuid: String? = null
        var bookingDetails: BookingEntity.BookingDetailsEntity? = null
        var payment: BookingEntity.PaymentEntity? = null
        var successInformation: String? = null
        var nextSteps: List<String>? = null
        var trustPilotUrl: String? = null
        var appDeeplinkQrCodeUrl: String? = null
        var emailWarning: Boolean? = null
        var reviewInteraction: ReviewInteraction? = null
        var userEmail: String? = null
        var offer: BookingEntity.OfferEntity? = null
        var review: BookingEntity.ReviewEntity? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull at once, while a missing key is
                // caught after the loop by missingProperty.
                0 -> uuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid",
                        "uuid",
                        reader
                    )
                1 -> bookingDetails =
                    bookingDetailsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookingDetails",
                        "bookingDetails",
                        reader
                    )
                // For nullable properties like this one, an explicit null and an absent key both
                // leave the local as null.
                2 -> payment = nullablePaymentEntityAdapter.fromJson(reader)
                3 -> successInformation = nullableStringAdapter.fromJson(reader)
                4 -> nextSteps = nullableListOfStringAdapter.fromJson(reader)
                5 -> trustPilotUrl = nullableStringAdapter.fromJson(reader)
                6 -> appDeeplinkQrCodeUrl = nullableStringAdapter.fromJson(reader)
                7 -> emailWarning = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailWarning", "emailWarning", reader)
                // An explicit JSON null still clears the bit, so the entity gets null rather than
                // the default value.
                8 -> {
                    reviewInteraction = nullableReviewInteractionAdapter.fromJson(reader)
                    // reviewInteraction was present, so its default value is not used
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> userEmail = nullableStringAdapter.fromJson(reader)
                10 -> offer = nullableOfferEntityAdapter.fromJson(reader)
                11 -> review = nullableReviewEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so nested objects
                    // or arrays under them do not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is present, mask0 becomes -1 and not 256, which is -257, equal to (1 shl
        // 8).inv(), so the ordinary constructor is used; when it is absent, mask0 stays -1 and the
        // reflective path follows.
        if (mask0 == (1 shl 8).inv()) {
            return BookingEntity(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                bookingDetails = bookingDetails
                    ?: throw Util.missingProperty("bookingDetails", "bookingDetails", reader),
                payment = payment,
                successInformation = successInformation,
                nextSteps = nextSteps,
                trustPilotUrl = trustPilotUrl,
                appDeeplinkQrCodeUrl = appDeeplinkQrCodeUrl,
                emailWarning = emailWarning
                    ?: throw Util.missingProperty("emailWarning", "emailWarning", reader),
                reviewInteraction = reviewInteraction,
                userEmail = userEmail,
                offer = offer,
                review = review
            )
        }
        // reviewInteraction was absent: the synthetic defaults constructor applies its default value
        val localConstructor: Constructor<BookingEntity> = this.constructorRef
            ?: BookingEntity::class.java.getDeclaredConstructor(
                String::class.java,
                BookingEntity.BookingDetailsEntity::class.java,
                BookingEntity.PaymentEntity::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                ReviewInteraction::class.java,
                String::class.java,
                BookingEntity.OfferEntity::class.java,
                BookingEntity.ReviewEntity::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, whose set bit 8 selects
        // reviewInteraction's default, then null for the marker slot; the required-property checks
        // repeat here because this path skips the direct call.
        return localConstructor.newInstance(
            uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            bookingDetails
                ?: throw Util.missingProperty("bookingDetails", "bookingDetails", reader),
            payment,
            successInformation,
            nextSteps,
            trustPilotUrl,
            appDeeplinkQrCodeUrl,
            emailWarning
                ?: throw Util.missingProperty("emailWarning", "emailWarning", reader),
            reviewInteraction,
            userEmail,
            offer,
            review,
            mask0,
            null
        )
    }

    /**
     * Every key is written, including those whose value is null; whether a null pair actually
     * appears in the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: BookingEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("bookingDetails")
        bookingDetailsEntityAdapter.toJson(writer, value_.bookingDetails)
        writer.name("payment")
        nullablePaymentEntityAdapter.toJson(writer, value_.payment)
        writer.name("successInformation")
        nullableStringAdapter.toJson(writer, value_.successInformation)
        writer.name("nextSteps")
        nullableListOfStringAdapter.toJson(writer, value_.nextSteps)
        writer.name("trustPilotUrl")
        nullableStringAdapter.toJson(writer, value_.trustPilotUrl)
        writer.name("appDeeplinkQrCodeUrl")
        nullableStringAdapter.toJson(writer, value_.appDeeplinkQrCodeUrl)
        writer.name("emailWarning")
        booleanAdapter.toJson(writer, value_.emailWarning)
        writer.name("reviewInteraction")
        nullableReviewInteractionAdapter.toJson(writer, value_.reviewInteraction)
        writer.name("userEmail")
        nullableStringAdapter.toJson(writer, value_.userEmail)
        writer.name("offer")
        nullableOfferEntityAdapter.toJson(writer, value_.offer)
        writer.name("review")
        nullableReviewEntityAdapter.toJson(writer, value_.review)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming BookingEntity; the capacity of 35 only presizes the builder.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("BookingEntity").append(')')
        }
}
