/*
 * Copies an offer provider's short name, logo and statistics into the provider block. A null
 * provider gives Unavailable.
 */
package app.mapping

import app.details.ProviderInformationState
import com.brarivia.brarivia.model.search.Offer

/**
 * Maps Offer.Provider and its statistics into the provider information block.
 */
class ProviderMapper {

    fun mapProvider(from: Offer.Provider?): ProviderInformationState {
        if (from == null) return ProviderInformationState.Unavailable

        // With no statistics object, all four statistic fields are passed as null, while the name
        // and logo are still set.
        val stats = from.statistics
        return ProviderInformationState.Available(
            providerName = from.shortName,
            providerLogo = from.logoUrl,
            instantBookable = stats?.onlyInstantBookable,
            reviewCount = stats?.reviewCount,
            reviewScore = stats?.reviewScore,
            countOfBookings = stats?.countOfBookings
        )
    }
}
