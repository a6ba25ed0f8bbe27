package app.singleton

import com.brarivia.brarivia.data.domain.trips.TripOffer

/**
 * One offer row in the trip content list.
 */
data class TripOfferItem(val tripOffer: TripOffer) : SealedBase()
