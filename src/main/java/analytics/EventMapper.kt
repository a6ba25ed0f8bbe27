package analytics

import analytics.datasource.OfferDetailsEventDataDto as ApartmentDetailEventData
import analytics.datasource.ImpressionEventDataDto as ApartmentDto
import analytics.datasource.Environment
import analytics.datasource.GenericDataDto as GenericData
import analytics.datasource.GenericEventDataDto as GenericEvent
import analytics.datasource.ImpressionSnapshotEventDataDto as ImpressionEventData
import analytics.datasource.SearchEventDataDto as SearchEventData
import analytics.datasource.TransitionEventDataDto as TransitionEventData
import analytics.datasource.UserData
import analytics.model.AnalyticsEnvironment
import analytics.model.ImpressionEventData as ApartmentData
import analytics.model.OfferDetailsEventData as ApartmentDetailData
import analytics.model.ImpressionSnapshotEventData as ApartmentsData
import analytics.model.SearchEventData as SearchData
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.TransitionEventData as TransitionData
import analytics.model.UserData as UserProfile

/**
 * Field-by-field translations from model types to analytics.datasource transfer types. Holds no
 * state, so one instance can be shared by every caller.
 */
internal class EventMapper {
    fun mapEnvironment(environment: AnalyticsEnvironment): Environment {
        return Environment(
            currency = environment.currency,
            locale = environment.locale,
            domain = environment.domain,
            screenHeight = environment.screenHeight,
            screenWidth = environment.screenWidth,
            platform = environment.platform,
            domainHostname = environment.domainHostname,
            userAgent = environment.userAgent,
            clientVersion = environment.clientVersion
        )
    }

    /**
     * Copies every SelectionEvent field one-to-one into GenericData. The result becomes the
     * optional genericData part of a generic event.
     */
    fun mapEventData(eventData: SelectionEvent): GenericData {
        return GenericData(
            f1 = eventData.markerType,
            f2 = eventData.referencedId,
            n1 = eventData.index,
            n2 = eventData.availabilityRequestDelay
        )
    }

    /**
     * Keeps only category and action of the payload. Any other detail travels separately through
     * mapEventData.
     */
    fun mapGenericEvent(eventData: SelectionPayload): GenericEvent {
        return GenericEvent(
            category = eventData.type,
            action = eventData.action
        )
    }

    /**
     * Field-for-field copy under the same names.
     */
    fun mapApartment(eventData: ApartmentData): ApartmentDto {
        return ApartmentDto(
            offerId = eventData.offerId,
            timeInView = eventData.timeInView,
            isExactPrice = eventData.isExactPrice,
            pricePerNight = eventData.pricePerNight,
            searchSource = eventData.searchSource,
            searchType = eventData.searchType,
            impressionType = eventData.impressionType
        )
    }

    /**
     * Maps each apartment in list order, so positions in the impression match the source list. An
     * empty list gives an impression with no apartments rather than an error.
     */
    fun mapApartments(eventData: ApartmentsData): ImpressionEventData {
        val apartments = eventData.snapshot.map { mapApartment(it) }
        return ImpressionEventData(
            snapshot = apartments
        )
    }

    fun mapPageDetail(eventData: ApartmentDetailData): ApartmentDetailEventData {
        return ApartmentDetailEventData(
            offerId = eventData.offerId,
            userInputParams = eventData.userInputParams
        )
    }

    /**
     * The guest parameters pass through unchanged, as for detail and transition events.
     */
    fun mapSearch(eventData: SearchData): SearchEventData {
        return SearchEventData(
            countOfResults = eventData.countOfResults,
            userInputParams = eventData.userInputParams,
            regionId = eventData.regionId
        )
    }

    fun mapTransition(eventData: TransitionData): TransitionEventData {
        return TransitionEventData(
            offerId = eventData.offerId,
            transitionFrom = eventData.transitionFrom,
            transitionSource = eventData.transitionSource,
            transitionTo = eventData.transitionTo,
            userInputParams = eventData.userInputParams,
            searchSource = eventData.searchSource
        )
    }

    /**
     * The searchId mapped here is a default only. Several tracking calls replace it per event with
     * copy(searchId = ...).
     */
    fun mapUserData(userData: UserProfile): UserData {
        return UserData(
            uuid = userData.uuid,
            userId = userData.userId,
            isUserSignedIn = userData.isUserSignedIn,
            searchId = userData.searchId,
            accountId = userData.accountId
        )
    }
}
