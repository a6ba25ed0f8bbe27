/*
 * Defines two list entry kinds: a category header, or an amenity row with optional details.
 */
package app.presentation

sealed interface AmenityPresentationItem {
    data class AmenityPresentationItemHeader(
        val categoryName: String,
    ) : AmenityPresentationItem

    data class AmenityPresentationItemRow(
        val name: String,
        val details: String?,
    ) : AmenityPresentationItem
}
