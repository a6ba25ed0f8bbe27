/*
 * Two cases: Available pairs the listed amenities with the offer's full count so the screen can
 * show both, and Empty, a singleton, hides the block.
 */
package app.details

import app.presentation.EssentialAmenityPresentationItem

/**
 * Essential amenities of the offer details screen; [Available.totalCount] counts all amenities of
 * the offer, not only the essential ones listed.
 */
sealed class EssentialAmenitiesState {
    data class Available(
        val essentialAmenities: List<EssentialAmenityPresentationItem>,
        val totalCount: Int,
    ) : EssentialAmenitiesState()

    object Empty : EssentialAmenitiesState()
}
