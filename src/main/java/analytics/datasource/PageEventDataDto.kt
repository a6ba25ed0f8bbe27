/*
 * Serializable request payload that carries only the page type; it is a DeepLinkRequest subtype.
 */
package analytics.datasource

import analytics.model.PageType
import kotlinx.serialization.Serializable

@Serializable
data class PageEventDataDto(
    val pageType: PageType,
) : DeepLinkRequest()
