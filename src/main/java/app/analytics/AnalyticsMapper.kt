/*
 * Converts search criteria, trips, bookings, recently viewed offers and offers into flat maps of
 * analytics event parameters, and copies an offer into a HolidalyticApartmentInfo object. Each map
 * builder copies every present source field under a fixed key and leaves out the ones that are
 * null. It then appends a timestamp read from the clock, the Airship channel id when there is one,
 * and a durationOfStay when both dates exist. The builders come in pairs: the ...Params functions
 * return Map<String, String> with every value as text, and the ...ObjectParams functions return
 * Map<String, Any>, where most numbers and booleans keep their type. No state is shared between
 * calls beyond the clock and the Airship singleton, so two calls with equal input still differ in
 * timestamp.
 */
package app.analytics

import config.SettingsBindingBase as Currency
import app.dates.daysUntil
import app.presentation.PriceAndAvailability
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.RecentlyViewedOffer
import com.brarivia.brarivia.model.holidanalytics.HolidalyticApartmentInfo
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import com.urbanairship.UAirship
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date

class AnalyticsMapper {

    companion object {

        /**
         * Builds a new HolidalyticApartmentInfo on each call. Stay dates and guest count come from
         * the arguments, not from the offer. The optional priceAndAvailability only affects the
         * two price and availability flags, and every other field is copied from the offer.
         */
        @JvmStatic
        fun toHolidalyticApartmentInfo(
            offer: Offer,
            priceAndAvailability: PriceAndAvailability?,
            checkin: Date?,
            checkout: Date?,
            guests: Int?
        ): HolidalyticApartmentInfo {
            val holidalyticApartmentInfo = HolidalyticApartmentInfo()
            holidalyticApartmentInfo.publicId = offer.groupId
            holidalyticApartmentInfo.fromDate = checkin
            holidalyticApartmentInfo.toDate = checkout
            holidalyticApartmentInfo.persons = guests
            holidalyticApartmentInfo.score = offer.rating?.value
            // True only when priceAndAvailability is present and its isExact is true. A null
            // priceAndAvailability or a null isExact both give false.
            holidalyticApartmentInfo.hadPriceUpdate = priceAndAvailability?.isExact ?: false
            // Prefers the availability from priceAndAvailability. If that object is null, or its
            // isAvailable is null, the elvis operator falls back to offer.isAvailable.
            holidalyticApartmentInfo.isAvailableOnSelectedDates = priceAndAvailability?.isAvailable ?: offer.isAvailable
            holidalyticApartmentInfo.apartmentId = offer.id
            holidalyticApartmentInfo.provider = offer.provider?.id
            // A null photo list and an empty one both give 0 pictures.
            holidalyticApartmentInfo.numberOfPictures = offer.photos?.size ?: 0
            holidalyticApartmentInfo.apartmentType = offer.details?.apartmentType
            holidalyticApartmentInfo.size = offer.details?.area?.value
            holidalyticApartmentInfo.sleepingRooms = offer.details?.bedroomsCount
            holidalyticApartmentInfo.isBrariviaBookable = offer.isExpressBookable
            // Converted with toInt, so a fractional daily price such as 89.9 is stored as 89. A
            // missing price or daily value leaves the field null.
            holidalyticApartmentInfo.minDayPrice = offer.price?.daily?.toInt()
            holidalyticApartmentInfo.currency = offer.price?.ccy
            return holidalyticApartmentInfo
        }

        /**
         * Builds the text-valued parameters of a search. currency, numberOfAdults,
         * numberOfChildren and timestamp are always present. Every other key appears only when its
         * source is non-null, so consumers must handle missing keys instead of empty values.
         */
        fun searchCriteriaParams(
            searchCriteria: SearchCriteria,
            metadata: SearchResultMetadata?,
            currency: Currency
        ): Map<String, String> {
            val map = HashMap<String, String>()
            // check in
            if (searchCriteria.travelDate.checkin != null) {
                // Re-reads the property with !! because the null check in the if condition does
                // not smart-cast a property read through another object.
                val formattedDate = TextFormatter.formatIsoDate(searchCriteria.travelDate.checkin!!)
                map["checkin"] = formattedDate
            }
            // check out
            if (searchCriteria.travelDate.checkout != null) {
                val formattedDate = TextFormatter.formatIsoDate(searchCriteria.travelDate.checkout!!)
                map["checkout"] = formattedDate
            }
            // pets allowed
            if (searchCriteria.filter.amenities != null) {
                // An amenities list without the literal "PETS_ALLOWED", including an empty list,
                // gives "false". A null list leaves the key out entirely.
                map["petsAllowed"] = searchCriteria.filter.amenities!!.contains("PETS_ALLOWED").toString()
            }
            // min price
            if (searchCriteria.filter.minPrice != null) {
                // Goes through Float before text, so 50 becomes "50.0". From 10^7 upward
                // Float.toString switches to scientific notation, so 12345678 becomes
                // "1.2345678E7".
                map["minPrice"] = searchCriteria.filter.minPrice!!.toFloat().toString()
            }
            // max price
            if (searchCriteria.filter.maxPrice != null) {
                map["maxPrice"] = searchCriteria.filter.maxPrice!!.toFloat().toString()
            }
            // region name
            if (metadata?.searchRegion?.name != null) {
                // Added only when metadata, its searchRegion and the name are all non-null; the
                // null-safe chain in the condition covers all three.
                map["regionName"] = metadata.searchRegion?.name!!
            }
            // region id
            if (metadata?.searchRegion?.id != null) {
                // The id is narrowed to Int before becoming text, so 42 gives "42". A null id
                // leaves the key out.
                map["regionId"] = metadata.searchRegion?.id?.toInt().toString()
            }
            // currency
            map["currency"] = currency.name
            // number of adults
            map["numberOfAdults"] = searchCriteria.guests.adults.toString()
            // number of children
            map["numberOfChildren"] = searchCriteria.guests.children.toString()
            //timestamp
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            // Formatted from the clock at call time in ISO-8601 UTC form ending in Z. The value
            // records when the map was built, not when the search ran.
            map["timestamp"] = utcDateTime

            // number of results
            if (metadata != null) {
                // Depends only on metadata being non-null, so a result count is sent even when the
                // search region is missing.
                map["numberOfResults"] = metadata.resultCount.toString()
            }

            // Airship channel id
            val airshipChannelId = UAirship.shared().channel.id
            // The channel id can be null, and then the key is left out rather than sent empty.
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }

            // duration of stay - as time period in between dateFrom and dateTo
            if (listOf(
                    searchCriteria.travelDate.checkin,
                    searchCriteria.travelDate.checkout
                ).all { it != null }
            ) {
                // The all-non-null check above guarantees that mapNotNull yields two elements.
                // Without that check, a missing date would leave a shorter list and the
                // destructuring into checkIn and checkOut would throw.
                val (checkIn, checkOut) = listOf(
                    searchCriteria.travelDate.checkin,
                    searchCriteria.travelDate.checkout
                ).mapNotNull { it }
                // The stay length is whatever the imported daysUntil computes from check-in to
                // check-out, written as text.
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
            }

            return map
        }

