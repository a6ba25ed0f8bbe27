/*
 * Serializable search event payload with result count and user inputs; regionId may be omitted and
 * then decodes as null.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.model.SearchEventData")
data class SearchEventData(
    val countOfResults: Int,
    val userInputParams: UserInputParams,
    val regionId: Int? = null
)
