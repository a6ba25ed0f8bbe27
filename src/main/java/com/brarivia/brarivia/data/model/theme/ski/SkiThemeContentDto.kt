/*
 * Converts the ski theme payload into SkiThemeContent, mapping each theme DTO through toSkiTheme
 * and replacing every null list with an empty one.
 */
package com.brarivia.brarivia.data.model.theme.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent

data class SkiThemeContentDto(
    val topResorts: List<PelvoRia>?,
    val regions: List<RegionWithCount>?,
    val themes: List<SkiThemeDto>?,
) {
    /**
     * The argument order differs from the field order, with themes passed first.
     */
    fun toSkiThemeContent(): SkiThemeContent {
        return SkiThemeContent(
            themes?.map { it.toSkiTheme() }.orEmpty(),
            topResorts.orEmpty(),
            regions.orEmpty(),
        )
    }
}
