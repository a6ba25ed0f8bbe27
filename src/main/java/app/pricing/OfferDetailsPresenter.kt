/*
 * Loads the details and, when dates are known, the price of one apartment offer, and reports each
 * stage to an OfferDetailsView. start stores the listener and calls refreshOffer, which first
 * shows any matching offer already in the search context and then fetches details through
 * offersApi. After the details arrive, proceedToDetails picks a path: no dates, express-bookable
 * booking prices, or availability prices. Each path, including every failure, finishes in
 * deliverResult, which detaches the listener and clears subscriptions before it reports
 * onOfferReady. The offer fields are written only on the main thread, because every request
 * observes on AndroidSchedulers.mainThread.
 */
package app.pricing

import android.util.Log
import api.OfferApi
import app.extensions.exhaustive
import app.extensions.millisToSeconds
import app.monitoring3.Monitoring
import app.monitoring3.OpsMessageHandler
import app.presentation.PriceAndAvailability
import app.presentation.PriceAndAvailabilityError
import com.brarivia.brarivia.model.AvailabilityRequest
import com.brarivia.brarivia.model.BookRequest
import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.PriceRequestOrigin
import com.brarivia.brarivia.model.RemoteLogMessage.ErrorType
import com.brarivia.brarivia.model.RemoteLogMessage.Level
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.RoutingType
import java.util.Date
import monitoring.model.ErrorEvent
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent
import monitoring.model.Level as Severity
import app.search6.SearchContext
import app.analytics.TextFormatter
import app.analytics.splitCsv
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable

