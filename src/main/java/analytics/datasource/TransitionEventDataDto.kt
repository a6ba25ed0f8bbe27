/*
 * Serializable request payload that describes a move from one page type to another, with its
 * source and the user's input.
 */
package analytics.datasource

import analytics.model.UserInputParams
import analytics.model.PageType
import analytics.model.TransitionSource
import kotlinx.serialization.Serializable

/**
 * offerId and searchSource have defaults, so decoded input may leave them out; the other four
 * fields are required.
 */
@Serializable
data class TransitionEventDataDto(
    val offerId: String? = null,
    val transitionFrom: PageType,
    val transitionSource: TransitionSource,
    val transitionTo: PageType,
    val userInputParams: UserInputParams,
    val searchSource: String = "",
) : DeepLinkRequest()