        /**
         * A null trip still gives a map: it holds timestamp and, when available,
         * airship_channel_id, with no trip keys and no durationOfStay.
         */
        fun tripParams(trip: Trip?) : Map<String, String> {
            val params = HashMap<String, String>()
            if (trip != null) {
                params["tripName"] = trip.name
                params["tripId"] = trip.id
                // "true" when the trip has at least one member and "false" for an empty member
                // list.
                params["tripInvitations"] = trip.members.isNotEmpty().toString()
            }
            // trip?.fromDate != null covers both a null trip and a trip without a start date,
            // which makes the !! on the next line hold.
            if (trip?.fromDate != null) {
                params["checkin"] = TextFormatter.formatIsoDate(trip.fromDate!!)
            }
            if (trip?.toDate != null) {
                params["checkout"] = TextFormatter.formatIsoDate(trip.toDate!!)
            }
            if (trip != null) {
                params["numberOfApartments"] = trip.numberOfApartments.toString()
            }
            if (trip != null) {
                params["numberOfPersons"] = trip.guests.toString()
            }
            // apartmentPhoto is added only when the trip carries an image URL.
            if (trip != null && trip.imageUrl != null) {
                params["apartmentPhoto"] = trip.imageUrl!!
            }
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            params["timestamp"] = utcDateTime
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                params["airship_channel_id"] = airshipChannelId
            }
            // duration of stay - as time period in between dateFrom and dateTo
            if (listOf(trip?.fromDate, trip?.toDate).all { it != null }) {
                val (checkIn, checkOut) = listOf(trip?.fromDate, trip?.toDate).mapNotNull { it }
                params["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
            }
            return params
        }

