/*
 * Holds one banner's title, subtitle, image, link and action label; every field is optional.
 */
package com.brarivia.brarivia.model

data class BannerMessage(
    val id: String? = null,
    val image: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val url: String? = null,
    val actionTitle: String? = null
)
