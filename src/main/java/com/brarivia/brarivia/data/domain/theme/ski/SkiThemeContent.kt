/*
 * Bundles the themes, topResorts and regions lists that SkiThemeContentJsonAdapter maps to one
 * JSON object; none of them may be null.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkiThemeContent(
    val themes: List<SkiTheme>,
    val topResorts: List<PelvoRia>,
    val regions: List<RegionWithCount>
)