        /**
         * Reads check-in, check-out, receipt and offer id from bookingDetails, and region and
         * photo from the booking's offer. Either part may be missing, and each key depends only on
         * its own path being non-null.
         */
        fun bookingParams(booking: BookingEntity?): Map<String, String> {
            val map = HashMap<String, String>()

            //checkin
            if (booking?.bookingDetails?.checkin != null) {
                map["checkin"] = TextFormatter.formatIsoDate(booking.bookingDetails?.checkin!!)
            }
            //checkout
            if (booking?.bookingDetails?.checkout != null) {
                map["checkout"] = TextFormatter.formatIsoDate(booking.bookingDetails?.checkout!!)
            }
            //region name
            if (booking?.offer?.location?.name != null) {
                // Every !! here follows from the null-safe chain in the condition, which already
                // proved offer, location and name non-null.
                map["regionName"] = booking.offer!!.location!!.name!!
            }
            // total price
            if (booking?.bookingDetails?.receipt?.priceTotal != null) {
                // The condition checks only priceTotal, and the value is taken further down the
                // chain from its local price value.
                map["totalPrice"] =
                    booking.bookingDetails?.receipt?.priceTotal?.price?.local?.value.toString()
            }
            //apartment id
            if (booking?.bookingDetails?.offerId != null) {
                // The offer id is converted to text with toString, so a numeric id such as 1234
                // becomes "1234".
                map["apartmentId"] = booking.bookingDetails?.offerId!!.toString()
            }
            // apartment photo
            if (booking?.offer?.photoUrl != null) {
                map["apartmentPhoto"] = booking.offer?.photoUrl!!
            }
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = booking?.bookingDetails?.checkin
            val checkOut = booking?.bookingDetails?.checkout
            if (listOf(checkIn, checkOut).all { it != null }) {
                // These non-null checkIn and checkOut shadow the nullable values of the same name
                // declared just above.
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
                //days between booking creation date and check-in date
                val createdAt = booking?.bookingDetails?.createdAt
                // Runs only inside the duration block. A booking with createdAt and check-in but
                // no check-out therefore gets no daysBetweenBookingAndCheckin, even though
                // check-out is not used in this value.
                if (createdAt != null) {
                    map["daysBetweenBookingAndCheckin"] = createdAt.daysUntil(checkIn).toString()
                }
            }
            return map
        }

