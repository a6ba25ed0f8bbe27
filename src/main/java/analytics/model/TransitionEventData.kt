/*
 * Serializable record of one page transition: the origin and destination pages, what triggered it,
 * and the user's input.
 */
package analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class TransitionEventData(
    val offerId: String? = null,
    val transitionFrom: PageType,
    val transitionSource: TransitionSource,
    val transitionTo: PageType,
    val userInputParams: UserInputParams,
    val searchSource: String = ""
)
