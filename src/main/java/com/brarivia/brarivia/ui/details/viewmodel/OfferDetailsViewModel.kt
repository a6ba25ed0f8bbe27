/*
 * Backs an offer details screen by reporting availability and missing descriptions to analytics
 * and monitoring, building a contact-page URL, and loading a translated description, a top badge,
 * points of interest and multi-unit offers from OfferApi. Coroutine calls (translation, tags)
 * write into StateFlows, while Rx calls (POIs, multi-unit offers) run on the IO scheduler and post
 * into LiveData. Every failure path is sent to Monitoring.onError instead of being rethrown, and
 * it leaves the matching state as it was. Two fields remember the last reported availability check
 * and missing-description group, so repeated calls for the same offer are not reported twice in a
 * row.
 */
package com.brarivia.brarivia.ui.details.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.subscribeBy
import androidx.lifecycle.viewModelScope
import api.OfferApi
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.detail.MultiUnitOffer
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.model.search.poi.Poi
import com.brarivia.brarivia.ui.details.OfferDescriptionState
import app.avatar.DateParser
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.ErrorEvent
import monitoring.model.Level as Severity
import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import config.DomainManager
import config.LanguageManager
import app.mapping.BadgeMapper
import app.mapping.DescriptionMapper
import app.monitoring3.Monitoring
import app.offer.mapper.MultiUnitOfferMapper
import app.offers.state.OfferTag
import app.presentation.PriceAndAvailability
import app.analytics.TextFormatter
import app.analytics.OfferTextFormatter.isExactPrice
import java.util.Calendar
import java.util.Date

/**
 * The suppression matches the catch and error handlers below, which report exceptions to
 * Monitoring and then drop them.
 */
