/*
 * Converts the analytics model objects into the datasource DTOs that DefaultAnalytics puts into
 * each event. Each method copies fields, some under new names, with no validation or defaults; the
 * only structure added is mapping each item of an impression snapshot. The mapper holds no state,
 * so one instance can serve every event.
 */
package analytics

import analytics.datasource.OfferDetailsEventDataDto
import analytics.datasource.ImpressionEventDataDto
import analytics.datasource.Environment
import analytics.datasource.GenericDataDto
import analytics.datasource.GenericEventDataDto
import analytics.datasource.ImpressionSnapshotEventDataDto
import analytics.datasource.SearchEventDataDto
import analytics.datasource.TransitionEventDataDto
import analytics.datasource.UserData
import analytics.model.AnalyticsEnvironment
import analytics.model.ImpressionEventData
import analytics.model.OfferDetailsEventData
import analytics.model.ImpressionSnapshotEventData
import analytics.model.SearchEventData
import tracking.SelectionEvent
import tracking.SelectionPayload
import analytics.model.TransitionEventData
import analytics.model.UserData as UserProfile

internal class EventMapper {
    /**
     * This is called once per DefaultAnalytics and the result is reused for every event, so
     * environment values are fixed at construction.
     */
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
     * Copies every SelectionEvent field one-to-one into GenericDataDto. The result becomes the
     * optional genericData part of a generic event.
     */
    fun mapEventData(eventData: SelectionEvent): GenericDataDto {
        return GenericDataDto(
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
    fun mapGenericEvent(eventData: SelectionPayload): GenericEventDataDto {
        // type becomes category here, the only place the payload's type is read.
        return GenericEventDataDto(
            category = eventData.type,
            action = eventData.action
        )
    }

    /**
     * Field-for-field copy under the same names.
     */
    fun mapApartment(eventData: ImpressionEventData): ImpressionEventDataDto {
        return ImpressionEventDataDto(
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
     * Items are mapped in order, so the DTO snapshot keeps the model's order and length; an empty
     * snapshot gives an empty list.
     */
    fun mapApartments(eventData: ImpressionSnapshotEventData): ImpressionSnapshotEventDataDto {
        val apartments = eventData.snapshot.map { mapApartment(it) }
        return ImpressionSnapshotEventDataDto(
            snapshot = apartments
        )
    }

    /**
     * Only offerId and userInputParams are carried, and userInputParams passes through without
     * conversion.
     */
    fun mapPageDetail(eventData: OfferDetailsEventData): OfferDetailsEventDataDto {
        return OfferDetailsEventDataDto(
            offerId = eventData.offerId,
            userInputParams = eventData.userInputParams
        )
    }

    /**
     * The guest parameters pass through unchanged, as for detail and transition events.
     */
    fun mapSearch(eventData: SearchEventData): SearchEventDataDto {
        // countOfResults and regionId are taken as given, so a zero count still produces a search
        // event.
        return SearchEventDataDto(
            countOfResults = eventData.countOfResults,
            userInputParams = eventData.userInputParams,
            regionId = eventData.regionId
        )
    }

    /**
     * All six fields are copied under their own names, and none is derived from another.
     */
    fun mapTransition(eventData: TransitionEventData): TransitionEventDataDto {
        return TransitionEventDataDto(
            offerId = eventData.offerId,
            transitionFrom = eventData.transitionFrom,
            transitionSource = eventData.transitionSource,
            transitionTo = eventData.transitionTo,
            userInputParams = eventData.userInputParams,
            searchSource = eventData.searchSource
        )
    }

    /**
     * searchId is copied from the profile here; DefaultAnalytics overrides it per event for
     * searches, impressions, transitions and detail views.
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