        /**
         * Builds the text parameters for a recently viewed offer. A null offer gives a map with
         * only timestamp and, when available, airship_channel_id.
         */
        fun recentlyViewedParams(offer: RecentlyViewedOffer?): Map<String, String> {
            val map = HashMap<String, String>()

            //checkin
            if (offer?.from != null) {
                map["checkin"] = TextFormatter.formatIsoDate(offer.from!!)
            }
            //checkout
            if (offer?.to != null) {
                map["checkout"] = TextFormatter.formatIsoDate(offer.to!!)
            }
            //region name
            if (offer?.location != null) {
                map["regionName"] = offer.location!!
            }
            //price per night
            if (offer != null) {
                // The only field added without its own null check, so pricePerNight is present
                // whenever the offer is.
                map["pricePerNight"] = offer.price.toString()
            }

            //currency
            if (offer?.currency != null) {
                map["currency"] = offer.currency!!
            }

            //apartment id
            if (offer?.offerId != null) {
                map["apartmentId"] = offer.offerId!!
            }

            //apartment photo
            if (offer?.imageUrl != null) {
                map["apartmentPhoto"] = offer.imageUrl!!
            }

            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime

            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }

            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = offer?.from
            val checkOut = offer?.to

            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
            }
            return map
        }

        /**
         * Builds the text parameters of an offer. Dates come from offer.dates, and price, total
         * and currency come from offer.price. Unlike offerTripParams, this also reports
         * availability.
         */
        fun offerParams(offer: Offer?): Map<String, String> {
            val map = HashMap<String, String>()

            //checkin
            if (offer?.dates?.from != null) {
                map["checkin"] = TextFormatter.formatIsoDate(offer.dates!!.from!!)
            }
            //checkout
            if (offer?.dates?.to != null) {
                map["checkout"] = TextFormatter.formatIsoDate(offer.dates!!.to!!)
            }
            //region name
            if (offer?.location?.name != null) {
                map["regionName"] = offer.location!!.name!!
            }
            //price per night
            if (offer?.price?.daily != null) {
                // Daily price is rounded through Float, so 75 becomes "75.0".
                map["pricePerNight"] = offer.price!!.daily!!.toFloat().toString()
            }
            //total price
            if (offer?.price?.total != null) {
                map["totalPrice"] = offer.price!!.total!!.toFloat().toString()
            }
            //currency
            if (offer?.price?.ccy != null) {
                map["currency"] = offer.price!!.ccy!!
            }
            //apartment id
            if (offer?.id != null) {
                map["apartmentId"] = offer.id!!
            }
            //apartment photo
            if (offer?.photos?.firstOrNull() != null && offer?.photos?.firstOrNull()?.m != null) {
                // Uses the m value of the first photo. An empty photo list makes firstOrNull null,
                // which leaves the key out, and a non-null first element means first() cannot
                // throw here.
                map["apartmentPhoto"] = offer.photos!!.first().m!!
            }
            //available
            if (offer?.isAvailable != null) {
                // isAvailable becomes "true" or "false".
                map["available"] = offer.isAvailable.toString()
            }
            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = offer?.dates?.from
            val checkOut = offer?.dates?.to
            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
            }
            // HashMap keeps no insertion order, so adding timestamp after durationOfStay here does
            // not change the output compared with the other builders.
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            return map
        }

        /**
         * Combines trip keys and offer keys in one map, and each argument may be null on its own.
         * A null trip drops only the trip keys, and a null offer drops only the offer keys and
         * durationOfStay. No available key is produced.
         */
        fun offerTripParams(offer: Offer?, trip: Trip?): Map<String, String> {
            val map = HashMap<String, String>()

            //trip
            if (trip != null) {
                map["tripName"] = trip.name
                map["tripId"] = trip.id
                // Same rule as in tripParams: "true" only when the member list is non-empty.
                map["tripInvitations"] = trip.members.isNotEmpty().toString()
            }

            //checkin
            if (offer?.dates?.from != null) {
                map["checkin"] = TextFormatter.formatIsoDate(offer.dates?.from!!)
            }

            //checkout
            if (offer?.dates?.to != null) {
                map["checkout"] = TextFormatter.formatIsoDate(offer.dates?.to!!)
            }

            //region name
            if (offer?.location?.name != null) {
                map["regionName"] = offer.location?.name!!
            }

            // price per night
            if (offer?.price?.daily != null) {
                map["pricePerNight"] = offer.price?.daily!!.toFloat().toString()
            }

            // total price
            if (offer?.price?.total != null) {
                map["totalPrice"] = offer.price?.total!!.toFloat().toString()
            }

            //currency
            if (offer?.price?.ccy != null) {
                map["currency"] = offer.price?.ccy!!
            }

            //apartment id
            if (offer?.id != null) {
                map["apartmentId"] = offer.id!!
            }

            // apartment photo
            if (offer?.photos?.firstOrNull() != null && offer?.photos?.firstOrNull()?.m != null) {
                map["apartmentPhoto"] = offer.photos!!.first().m!!
            }

            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime

            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = offer?.dates?.from
            val checkOut = offer?.dates?.to

            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
            }
            return map
        }

        /**
         * Mirrors searchCriteriaParams key by key but keeps booleans and numbers typed. It also
         * adds searchTerm whenever a region name exists.
         */
        fun searchCriteriaObjectParams(
            searchCriteria: SearchCriteria,
            metadata: SearchResultMetadata?,
            currency: Currency
        ): Map<String, Any> {
            val map = HashMap<String, Any>()
            //check in
            if (searchCriteria.travelDate.checkin != null) {
                val formattedDate = TextFormatter.formatIsoDate(searchCriteria.travelDate.checkin!!)
                map["checkin"] = formattedDate
            }
            // check out
            if (searchCriteria.travelDate.checkout != null) {
                val formattedDate = TextFormatter.formatIsoDate(searchCriteria.travelDate.checkout!!)
                map["checkout"] = formattedDate
            }
            // pets allowed
            if (searchCriteria.filter.amenities != null) {
                // Stored as a Boolean, not as the text "true" or "false".
                map["petsAllowed"] = searchCriteria.filter.amenities!!.contains("PETS_ALLOWED")
            }
            // min price
            if (searchCriteria.filter.minPrice != null) {
                // Passing through Float before Double changes fractional values: 19.99 arrives as
                // about 19.989999771118164. Whole numbers such as 50 arrive as 50.0.
                map["minPrice"] = searchCriteria.filter.minPrice!!.toFloat().toDouble()
            }
            // max price
            if (searchCriteria.filter.maxPrice != null) {
                map["maxPrice"] = searchCriteria.filter.maxPrice!!.toFloat().toDouble()
            }
            // region name
            if (metadata?.searchRegion?.name != null) {
                map["regionName"] = metadata.searchRegion?.name!!
                // searchTerm is set under the same condition as regionName, from
                // SearchTermMapper.toSlug applied to the same name.
                map["searchTerm"] = SearchTermMapper.toSlug(metadata.searchRegion?.name!!)
            }
            // region id
            if (metadata?.searchRegion?.id != null) {
                // The !! follows from the condition, because toInt on a non-null id always returns
                // a value. The id is stored as a boxed Int.
                map["regionId"] = metadata.searchRegion?.id?.toInt()!!
            }
            // currency
            map["currency"] = currency.name
            // number of adults
            map["numberOfAdults"] = searchCriteria.guests.adults
            // number of children
            map["numberOfChildren"] = searchCriteria.guests.children
            // timestamp
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime
            // number of results
            metadata?.let { map["numberOfResults"] = it.resultCount }
            // Airship channel id
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            // duration of stay - as time period in between dateFrom and dateTo
            if (listOf(
                    searchCriteria.travelDate.checkin,
                    searchCriteria.travelDate.checkout
                ).all { it != null }
            ) {
                val (checkIn, checkOut) = listOf(
                    searchCriteria.travelDate.checkin,
                    searchCriteria.travelDate.checkout
                ).mapNotNull { it }
                // Stored with the type daysUntil returns, not as text.
                map["durationOfStay"] = checkIn.daysUntil(checkOut)
            }
            return map
        }

        /**
         * Typed counterpart of tripParams with the same keys and conditions. tripInvitations,
         * numberOfApartments and numberOfPersons keep their own types instead of becoming text.
         */
        fun tripObjectParams(trip: Trip?) : Map<String, Any> {
            val params = HashMap<String, Any>()
            if (trip != null) {
                params["tripName"] = trip.name
                params["tripId"] = trip.id
                // Boolean: true when the trip has any members.
                params["tripInvitations"] = trip.members.isNotEmpty()
            }
            if (trip?.fromDate != null) {
                params["checkin"] = TextFormatter.formatIsoDate(trip.fromDate!!)
            }
            if (trip?.toDate != null) {
                params["checkout"] = TextFormatter.formatIsoDate(trip.toDate!!)
            }
            if (trip != null) {
                params["numberOfApartments"] = trip.numberOfApartments
            }
            if (trip != null) {
                params["numberOfPersons"] = trip.guests
            }
            if (trip != null && trip.imageUrl != null) {
                params["apartmentPhoto"] = trip.imageUrl!!
            }
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            params["timestamp"] = utcDateTime
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                params["airship_channel_id"] = airshipChannelId
            }
            // duration of stay - as time period in between dateFrom and dateTo
            if (listOf(trip?.fromDate, trip?.toDate).all { it != null }) {
                val (checkIn, checkOut) = listOf(trip?.fromDate, trip?.toDate).mapNotNull { it }
                params["durationOfStay"] = checkIn.daysUntil(checkOut)
            }
            return params
        }

        /**
         * Typed counterpart of bookingParams with the same keys.
         */
        fun bookingObjectParams(booking: BookingEntity?): Map<String, Any> {
            val map = HashMap<String, Any>()
            //checkin
            if (booking?.bookingDetails?.checkin != null) {
                map["checkin"] = TextFormatter.formatIsoDate(booking.bookingDetails?.checkin!!)
            }
            //checkout
            if (booking?.bookingDetails?.checkout != null) {
                map["checkout"] = TextFormatter.formatIsoDate(booking.bookingDetails?.checkout!!)
            }
            //region name
            if (booking?.offer?.location?.name != null) {
                map["regionName"] = booking.offer!!.location!!.name!!
            }
            // total price
            booking?.bookingDetails
                ?.receipt
                ?.priceTotal
                ?.price
                ?.local
                ?.value
                ?.let {
                    // The key is added only when the whole chain from bookingDetails to value is
                    // non-null. The value is rounded through Float as in the other object
                    // builders.
                    map["totalPrice"] = it.toFloat().toDouble()
                }
            //apartment id
            if (booking?.bookingDetails?.offerId != null) {
                // Stores offerId with its own type instead of converting it to text.
                map["apartmentId"] = booking.bookingDetails?.offerId!!
            }
            // apartment photo
            if (booking?.offer?.photoUrl != null) {
                map["apartmentPhoto"] = booking.offer?.photoUrl!!
            }
            // UTC date time
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime
            // Airship channel id
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            // duration of stay - as time period in between dateFrom and dateTo
            val checkIn = booking?.bookingDetails?.checkin
            val checkOut = booking?.bookingDetails?.checkout
            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut).toString()
                //days between booking creation date and check-in date
                booking?.bookingDetails?.createdAt?.let {
                    // Computed only when check-in and check-out both exist and createdAt is set.
                    // It counts days from booking creation to check-in and keeps the type
                    // daysUntil returns.
                    map["daysBetweenBookingAndCheckin"] = it.daysUntil(checkIn)
                }
            }
            return map
        }


        fun recentlyViewedObjectParams(offer: RecentlyViewedOffer?): Map<String, Any> {
            val map = HashMap<String, Any>()

            //checkin
            if (offer?.from != null) {
                map["checkin"] = TextFormatter.formatIsoDate(offer.from!!)
            }
            //checkout
            if (offer?.to != null) {
                map["checkout"] = TextFormatter.formatIsoDate(offer.to!!)
            }
            //region name
            if (offer?.location != null) {
                map["regionName"] = offer.location!!
            }
            //price per night
            if (offer != null) {
                // offer.price is read without a null check and converted to Double, so a
                // whole-number price of 120 arrives as 120.0.
                map["pricePerNight"] = offer.price.toDouble()
            }

            //currency
            if (offer?.currency != null) {
                map["currency"] = offer.currency!!
            }

            //apartment id
            if (offer?.offerId != null) {
                map["apartmentId"] = offer.offerId!!
            }

            //apartment photo
            if (offer?.imageUrl != null) {
                map["apartmentPhoto"] = offer.imageUrl!!
            }

            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime

            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }

            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = offer?.from
            val checkOut = offer?.to

            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut)
            }
            return map
        }

        /**
         * Typed counterpart of offerTripParams with the same keys and the same independent
         * handling of a null offer or a null trip.
         */
        fun offerTripObjectParams(offer: Offer?, trip: Trip?): Map<String, Any> {
            val map = HashMap<String, Any>()

            //trip
            if (trip != null) {
                map["tripName"] = trip.name
                map["tripId"] = trip.id
                map["tripInvitations"] = trip.members.isNotEmpty().toString()
            }

            //checkin
            if (offer?.dates?.from != null) {
                map["checkin"] = TextFormatter.formatIsoDate(offer.dates?.from!!)
            }

            //checkout
            if (offer?.dates?.to != null) {
                map["checkout"] = TextFormatter.formatIsoDate(offer.dates?.to!!)
            }

            //region name
            if (offer?.location?.name != null) {
                map["regionName"] = offer.location?.name!!
            }

            // price per night
            if (offer?.price?.daily != null) {
                // Rounded through Float before Double, as in the other object builders.
                map["pricePerNight"] = offer.price?.daily!!.toFloat().toDouble()
            }

            // total price
            if (offer?.price?.total != null) {
                map["totalPrice"] = offer.price?.total!!.toFloat().toDouble()
            }

            //currency
            if (offer?.price?.ccy != null) {
                map["currency"] = offer.price?.ccy!!
            }

            //apartment id
            if (offer?.id != null) {
                map["apartmentId"] = offer.id!!
            }

            // apartment photo
            if (offer?.photos?.firstOrNull() != null && offer.photos?.firstOrNull()?.m != null) {
                // Same first-photo rule as in offerParams: the m value of the first element, and
                // only when that element and its m are non-null.
                map["apartmentPhoto"] = offer.photos!!.first().m!!
            }

            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime

            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }

            //duration of stay - as time period in between dateFrom and dateTo
            val checkIn = offer?.dates?.from
            val checkOut = offer?.dates?.to

            if (listOf(checkIn, checkOut).all { it != null }) {
                val (checkIn, checkOut) = listOf(checkIn, checkOut).mapNotNull { it }
                map["durationOfStay"] = checkIn.daysUntil(checkOut)
            }
            return map
        }

        /**
         * The checkin, checkout and durationOfStay keys come from the arguments. searchTerm is
         * derived from the offer's location name.
         */
        fun offerDatesObjectParams(
            offer: Offer?,
            checkIn: Date?,
            checkout: Date?
        ): Map<String, Any> {
            // The dates in offer.dates are never read. If the caller passes null dates, checkin,
            // checkout and durationOfStay are all missing, even when the offer carries dates.
            val map = HashMap<String, Any>()

            //checkin
            if (checkIn != null) {
                map["checkin"] = TextFormatter.formatIsoDate(checkIn)
            }
            //checkout
            if (checkout != null) {
                map["checkout"] = TextFormatter.formatIsoDate(checkout)
            }
            //region name
            if (offer?.location?.name != null) {
                map["regionName"] = offer.location?.name!!
            }
            //price per night
            if (offer?.price?.daily != null) {
                map["pricePerNight"] = offer.price?.daily!!.toFloat().toDouble()
            }
            //total price
            if (offer?.price?.total != null) {
                map["totalPrice"] = offer.price?.total!!.toFloat().toDouble()
            }
            //currency
            if (offer?.price?.ccy != null) {
                map["currency"] = offer.price?.ccy!!
            }
            //apartment id
            if (offer?.id != null) {
                map["apartmentId"] = offer.id!!
            }
            //apartment photo
            if (offer?.photos?.firstOrNull() != null && offer.photos?.firstOrNull()?.m != null) {
                map["apartmentPhoto"] = offer.photos!!.first().m!!
            }
            // available
            if (offer?.isAvailable != null) {
                // Stored as a Boolean; the !! only repeats the null check in the condition.
                map["available"] = offer.isAvailable!!
            }
            if (offer?.location?.name != null) {
                // Same condition as regionName, so searchTerm and regionName are always present or
                // missing together.
                map["searchTerm"] = SearchTermMapper.toSlug(offer.location?.name!!)
            }
            val utcDateTime = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
            map["timestamp"] = utcDateTime
            val airshipChannelId = UAirship.shared().channel.id
            if (airshipChannelId != null) {
                map["airship_channel_id"] = airshipChannelId
            }
            //duration of stay - as time period in between the given checkIn and checkout
            if (listOf(checkIn, checkout).all { it != null }) {
                // Named dateIn and dateOut so they do not shadow the checkIn parameter. The
                // all-non-null check above guarantees that both elements exist for the
                // destructuring.
                val (dateIn, dateOut) = listOf(checkIn, checkout).mapNotNull { it }
                map["durationOfStay"] = dateIn.daysUntil(dateOut)
            }
            return map
        }
    }
}
