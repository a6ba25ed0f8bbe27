/*
 * Screen state has two cases: a list of amenity items to show, or nothing.
 */
package amenities.ui

import app.presentation.AmenityPresentationItem

sealed class AmenitiesState {
    data class AmenitiesAvailable(val amenities: List<AmenityPresentationItem>) : AmenitiesState()
    object Unavailable : AmenitiesState()
}
