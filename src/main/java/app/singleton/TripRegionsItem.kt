package app.singleton

import com.brarivia.brarivia.data.domain.trips.TripRegion

/**
 * The regions row at the end of the trip content list.
 */
data class TripRegionsItem(val regions: List<TripRegion>) : SealedBase()
