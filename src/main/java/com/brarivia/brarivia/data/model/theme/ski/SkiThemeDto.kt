/*
 * Maps a ski theme DTO field for field into SkiTheme, passing a null region or image URL through
 * unchanged.
 */
package com.brarivia.brarivia.data.model.theme.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.SkiTheme

data class SkiThemeDto(
    val region: RegionWithCount?,
    val title: String,
    val url: String,
    val imageUrl: String?,
) {
    fun toSkiTheme(): SkiTheme {
        return SkiTheme(
            region,
            title,
            url,
            imageUrl,
        )
    }
}
