/*
 * Fetches an offer's price through one of two API calls and turns the reply into a PriceResult.
 * getBookingPrice sends a BookRequest and maps BookingDetails through PriceMapper.bookingToPrice
 * into SuccessEb. getAvailabilityPrice sends an AvailabilityRequest and maps Availability through
 * AvailabilityPriceMapper into SuccessNonEb. On error, each path reads the HTTP error body with
 * its own Moshi adapter and emits a Failure carrying the status code; any other error fails the
 * Single with the original exception.
 */
package app.pricing

import android.util.Log
import api.OfferApi
import app.presentation.PriceAndAvailability
import app.presentation.PriceAndAvailabilityError
import com.brarivia.brarivia.model.Availability
import com.brarivia.brarivia.model.AvailabilityRequest
import com.brarivia.brarivia.model.BookRequest
import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.ExpressBookingOfferPriceError
import com.brarivia.brarivia.model.NonExpressBookingOfferPriceError
import com.squareup.moshi.Moshi
import io.reactivex.Single
import kotlin.math.roundToInt
import retrofit2.HttpException
import java.io.IOException

class OfferPriceRepository(
    private val offersApi: OfferApi,
    moshi: Moshi
) {
    /**
     * nullSafe makes a JSON null body parse to null instead of failing, which yields a Failure
     * with null status and message.
     */
    private val expressErrorAdapter = moshi.adapter(ExpressBookingOfferPriceError::class.java)
        .nullSafe()
    /**
     * Availability error bodies have a different shape, and only their text is kept.
     */
    private val nonExpressErrorAdapter = moshi.adapter(NonExpressBookingOfferPriceError::class.java)
        .nullSafe()

    /**
     * offerId and nights are not in the response, so they are passed from the caller into the
     * mapper.
     */
    fun getBookingPrice(offerId: String, nights: Int?, bookRequest: BookRequest): Single<PriceResult> =
        offersApi.getBookingDetails(offerId, bookRequest)
            .map(mapBookingPrice(PriceMapper::bookingToPrice, offerId, nights))
            .onErrorResumeNext { e: Throwable -> Single.fromCallable { handleBookingError(e) } }

    fun getAvailabilityPrice(availabilityRequest: AvailabilityRequest): Single<PriceResult> =
        offersApi.checkAvailability(availabilityRequest)
            .map(mapAvailabilityPrice(AvailabilityPriceMapper))
            .onErrorResumeNext { e: Throwable -> Single.fromCallable { handleAvailabilityError(e) } }

    /**
     * Binds offerId and nights so map can apply the result to the BookingDetails alone, keeping
     * the raw details next to the mapped price.
     */
    private fun mapBookingPrice(mapper: (String, Int?, BookingDetails) -> PriceAndAvailability, offerId: String, nights: Int?): (BookingDetails) -> PriceResult =
        { bookingDetails ->
            PriceResult.SuccessEb(mapper(offerId, nights, bookingDetails), bookingDetails)
        }

    private fun mapAvailabilityPrice(mapper: (Availability) -> PriceResult): (Availability) -> PriceResult =
        mapper

    /**
     * Run inside fromCallable, so a rethrow fails the Single with that exception alone (onErrorReturn
     * would wrap it in a CompositeException), and callers still see non-HTTP errors and HTTP errors
     * without a body.
     */
    private fun handleBookingError(exception: Throwable): PriceResult =
        ((exception as? HttpException)?.response())?.let {
            // This yields null, and so reaches the outer rethrow, when the error is not an
            // HttpException, has no response or has no error body; string() consumes the OkHttp
            // body, so it is read only here.
            it.errorBody()?.string()
                ?.let { text ->
                    try {
                        // Only IOException is caught, which includes Moshi's malformed-JSON error;
                        // httpCode is the response status, e.g. 409 alongside the parsed status
                        // and message.
                        val error = expressErrorAdapter.fromJson(text)
                        PriceResult.Failure(
                            it.code(),
                            PriceAndAvailabilityError(
                                error?.status,
                                error?.message
                            )
                        )
                    } catch (parseError: IOException) {
                        // The original HTTP exception is rethrown, not the parse error, so the
                        // caller still sees the network failure.
                        Log.e("GetPrices", "Error parsing errorBody", parseError)
                        throw exception
                    }
                }
        } ?: throw exception

    private fun handleAvailabilityError(exception: Throwable): PriceResult =
        ((exception as? HttpException)?.response())?.let {
            it.errorBody()?.string()
                ?.let { text ->
                    try {
                        val error = nonExpressErrorAdapter.fromJson(text)
                        // Unlike booking errors, status is always null here and the message comes
                        // from the error's text field.
                        PriceResult.Failure(
                            it.code(),
                            PriceAndAvailabilityError(
                                null,
                                error?.text
                            )
                        )
                    } catch (parseError: IOException) {
                        Log.e("GetPrices", "Error parsing errorBody", parseError)
                        throw exception
                    }
                }
        } ?: throw exception

    private object PriceMapper {
        /**
         * Availability replies carry no instant-booking or discount data, so those fields are
         * fixed to false and null.
         */
        fun availabilityToPrice(availability: Availability): PriceAndAvailability =
            PriceAndAvailability(
                offerId = availability.apartmentId.toString(),
                isAvailable = availability.isAvailable,
                isExact = availability.exactPrice,
                total = availability.totalPrice?.toFloat(),
                daily = availability.nightPrice?.toFloat(),
                nights = availability.days,
                isInstantBookable = false,
                isDiscountAvailable = false,
                priceBeforeDiscount = null
            )

        fun bookingToPrice(offerId: String, nights: Int?, bookingDetails: BookingDetails): PriceAndAvailability {
            val isAvailable = bookingDetails.isAvailable
            val receipt = bookingDetails.receipt
            // Rounded to a whole number before becoming a Float, e.g. 199.6 gives 200.0; isExact
            // is true only when this total exists.
            val price = receipt?.priceTotal?.price?.local?.value?.roundToInt()?.toFloat()
            val isExact = price != null
            val dailyPrice = receipt?.priceBasePerNight?.price?.local?.value?.roundToInt()?.toFloat()
            val isInstantBookable = bookingDetails.isInstantBookable
            val isDiscountAvailable = bookingDetails.isDiscountAvailable()
            val price2 = receipt?.priceTotal?.price?.local?.value?.roundToInt()
            // Set only when both total and discount exist, as the sum of each rounded value: total
            // 199.6 and discount 30.4 give 200 + 30 = 230.
            val priceBeforeDiscount = if (price2 != null) {
                val discount = receipt?.discountDetails?.totalDiscount?.local?.value?.roundToInt()
                if (discount != null) discount + price2 else null
            } else null
            return PriceAndAvailability(
                offerId = offerId,
                isAvailable = isAvailable,
                isExact = isExact,
                total = price,
                daily = dailyPrice,
                nights = nights,
                isInstantBookable = isInstantBookable,
                isDiscountAvailable = isDiscountAvailable,
                priceBeforeDiscount = priceBeforeDiscount
            )
        }
    }

    /**
     * Implements the function type so it can be passed straight to map.
     */
    private object AvailabilityPriceMapper : (Availability) -> PriceResult {
        override fun invoke(availability: Availability): PriceResult =
            PriceResult.SuccessNonEb(PriceMapper.availabilityToPrice(availability), availability)
    }
}
