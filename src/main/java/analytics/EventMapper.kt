package analytics

import analytics.datasource.ApartmentDetailEventData
import analytics.datasource.ApartmentDto
import analytics.datasource.Environment
import analytics.datasource.GenericData
import analytics.datasource.GenericEvent
import analytics.datasource.ImpressionEventData
import analytics.datasource.SearchEventData
import analytics.datasource.TransitionEventData
import analytics.datasource.UserData
import analytics.datasource.UserInput
import model.AnalyticsEnvironment
import model.ApartmentData
import model.ApartmentDetailData
import model.ApartmentsData
import model.SearchData
import tracking.SelectionEvent
import tracking.SelectionPayload
import model.TransitionData
import model.UserInputParams
import model.UserProfile

/**
 * Field-by-field translations from model types to analytics.datasource transfer types. Holds no
 * state, so one instance can be shared by every caller.
 */
internal class EventMapper {
    fun mapEnvironment(environment: AnalyticsEnvironment): Environment {
        return Environment(
            appVersion = environment.appVersion,
            market = environment.market,
            platform = environment.platform,
            deviceType = environment.deviceType,
            osVersion = environment.osVersion,
            locale = environment.locale,
            userId = environment.userId,
            currency = environment.currency
        )
    }

    /**
     * Copies every SelectionEvent field one-to-one into GenericData. The result becomes the
     * optional data_generic part of a generic event.
     */
    fun mapEventData(eventData: SelectionEvent): GenericData {
        return GenericData(
            category = eventData.category,
            action = eventData.action,
            label = eventData.label,
            value = eventData.value,
            position = eventData.position,
            page = eventData.page,
            extra = eventData.extra
        )
    }

    /**
     * Keeps only name and category of the payload. Any other detail travels separately through
     * mapEventData.
     */
    fun mapGenericEvent(eventData: SelectionPayload): GenericEvent {
        return GenericEvent(
            name = eventData.name,
            category = eventData.category
        )
    }

    /**
     * Field-for-field copy. Id and url keep the same values under the same names.
     */
    fun mapApartment(eventData: ApartmentData): ApartmentDto {
        return ApartmentDto(
            id = eventData.id,
            price = eventData.price,
            rating = eventData.rating,
            name = eventData.name,
            location = eventData.location,
            image = eventData.image,
            url = eventData.url
        )
    }

    /**
     * Maps each apartment in list order, so positions in the impression match the source list. An
     * empty list gives an impression with no apartments rather than an error.
     */
    fun mapApartments(eventData: ApartmentsData): ImpressionEventData {
        val apartments = eventData.apartments.map { mapApartment(it) }
        return ImpressionEventData(
            apartments = apartments
        )
    }

    /**
     * Shared by the detail, search and transition mappings so the guest fields stay identical
     * across those three event kinds.
     */
    private fun mapUserInput(
        userInputParams: UserInputParams
    ): UserInput {
        return UserInput(
            adults = userInputParams.adults,
            children = userInputParams.children,
            rooms = userInputParams.rooms,
            pets = userInputParams.pets,
        )
    }

    /**
     * The source field apartmentId becomes id in the transfer type.
     */
    fun mapPageDetail(eventData: ApartmentDetailData): ApartmentDetailEventData {
        return ApartmentDetailEventData(
            id = eventData.apartmentId,
            input = mapUserInput(eventData.input)
        )
    }

    /**
     * The source field query is renamed to queryString. The guest parameters are mapped the same
     * way as for detail and transition events.
     */
    fun mapSearch(eventData: SearchData): SearchEventData {
        return SearchEventData(
            queryString = eventData.query,
            input = mapUserInput(eventData.input),
            sort = eventData.sort
        )
    }

    fun mapTransition(eventData: TransitionData): TransitionEventData {
        return TransitionEventData(
            from = eventData.from,
            to = eventData.to,
            date = eventData.date,
            type = eventData.type,
            input = mapUserInput(eventData.input)
        )
    }

    /**
     * The searchId mapped here is a default only. Several tracking calls replace it per event with
     * copy(searchId = ...).
     */
    fun mapUserData(userData: UserProfile): UserData {
        return UserData(
            tier = userData.tier,
            country = userData.country,
            segment = userData.segment,
            searchId = userData.searchId,
            ageGroup = userData.ageGroup
        )
    }
}
