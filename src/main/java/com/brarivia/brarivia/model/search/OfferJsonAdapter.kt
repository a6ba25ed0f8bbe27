/*
 * Converts Offer objects to and from JSON objects by hand, using one delegate adapter per property
 * type, each taken from the Moshi instance once at construction. fromJson reads keys in any order
 * into local variables and records in a bit mask which of the last six parameters were present. It
 * then either calls the Offer constructor directly or, when some of those six keys were absent,
 * calls Kotlin's synthetic defaults constructor by reflection. toJson writes every property back
 * under the same key names in a fixed order. The reflected constructor is looked up once and
 * cached in a volatile field shared by all calls.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UrgencyTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Offer>() {
    /**
     * Key names are listed in constructor parameter order. selectName returns the index of the
     * matched name, so the when branches in fromJson, the mask bits and the args slots all depend
     * on this exact order; inserting a key means renumbering all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "groupId", "isAvailable", "isExpressBookable", "isInstantBookable",
        "routingType", "outboundLink", "internalLink", "detailsLink", "provider",
        "price", "photos", "rating", "location", "details",
        "usps", "amenitiesV2", "amenitiesV3", "providerUsps", "characteristics",
        "capacityRulesV2", "tags", "metaData", "cancellationPolicy", "houseRules",
        "checkinCheckout", "isMultiunit", "dates", "discounts", "essentialAmenities",
        "rooms", "reviewsQuotes"
    )

    /**
     * Each delegate is fetched once here and reused on every call. The last argument only names a
     * property for Moshi's error messages, so one adapter serves every property of its type, as
     * "id" and "groupId" share this one.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Uses the boxed Boolean type, so a JSON null can come back as null. It is shared by
     * isAvailable, isExpressBookable and isInstantBookable.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAvailable"
    )

    private val nullableRoutingTypeAdapter = moshi.adapter<RoutingType?>(
        RoutingType::class.java,
        emptySet(),
        "routingType"
    )

    /**
     * Shared by outboundLink, internalLink and detailsLink.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "outboundLink"
    )

    private val nullableProviderAdapter = moshi.adapter<Offer.Provider?>(
        Offer.Provider::class.java,
        emptySet(),
        "provider"
    )

    private val nullablePriceAdapter = moshi.adapter<Offer.Price?>(
        Offer.Price::class.java,
        emptySet(),
        "price"
    )

    /**
     * Types.newParameterizedType builds the full List<Photo> type, so Moshi returns a collection
     * adapter that delegates each element to the Photo adapter; the other list and map adapters
     * below are built the same way.
     */
    private val nullableListOfPhotoAdapter = moshi.adapter<List<Offer.Photo>?>(
        Types.newParameterizedType(List::class.java, Offer.Photo::class.java),
        emptySet(),
        "photos"
    )

    private val nullableRatingAdapter = moshi.adapter<Offer.Rating?>(
        Offer.Rating::class.java,
        emptySet(),
        "rating"
    )

    private val nullableLocationAdapter = moshi.adapter<Offer.Location?>(
        Offer.Location::class.java,
        emptySet(),
        "location"
    )

    private val nullableDetailsAdapter = moshi.adapter<Offer.Details?>(
        Offer.Details::class.java,
        emptySet(),
        "details"
    )

    private val nullableListOfUspAdapter = moshi.adapter<List<Usp>?>(
        Types.newParameterizedType(List::class.java, Usp::class.java),
        emptySet(),
        "usps"
    )

    /**
     * Serves both amenitiesV2 and amenitiesV3, which both map string keys to lists of Amenity.
     */
    private val nullableMapOfStringListOfAmenityAdapter = moshi.adapter<Map<String, List<Amenity>>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, Amenity::class.java)
        ),
        emptySet(),
        "amenitiesV2"
    )

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "providerUsps"
    )

    private val nullableListOfCharacteristicAdapter = moshi.adapter<List<Characteristic>?>(
        Types.newParameterizedType(List::class.java, Characteristic::class.java),
        emptySet(),
        "characteristics"
    )

    private val nullableCapacityRulesV2Adapter = moshi.adapter<Offer.CapacityRulesV2?>(
        Offer.CapacityRulesV2::class.java,
        emptySet(),
        "capacityRulesV2"
    )

    private val nullableListOfUrgencyTagAdapter = moshi.adapter<List<UrgencyTag>?>(
        Types.newParameterizedType(List::class.java, UrgencyTag::class.java),
        emptySet(),
        "tags"
    )

    private val nullableMetadataAdapter = moshi.adapter<Offer.Metadata?>(
        Offer.Metadata::class.java,
        emptySet(),
        "metaData"
    )

    private val nullableCancellationPolicyAdapter = moshi.adapter<Offer.CancellationPolicy?>(
        Offer.CancellationPolicy::class.java,
        emptySet(),
        "cancellationPolicy"
    )

    private val nullableHouseRulesAdapter = moshi.adapter<HouseRules?>(
        HouseRules::class.java,
        emptySet(),
        "houseRules"
    )

    private val nullableCheckinCheckoutAdapter = moshi.adapter<CheckinCheckout?>(
        CheckinCheckout::class.java,
        emptySet(),
        "checkinCheckout"
    )

    /**
     * Uses the primitive boolean type, unlike nullableBooleanAdapter, to match the non-null
     * isMultiunit property.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isMultiunit"
    )

    private val nullableDatesAdapter = moshi.adapter<Offer.Dates?>(
        Offer.Dates::class.java,
        emptySet(),
        "dates"
    )

    private val nullableListOfDiscountAdapter = moshi.adapter<List<Offer.Discount>?>(
        Types.newParameterizedType(List::class.java, Offer.Discount::class.java),
        emptySet(),
        "discounts"
    )

    private val nullableListOfEssentialAmenityAdapter = moshi.adapter<List<EssentialAmenity>?>(
        Types.newParameterizedType(List::class.java, EssentialAmenity::class.java),
        emptySet(),
        "essentialAmenities"
    )

    private val nullableListOfRoomAdapter = moshi.adapter<List<Offer.Room>?>(
        Types.newParameterizedType(List::class.java, Offer.Room::class.java),
        emptySet(),
        "rooms"
    )

    private val nullableListOfReviewQuoteAdapter = moshi.adapter<List<Offer.ReviewQuote>?>(
        Types.newParameterizedType(List::class.java, Offer.ReviewQuote::class.java),
        emptySet(),
        "reviewsQuotes"
    )

    /**
     * This is filled on the first decode that takes the defaults path. If two threads race, each
     * looks up the same constructor and stores an equivalent reference. Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    /**
     * Consumes exactly one JSON object from reader. It throws, naming the property, when id or
     * groupId is missing or null or when isMultiunit is null; otherwise it builds an Offer from
     * whatever keys appeared.
     */
    override fun fromJson(reader: JsonReader): Offer {
        var id: String? = null
        var groupId: String? = null
        var isAvailable: Boolean? = null
        var isExpressBookable: Boolean? = null
        var isInstantBookable: Boolean? = null
        var routingType: RoutingType? = null
        var outboundLink: String? = null
        var internalLink: String? = null
        var detailsLink: String? = null
        var provider: Offer.Provider? = null
        var price: Offer.Price? = null
        var photos: List<Offer.Photo>? = null
        var rating: Offer.Rating? = null
        var location: Offer.Location? = null
        var details: Offer.Details? = null
        var usps: List<Usp>? = null
        var amenitiesV2: Map<String, List<Amenity>>? = null
        var amenitiesV3: Map<String, List<Amenity>>? = null
        var providerUsps: List<String>? = null
        var characteristics: List<Characteristic>? = null
        var capacityRulesV2: Offer.CapacityRulesV2? = null
        var tags: List<UrgencyTag>? = null
        var metaData: Offer.Metadata? = null
        var cancellationPolicy: Offer.CancellationPolicy? = null
        var houseRules: HouseRules? = null
        var checkinCheckout: CheckinCheckout? = null
        // Starts as false rather than null. On the defaults path this value is ignored while bit
        // 26 of mask0 is set, and on the direct path it has already been replaced by the value
        // read from JSON.
        var isMultiunit: Boolean? = false
        var dates: Offer.Dates? = null
        var discounts: List<Offer.Discount>? = null
        var essentialAmenities: List<EssentialAmenity>? = null
        var rooms: List<Offer.Room>? = null
        var reviewsQuotes: List<Offer.ReviewQuote>? = null
        // Holds one bit per constructor parameter, and all 32 start set. Bits 26 to 31 are cleared
        // as their keys are read; this adapter never clears bits 0 to 25.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and both the name and its value are skipped. A key seen
            // twice is decoded twice, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id and groupId reject an explicit JSON null here. A missing key is caught
                // separately after the loop through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groupId",
                    "groupId",
                    reader
                )

                // Keys 2 to 25 accept null and do not touch mask0.
                2 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
                3 -> isExpressBookable = nullableBooleanAdapter.fromJson(reader)
                4 -> isInstantBookable = nullableBooleanAdapter.fromJson(reader)
                5 -> routingType = nullableRoutingTypeAdapter.fromJson(reader)
                6 -> outboundLink = nullableStringAdapter.fromJson(reader)
                7 -> internalLink = nullableStringAdapter.fromJson(reader)
                8 -> detailsLink = nullableStringAdapter.fromJson(reader)
                9 -> provider = nullableProviderAdapter.fromJson(reader)
                10 -> price = nullablePriceAdapter.fromJson(reader)
                11 -> photos = nullableListOfPhotoAdapter.fromJson(reader)
                12 -> rating = nullableRatingAdapter.fromJson(reader)
                13 -> location = nullableLocationAdapter.fromJson(reader)
                14 -> details = nullableDetailsAdapter.fromJson(reader)
                15 -> usps = nullableListOfUspAdapter.fromJson(reader)
                16 -> amenitiesV2 = nullableMapOfStringListOfAmenityAdapter.fromJson(reader)
                17 -> amenitiesV3 = nullableMapOfStringListOfAmenityAdapter.fromJson(reader)
                18 -> providerUsps = nullableListOfStringAdapter.fromJson(reader)
                19 -> characteristics = nullableListOfCharacteristicAdapter.fromJson(reader)
                20 -> capacityRulesV2 = nullableCapacityRulesV2Adapter.fromJson(reader)
                21 -> tags = nullableListOfUrgencyTagAdapter.fromJson(reader)
                22 -> metaData = nullableMetadataAdapter.fromJson(reader)
                23 -> cancellationPolicy = nullableCancellationPolicyAdapter.fromJson(reader)
                24 -> houseRules = nullableHouseRulesAdapter.fromJson(reader)
                25 -> checkinCheckout = nullableCheckinCheckoutAdapter.fromJson(reader)
                // isMultiunit rejects a JSON null even though its local variable is nullable. A
                // successful read clears bit 26, because 0x4000000 equals 1 shl 26.
                26 -> {
                    isMultiunit =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isMultiunit",
                            "isMultiunit",
                            reader
                        )
                    mask0 = mask0 and 0x4000000.inv()
                }

                27 -> {
                    dates = nullableDatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }

                28 -> {
                    discounts = nullableListOfDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    essentialAmenities = nullableListOfEssentialAmenityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    rooms = nullableListOfRoomAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    reviewsQuotes = nullableListOfReviewQuoteAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so it is written as 1 shl 31 rather than as a hex
                    // literal. Clearing it leaves mask0 non-negative.
                    mask0 = mask0 and (1 shl 31).inv()
                }
            }
        }
        // Consumes the closing brace so the reader sits just past this object for whatever adapter
        // called this one.
        reader.endObject()

        // 0x3ffffff has exactly bits 0 to 25 set, so equality holds only when all six keys from
        // isMultiunit through reviewsQuotes were read. For example, if only "rooms" is missing,
        // bit 30 stays set, mask0 is 0x43ffffff, and control goes to the reflective path.
        if (mask0 == 0x3ffffff) {
            // All six defaulted properties came from JSON, so the public constructor is called
            // without reflection. isMultiunit!! cannot fail here, since reaching this branch means
            // key 26 was read and a null there would already have thrown.
            return Offer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                groupId = groupId ?: throw Util.missingProperty(
                    "groupId",
                    "groupId",
                    reader
                ),
                isAvailable = isAvailable,
                isExpressBookable = isExpressBookable,
                isInstantBookable = isInstantBookable,
                routingType = routingType,
                outboundLink = outboundLink,
                internalLink = internalLink,
                detailsLink = detailsLink,
                provider = provider,
                price = price,
                photos = photos,
                rating = rating,
                location = location,
                details = details,
                usps = usps,
                amenitiesV2 = amenitiesV2,
                amenitiesV3 = amenitiesV3,
                providerUsps = providerUsps,
                characteristics = characteristics,
                capacityRulesV2 = capacityRulesV2,
                tags = tags,
                metaData = metaData,
                cancellationPolicy = cancellationPolicy,
                houseRules = houseRules,
                checkinCheckout = checkinCheckout,
                isMultiunit = isMultiunit!!,
                dates = dates,
                discounts = discounts,
                essentialAmenities = essentialAmenities,
                rooms = rooms,
                reviewsQuotes = reviewsQuotes
            )
        } else {
            // The parameter types mirror Offer's 32 constructor parameters in order, followed by
            // the Int mask and the marker type, which is the shape of Kotlin's synthetic defaults
            // constructor. Any change to Offer's parameters must be repeated here, in options and
            // in args.
            val constructor = constructorRef ?: Offer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                RoutingType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Offer.Provider::class.java,
                Offer.Price::class.java,
                List::class.java,
                Offer.Rating::class.java,
                Offer.Location::class.java,
                Offer.Details::class.java,
                List::class.java,
                Map::class.java,
                Map::class.java,
                List::class.java,
                List::class.java,
                Offer.CapacityRulesV2::class.java,
                List::class.java,
                Offer.Metadata::class.java,
                Offer.CancellationPolicy::class.java,
                HouseRules::class.java,
                CheckinCheckout::class.java,
                Boolean::class.java,
                Offer.Dates::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Holds 34 slots: the 32 property values, then the mask, then the marker.
            val args = arrayOfNulls<Any>(34)
            // Required properties are checked again on this path, so a missing id or groupId fails
            // before any reflection call.
            args[0] = id ?: throw Util.missingProperty("id", "id", reader)
            args[1] = groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
            args[2] = isAvailable
            args[3] = isExpressBookable
            args[4] = isInstantBookable
            args[5] = routingType
            args[6] = outboundLink
            args[7] = internalLink
            args[8] = detailsLink
            args[9] = provider
            args[10] = price
            args[11] = photos
            args[12] = rating
            args[13] = location
            args[14] = details
            args[15] = usps
            args[16] = amenitiesV2
            args[17] = amenitiesV3
            args[18] = providerUsps
            args[19] = characteristics
            args[20] = capacityRulesV2
            args[21] = tags
            args[22] = metaData
            args[23] = cancellationPolicy
            args[24] = houseRules
            args[25] = checkinCheckout
            args[26] = isMultiunit
            args[27] = dates
            args[28] = discounts
            args[29] = essentialAmenities
            args[30] = rooms
            args[31] = reviewsQuotes
            // Set bits among 26 to 31 tell the constructor to use that parameter's default, so the
            // value passed in those slots, such as the false in args[26], is not used.
            args[32] = mask0
            // The marker slot is always null; it only makes this constructor's signature distinct.
            args[33] = null

            // Per java.lang.reflect, an exception thrown inside the Offer constructor arrives
            // wrapped in an InvocationTargetException rather than as itself.
            return constructor.newInstance(*args)
        }
    }

    /**
     * Rejects a null Offer outright. Callers that need to write null must wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Offer?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Writes all 32 keys in the same order as options. Null properties are passed to their
        // adapters as null, and whether such a key then appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)

        writer.name("isAvailable")
        nullableBooleanAdapter.toJson(writer, value.isAvailable)

        writer.name("isExpressBookable")
        nullableBooleanAdapter.toJson(writer, value.isExpressBookable)

        writer.name("isInstantBookable")
        nullableBooleanAdapter.toJson(writer, value.isInstantBookable)

        writer.name("routingType")
        nullableRoutingTypeAdapter.toJson(writer, value.routingType)

        writer.name("outboundLink")
        nullableStringAdapter.toJson(writer, value.outboundLink)

        writer.name("internalLink")
        nullableStringAdapter.toJson(writer, value.internalLink)

        writer.name("detailsLink")
        nullableStringAdapter.toJson(writer, value.detailsLink)

        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value.provider)

        writer.name("price")
        nullablePriceAdapter.toJson(writer, value.price)

        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value.photos)

        writer.name("rating")
        nullableRatingAdapter.toJson(writer, value.rating)

        writer.name("location")
        nullableLocationAdapter.toJson(writer, value.location)

        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value.details)

        writer.name("usps")
        nullableListOfUspAdapter.toJson(writer, value.usps)

        writer.name("amenitiesV2")
        nullableMapOfStringListOfAmenityAdapter.toJson(writer, value.amenitiesV2)

        writer.name("amenitiesV3")
        nullableMapOfStringListOfAmenityAdapter.toJson(writer, value.amenitiesV3)

        writer.name("providerUsps")
        nullableListOfStringAdapter.toJson(writer, value.providerUsps)

        writer.name("characteristics")
        nullableListOfCharacteristicAdapter.toJson(writer, value.characteristics)

        writer.name("capacityRulesV2")
        nullableCapacityRulesV2Adapter.toJson(writer, value.capacityRulesV2)

        writer.name("tags")
        nullableListOfUrgencyTagAdapter.toJson(writer, value.tags)

        writer.name("metaData")
        nullableMetadataAdapter.toJson(writer, value.metaData)

        writer.name("cancellationPolicy")
        nullableCancellationPolicyAdapter.toJson(writer, value.cancellationPolicy)

        writer.name("houseRules")
        nullableHouseRulesAdapter.toJson(writer, value.houseRules)

        writer.name("checkinCheckout")
        nullableCheckinCheckoutAdapter.toJson(writer, value.checkinCheckout)

        // Written unconditionally, so isMultiunit appears in the output even when its value came
        // from the default during decoding.
        writer.name("isMultiunit")
        booleanAdapter.toJson(writer, value.isMultiunit)

        writer.name("dates")
        nullableDatesAdapter.toJson(writer, value.dates)

        writer.name("discounts")
        nullableListOfDiscountAdapter.toJson(writer, value.discounts)

        writer.name("essentialAmenities")
        nullableListOfEssentialAmenityAdapter.toJson(writer, value.essentialAmenities)

        writer.name("rooms")
        nullableListOfRoomAdapter.toJson(writer, value.rooms)

        writer.name("reviewsQuotes")
        nullableListOfReviewQuoteAdapter.toJson(writer, value.reviewsQuotes)

        writer.endObject()
    }

    /**
     * The capacity of 27 is the exact length of "GeneratedJsonAdapter(Offer)": 21 plus 5 plus 1
     * characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Offer")
        append(')')
    }
}
