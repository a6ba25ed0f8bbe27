/*
 * Holds a place's title plus an optional subtitle, image URLs and color code, and a region id that
 * defaults to 0.
 */
package com.brarivia.brarivia.model

data class Location(
    val title: String,
    val subtitle: String? = null,
    val imageUrls: ImageSizes? = null,
    val regionId: Int = 0,
    val colorCode: String? = null
) {
    /**
     * Four independent optional strings, any of which may be null.
     */
    data class ImageSizes(
        val s: String? = null,
        val t: String? = null,
        val m: String? = null,
        val l: String? = null
    )
}
