/*
 * Serializable request payload for a search: the result count, the user's input and an optional
 * region.
 */
package analytics.datasource

import analytics.model.UserInputParams
import kotlinx.serialization.Serializable

/**
 * regionId has a null default, so decoded input may leave it out.
 */
@Serializable
data class SearchEventDataDto(
    val countOfResults: Int,
    val userInputParams: UserInputParams,
    val regionId: Int? = null,
) : DeepLinkRequest()
