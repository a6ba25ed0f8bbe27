/*
 * Models travel themes in three nested levels: a group holds themes, and each theme holds regions.
 * Only the ids are required; names and lists default to null.
 */
package com.brarivia.brarivia.data.model.theme

data class TravelThemeDto(
    val id: String,
    val name: String? = null,
    val themes: List<TravelTheme>? = null
) {
        data class TravelTheme(
            val id: String,
            val name: String? = null,
            val regions: List<TravelRegion>? = null
        )

        data class TravelRegion(
            val id: String,
            val name: String? = null,
        )
}