@Suppress("SwallowedException")
class OfferDetailsViewModel(
    private val offersApi: OfferApi,
    private val domainManager: DomainManager,
    private val languageManager: LanguageManager,
    private val descriptionMapper: DescriptionMapper,
    private val offerTagsMapper: BadgeMapper,
    private val appInfo: AppInfo,
) : ViewModel() {

    /**
     * Holds the Rx subscriptions created by loadPois and loadMultiUnitOffers.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Key of the last availability report, compared by data-class equality in checkAvailability to
     * skip consecutive duplicates.
     */
    private var _lastAvailabilityCheck: AvailabilityCheck? = null

    fun checkAvailability(
        offer: Offer?,
        availability: PriceAndAvailability?,
        guests: Int,
        checkin: Date?,
        checkout: Date?,
        transitionSource: OfferTransitionSource?,
        offerState: OfferWithState.OfferState?,
        httpResponseCode: Int?
    ) {
        // Without both dates there is nothing to report, and _lastAvailabilityCheck stays as it
        // was.
        if (checkin == null || checkout == null) return
        if (offer == null) return

        // Offers without a groupId are skipped entirely.
        offer.groupId?.let { offerGroupId ->
            val availabilityCheck = AvailabilityCheck(
                offerGroupId, checkin, checkout, isExactPrice(offer),
            )
            // All four fields must match to skip, and the availability argument itself is not part
            // of the key. Calling twice with the same group, dates and isExactPrice result reports
            // once, but changing the checkout date reports again.
            if (availabilityCheck == _lastAvailabilityCheck) {
                // already tracked
                return
            }

            val now = Calendar.getInstance().time
            // Used only in the monitoring message, for example "…is not available, 14 days from
            // now".
            val daysFromToday = DateParser.daysBetween(now, checkin)
            // A null availability or a null isAvailable falls into the else branch, so missing
            // data is reported the same way as an unavailable offer.
            when (availability?.isAvailable) {
                true -> AnalyticsTracker.trackSearchDates(
                    offerGroupId,
                    offer.provider?.id,
                    checkin,
                    checkout,
                )
                else -> {
                    // The unavailable path logs a search event and also raises a monitoring error
                    // carrying the HTTP response code, which may be null.
                    AnalyticsTracker.trackSearchEvent(
                        offerGroupId,
                        offer.provider?.id,
                        checkin,
                        checkout,
                    )

                    Monitoring.onError(
                        errorEvent = ErrorEvent(
                            message = "Property $offerGroupId is not available, $daysFromToday days from now",
                            level = Severity.Error,
                            errorCode = httpResponseCode,
                            errorType = ErrorCategory.Data,
                            tags = listOf("offer", "unavailable"),
                            method = "trackOfferAvailability",
                        )
                    )
                }
            }
            // Update the _lastAvailabilityCheck with the current values
            _lastAvailabilityCheck = availabilityCheck
        }
    }

    /**
     * Keep track of the last group id we tracked a offer without description
     *  so the same offer is not reported twice in a row
     */
    private var lastNoDescriptionGroupId = ""
    /**
     * Reports an offer whose description is null or blank, suppressing a repeat of the same group.
     * lastNoDescriptionGroupId only changes when something is reported, so for groups A (missing),
     * C (has a description), A (missing) only the first A is reported.
     */
    fun trackMissingDescription(offer: Offer?) {
        offer?.groupId?.let { groupId ->
            val description = offer.details?.description

            // A described offer never resets lastNoDescriptionGroupId, so it cannot cause a later
            // report.
            if (description.isNullOrBlank() && groupId != lastNoDescriptionGroupId) {
                Monitoring.onError(
                    errorEvent = ErrorEvent(
                        message = "Property ${offer.id} from ${offer.provider?.id} has no description",
                        level = Severity.Error,
                        errorType = ErrorCategory.Data,
                        method = "trackOfferWithoutDescription",
                    )
                )

                lastNoDescriptionGroupId = groupId
            }
        }
    }

    /**
     * Clears any previous translation and keeps the translate option visible.
     * translateOfferDescription switches showTranslate off only when a translated description
     * arrives.
     */
    fun showLoading() = _uiState.update { state ->
        state.copy(
            descriptionTranslated = null,
            showTranslate = true,
        )
    }

    /**
     * Fetches the description translated into the current endpoint locale. A null offerId does
     * nothing.
     */
    fun translateOfferDescription(offerId: String?) {
        if (offerId == null) return
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val result = offersApi.getOfferDescription(
                    offerId = offerId,
                    translateTo = languageManager.getLanguage().getEndpointLocale(),
                ).body()
                // A null body or null description leaves _uiState untouched, so the screen keeps
                // whatever showLoading or updateUiState last set.
                result?.description?.let { description ->

                    _uiState.update { state ->
                        state.copy(
                            descriptionTranslated = description,
                            showTranslate = false,
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any exception from the request or from reading the body ends up here and is only
                // reported.
                Monitoring.onError(
                    errorEvent = ErrorEvent(
                        message = "Could not translate offer description for $offerId",
                        level = Severity.Error,
                        errorType = ErrorCategory.Network,
                        method = "translateOfferDescription",
                        stackTrace = exception.stackTraceToString(),
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole state with the mapper's result, which drops any translated description. A
     * null result from the mapper keeps the previous state.
     */
    fun updateUiState(offer: Offer?) {
        descriptionMapper.mapDescription(
            from = offer,
            languageId = languageManager.getLanguage().getEndpointLocale(),
        )?.run {
            _uiState.value = this
        }
    }

    /**
     * Builds "<hostname>/help/contact" with the locale tag, offer id, guest counts and
     * ISO-formatted dates, plus fixed frontendType and embeddingClient values. embeddingClient
     * looks like "android-<packageName>-<versionName>" from AppInfo.
     */
    fun buildContactUrl(
        offerId: String,
        checkIn: Date?,
        checkOut: Date?,
        adultsCount: Int,
        childrenCount: Int,
    ): String = Uri.parse(domainManager.getDomain().hostname).buildUpon()
        .appendPath("help")
        .appendPath("contact")
        .appendQueryParameter("locale", languageManager.getLocale().toLanguageTag())
        .appendQueryParameterIfNotNull(
            "offerId",
            offerId,
        )
        .appendPositiveQueryParameter(
            "adults",
            adultsCount,
        )
        .appendPositiveQueryParameter(
            "children",
            childrenCount,
        )
        .appendQueryParameterIfNotNull(
            "checkin",
            TextFormatter.formatIsoDate(checkIn),
        )
        .appendQueryParameterIfNotNull(
            "checkout",
            TextFormatter.formatIsoDate(checkOut),
        )
        .appendQueryParameter(
            "frontendType",
            "android",
        )
        .appendQueryParameter(
            "embeddingClient",
            "android-${appInfo.packageName}-${appInfo.versionName}",
        )
        .toString()

    /**
     * Backing store for pois, posted once per successful loadPois call.
     */
    private val _poisLiveData = MutableLiveData<Map<String, List<Poi>>>()
    val pois: LiveData<Map<String, List<Poi>>>
        get() = _poisLiveData

    /**
     * A null offerId starts no request.
     */
    fun loadPois(offerId: String?) {
        if (offerId != null) {
            // The request runs on the IO scheduler and results are observed on the main thread.
            // postValue publishes the map asynchronously to observers.
            val poisSingle = offersApi.getPois(offerId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // The error handler ignores the error detail and leaves the last posted map in place.
            disposables.add(
                poisSingle.subscribeBy({ error ->
                    Monitoring.onError(
                        ErrorEvent(
                            message = "Error fetching pois",
                            level = Severity.Error,
                            errorType = ErrorCategory.Data,
                            method = "getPois"
                        )
                    )
                }) { pois ->
                    _poisLiveData.postValue(pois)
                }
            )
        }
    }

    private val _multiUnitOffersLiveData = MutableLiveData<List<MultiUnitOffer>>()
    val multiUnitOffers: LiveData<List<MultiUnitOffer>>
        get() = _multiUnitOffersLiveData

    /**
     * Dates are formatted with TextFormatter.formatIsoDate before the request. Unlike loadPois,
     * there is no null guard because offerId is non-null.
     */
    fun loadMultiUnitOffers(offerId: String, checkIn: Date?, checkOut: Date?, adults: Int, children: Int) {
        val multiUnitOffersSingle = offersApi.getMultiUnitOfferDetails(
            offerId = offerId,
            checkin = TextFormatter.formatIsoDate(checkIn),
            checkout = TextFormatter.formatIsoDate(checkOut),
            adults = adults,
            children = children,
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())

        disposables.add(
            multiUnitOffersSingle.subscribeBy({ error ->
                Monitoring.onError(
                    ErrorEvent(
                        message = "Error fetching multiUnit offers",
                        level = Severity.Error,
                        errorType = ErrorCategory.Data,
                        method = "getMultiUnitDetails"
                    )
                )
            }) { listOfMultiUnitOffersDto ->
                val mapper = MultiUnitOfferMapper()
                // Each DTO is mapped one-to-one, so an empty response posts an empty list.
                val multiUnitOffers =
                    listOfMultiUnitOffersDto.map { multiUnitOfferDto ->
                        mapper.map(
                            multiUnitOfferDto
                        )
                    }
                // Replaces the previously posted list rather than appending to it.
                _multiUnitOffersLiveData.postValue(multiUnitOffers)
            }
        )
    }

    /**
     * Starts from a default OfferDescriptionState until updateUiState, showLoading or a
     * translation changes it.
     */
    private val _uiState = MutableStateFlow(OfferDescriptionState())
    val uiState: StateFlow<OfferDescriptionState> = _uiState.asStateFlow()

    /**
     * Stays UnavailableOfferTag until getOfferTags succeeds with non-null tags.
     */
    private val _tagsState = MutableStateFlow<OfferTag>(OfferTag.UnavailableOfferTag)
    val tagsState: StateFlow<OfferTag> = _tagsState.asStateFlow()

    /**
     * Requests the offer's tags for the given dates and publishes only the single badge chosen by
     * pickTopBadge. A null offerId, a null body or a failure leaves tagsState unchanged.
     */
    fun getOfferTags(offerId: String?, checkin: Date?, checkout: Date?) {
        if (offerId == null) return
        viewModelScope.launch {
            try {
                val result = offersApi.getOfferTags(
                    offerId = offerId,
                    checkIn = TextFormatter.formatIsoDate(checkin),
                    checkOut = TextFormatter.formatIsoDate(checkout),
                ).body()
                result?.tags?.let { tags ->
                    _tagsState.update { offerTagsMapper.pickTopBadge(tags) }
                }
            } catch (exception: Exception) {
                Monitoring.onError(
                    errorEvent = ErrorEvent(
                        message = "Could not get tags for $offerId",
                        level = Severity.Error,
                        errorType = ErrorCategory.Network,
                        method = "getOfferTags",
                        stackTrace = exception.stackTraceToString(),
                    )
                )
            }
        }
    }

    /**
     * The values compared by checkAvailability. isAvailable is filled from isExactPrice(offer) at
     * the call site.
     */
    data class AvailabilityCheck(
        private val offerGroupId: String,
        private val checkin: Date,
        private val checkout: Date,
        private val isAvailable: Boolean
    )

    companion object {
        private val TAG: String = OfferDetailsViewModel::class.java.simpleName
    }
}
