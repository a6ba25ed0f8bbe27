/*
 * Holds an essential amenity's name and icon group, both nullable, for display.
 */
package app.presentation

data class EssentialAmenityPresentationItem(
    val name: String?,
    val iconGroup: String?,
)
