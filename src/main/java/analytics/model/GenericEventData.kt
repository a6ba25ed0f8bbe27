/*
 * Serializable analytics payload with an optional category and action; both default to null, so
 * either may be omitted.
 */
package analytics.model

import kotlinx.serialization.SerialName
import tracking.ActionType as GenericAction
import tracking.ScreenSource as GenericCategory
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarivia.shared.analytics.model.GenericEventData")
data class GenericEventData(
    val category: GenericCategory? = null,
    val action: GenericAction? = null,
)