class OfferDetailsPresenter(
    private val offersApi: OfferApi,
    private val getPricesUseCase: OfferPriceRepository,
    private val searchContext: SearchContext?,
    private val offerId: String?,
    private val checkIn: Date?,
    private val checkOut: Date?,
    private val adultsCount: Int,
    private val childrenCount: Int,
    private val childrenAges: String?,
    private val loadPrices: Boolean,
) {
    /**
     * Holds every pending request so that reset can cancel them.
     */
    private val disposables = CompositeDisposable()
    private var listener: OfferDetailsView? = null
    private var offer: Offer? = null // coming from the search context
    private var detailedOffer: Offer? = null // coming from api details call
    private var priceAndAvailability: PriceAndAvailability? = null
    /**
     * start returns early while this flag is true, and dispose resets state only when it is true.
     */
    private var inProgress: Boolean = false
    /**
     * Used as both the lookup key and the numeric apartment id in price requests. Every request
     * path stops or returns null when it is null.
     */
    private var apartmentId: String? = offerId

    interface OfferDetailsView {
        fun showLoading()
        fun hideLoading()
        fun onOfferDetailsShown(offer: Offer)
        fun onOfferReady(
            offer: Offer?,
            priceAndAvailability: PriceAndAvailability?,
            detailedOffer: Offer?
        )

        fun onOfferUpdated(offer: Offer)
        fun onPriceLoaded(priceAndAvailability: PriceAndAvailability?, routingType: RoutingType? = null)
        fun onBookingDetailsLoaded(bookingDetails: BookingDetails)
        fun showPriceError(code: Int, error: PriceAndAvailabilityError?)
        fun onPricesUnavailable()
        fun resetState()
        fun onLoadFailed()
    }

    /**
     * The offer, details and listener are copied before reset because reset sets them to null.
     * priceAndAvailability is not reset, so the field is read directly. After this call the
     * listener receives nothing more until start runs again.
     */
    private fun deliverResult() {
        val offer = this.offer
        val detailedOffer = this.detailedOffer
        val listener = this.listener
        reset()
        listener?.onOfferReady(
            offer = offer,
            priceAndAvailability = priceAndAvailability,
            detailedOffer = detailedOffer
        )
    }

    /**
     * Adults get an age only when the detailed offer has ageRequested set. They then get its
     * minAge, or 21 when minAge is missing. For example, with ageRequested true and no minAge,
     * each adult is sent as age 21. Without ageRequested, each adult is sent with no age.
     */
    private fun getAdultMinAge(): Int? {
        return if (detailedOffer?.capacityRulesV2?.adults?.ageRequested == true) {
            detailedOffer?.capacityRulesV2?.adults?.minAge ?: 21
        } else {
            null
        }
    }

    /**
     * Returns null for any child beyond the parsed ages. For example, with ages [7] and three
     * children, the ages sent are 7, null and null.
     */
    private fun getChildAge(index: Int, childrenAges: List<Int?>): Int? {
        return if (childrenAges.count() > index) {
            childrenAges[index]
        } else {
            null
        }
    }

    private fun hasDates(): Boolean {
        return (checkIn != null && checkOut != null)
    }

    /**
     * Returns false only when a minimum adult age is known and above 18. A minAge of 21 gives
     * false, while 18 or a missing value gives true.
     */
    private fun isChildFriendly(): Boolean {
        val minAge = detailedOffer?.capacityRulesV2?.adults?.minAge
        return !(minAge != null && minAge > 18)
    }

    private fun requestPrices(
        origin: PriceRequestOrigin,
        onPriceLoaded: (PriceAndAvailability, BookingDetails) -> Unit,
        onPriceFailed: (Int, PriceAndAvailabilityError?) -> Unit
    ) {

        // Entries that do not parse as integers become null instead of failing the request.
        val children = childrenAges.splitCsv().map { it.toIntOrNull() }
        val booking = BookRequest(
            checkin = checkIn,
            checkout = checkOut,
            adults = if (adultsCount > 0) List(adultsCount) {
                BookRequest.Ages(getAdultMinAge())
            } else null,
            kids = if (childrenCount > 0) {
                List(childrenCount) { BookRequest.Ages(getChildAge(it, children)) }
            } else null,
            apartmentId = apartmentId!!.toInt(),
            provider = offer?.provider?.id,
            childFriendly = isChildFriendly(),
            requestOrigin = origin,
        )

        // results on the main scheduler, work on the io scheduler
        val single = getPricesUseCase
            .getBookingPrice(offerId = offerId ?: "", nights = offer?.price?.nights, bookRequest = booking)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // subscribe with error and success handlers and keep the subscription in disposables
        single.subscribeBy(
                {
                    // A thrown error passes status 0 and no error body, which keeps it apart from
                    // an HTTP failure that carries a real code.
                    Log.e("TEST", "Error displaying error:", it)
                    onPriceFailed(0, null)
                    Monitoring.onError(
                        ErrorEvent(
                            "Offer details could not be loaded",
                            Severity.Error,
                            null,
                            ErrorCategory.Network,
                            it.message,
                            null,
                            "loadBookingDetails",
                            null,
                            null
                        )
                    )
                },
                {
                    // Only SuccessEb and Failure reach the callbacks. SuccessNonEb produces no
                    // callback here.
                    when (it) {
                        is PriceResult.SuccessEb -> onPriceLoaded(
                            it.priceAndAvailability,
                            it.bookingDetails
                        )
                        is PriceResult.SuccessNonEb -> {}
                        is PriceResult.Failure -> {
                            onPriceFailed(it.httpCode, it.error)
                            Monitoring.onError(
                                ErrorEvent(
                                    "Offer details could not be loaded",
                                    Severity.Error,
                                    it.httpCode,
                                    ErrorCategory.Data,
                                    it.error?.message,
                                    null,
                                    "getPricesExpressBookable",
                                    null,
                                    null
                                )
                            )
                        }
                    }.exhaustive
                }
            ).addTo(disposables)
    }

    private fun requestOffer(origin: PriceRequestOrigin) {
        val startTime = System.currentTimeMillis()
        // With no apartment id there is nothing to fetch, so the listener stays attached and no
        // result is delivered.
        val apartmentId = this.apartmentId ?: return
        val single = offersApi
            .getOffer(
                offerId = apartmentId,
                checkin = TextFormatter.formatIsoDate(checkIn),
                checkout = TextFormatter.formatIsoDate(checkOut),
                adults = adultsCount,
                children = childrenCount,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribeBy(
                {
                    val loadingTime = (System.currentTimeMillis() - startTime)
                    // This must run before deliverResult, because deliverResult sets the listener
                    // to null.
                    listener?.onLoadFailed()
                    deliverResult()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(Level.Error)
                            .errorType(ErrorType.DATA)
                            .build()
                    )
                    Monitoring.onMonitoring(
                        MonitoringEvent(
                            message = "Failed to show offer details",
                            level = EventLevel.Offer_Detail,
                            tags = listOf("error"),
                            durations = mapOf(
                                "loading_time" to loadingTime.millisToSeconds()
                            ),
                            customData = mapOf(
                                "offerId" to apartmentId,
                                "error" to (it.localizedMessage ?: "")
                            ),
                        )
                    )
                },
                {
                    val loadingTime = (System.currentTimeMillis() - startTime)
                    // Show the details page earlier and update the fields after the details arrived
                    detailedOffer = it
                    // Keeps the offer taken from the search context, but replaces its booking
                    // flags and links with the detailed values. The express-bookable branch in
                    // proceedToDetails and the outbound link in loadAvailability therefore use the
                    // fresh data.
                    val offer = this.offer
                    this.offer = if (offer == null) it else {
                        offer.copy(
                            isExpressBookable = it.isExpressBookable,
                            isInstantBookable = it.isInstantBookable,
                            routingType = it.routingType,
                            outboundLink = it.outboundLink,
                            internalLink = it.internalLink,
                            detailsLink = it.detailsLink,
                        )
                    }
                    // Receives the raw detailed offer rather than the merged one.
                    listener?.onOfferDetailsShown(it)

                    proceedToDetails(origin)
                    Monitoring.onMonitoring(
                        MonitoringEvent(
                            message = "Show offer details",
                            level = EventLevel.Offer_Detail,
                            tags = listOf("show"),
                            durations = mapOf(
                                "loading_time" to loadingTime.millisToSeconds()
                            ),
                            customData = mapOf("offerId" to (apartmentId)),
                        )
                    )
                }
            ).addTo(disposables)
    }

    private fun findOffer(): Offer? {
        // Returns null when there is no id or no search context, so refreshOffer then relies only
        // on the network details.
        val apartmentId = this.apartmentId ?: return null
        return searchContext?.findOffer(apartmentId, checkIn, checkOut)
    }

    private fun refreshOffer(origin: PriceRequestOrigin) {
        // Clears the view before any new data is shown, so fields from an earlier load do not
        // remain.
        listener?.resetState()

        val offer = findOffer()
        // A cached offer lets the view show data before the network call completes. Without one,
        // offer stays as it was until requestOffer fills it.
        if (offer != null) {
            this.offer = offer
            listener?.onOfferUpdated(offer)
        }
        requestOffer(origin)
    }

    private fun proceedToDetails(origin: PriceRequestOrigin) {
        // Prices need both check-in and check-out. If either is missing, the result is delivered
        // with only the offer data and no loading state is shown.
        if (!hasDates()) {
            deliverResult()
            return
        }
        listener?.showLoading()

        // A null offer counts as not express-bookable and takes the availability path.
        if (offer?.isExpressBookable == true) {
            loadExpressBookable(origin)
        } else {
            loadAvailability()
        }
    }

    private fun loadExpressBookable(origin: PriceRequestOrigin) {
        // loadPrices controls only whether prices or price errors are shown. Booking details,
        // hideLoading and unavailability are reported either way. hideLoading comes before
        // deliverResult because the listener is detached afterwards.
        requestPrices(
            origin = origin,
            onPriceLoaded = { priceAndAvailability, bookingDetails ->
                this.priceAndAvailability = priceAndAvailability
                if (loadPrices) {
                    listener?.onPriceLoaded(priceAndAvailability, bookingDetails.routingType)
                }
                listener?.hideLoading()
                listener?.onBookingDetailsLoaded(bookingDetails)
                deliverResult()
            },
            onPriceFailed = { status, error ->
                if (loadPrices) {
                    listener?.showPriceError(status, error)
                }
                listener?.hideLoading()
                listener?.onPricesUnavailable()
                deliverResult()
            },
        )
    }

    private fun loadAvailability() {
        // When prices are not wanted, no availability request is sent and the result is delivered
        // straight away.
        if (!loadPrices) {
            deliverResult()
            return
        }
        val request = AvailabilityRequest().apply {
            // Reached only after requestOffer has checked the id, so the id is non-null. toInt
            // throws if the id is not numeric.
            apartmentId = this@OfferDetailsPresenter.apartmentId!!.toInt()
            fromDate = checkIn
            toDate = checkOut
            provider = offer?.provider?.id
            url = offer?.outboundLink
            adults = adultsCount
            kids = childrenCount
        }
        val single = getPricesUseCase.getAvailabilityPrice(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        single.subscribeBy(
                {
                    // A thrown error reports status 0 with no error body, which matches the
                    // express-bookable failure path.
                    listener?.showPriceError(0, null)
                    listener?.hideLoading()
                    deliverResult()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(it))
                            .level(Level.Error)
                            .errorType(ErrorType.DATA)
                            .build()
                    )
                },
                {
                    // Only SuccessNonEb and Failure reach the view here. SuccessEb is ignored on
                    // this path.
                    when (it) {
                        is PriceResult.SuccessNonEb -> {
                            priceAndAvailability = it.priceAndAvailability
                            listener?.onPriceLoaded(priceAndAvailability)
                            listener?.hideLoading()
                            deliverResult()
                        }
                        is PriceResult.SuccessEb -> {}
                        is PriceResult.Failure -> {
                            listener?.showPriceError(it.httpCode, it.error)
                            listener?.hideLoading()
                            deliverResult()
                            OpsMessageHandler.handle(
                                OpsMessageBuilder()
                                    .level(Level.Error)
                                    .errorType(ErrorType.DATA)
                                    .message(it.error?.message)
                                    .build()
                            )
                        }
                    }.exhaustive
                }
            ).addTo(disposables)
    }

    /**
     * clear cancels pending requests but leaves the container usable, so a later start can add new
     * subscriptions.
     */
    private fun reset() {
        inProgress = false
        offer = null
        detailedOffer = null
        listener = null
        disposables.clear()
    }

    /**
     * Unlike clear, dispose is permanent: anything added afterwards is disposed at once. The
     * fields are then cleared only when inProgress is true.
     */
    fun dispose() {
        disposables.dispose()

        if (!inProgress) return
        reset()
    }

    fun start(requestOrigin: PriceRequestOrigin, listener: OfferDetailsView) {
        // Sets the listener before refreshOffer, because refreshOffer calls resetState on it
        // straight away.
        if (inProgress) return
        this.listener = listener
        refreshOffer(requestOrigin)
    }
}
