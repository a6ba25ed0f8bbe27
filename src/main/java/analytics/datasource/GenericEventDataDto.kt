/*
 * Carries an optional screen source category, action, marker label and string value as a
 * serializable DeepLinkRequest subtype, with every field defaulting to null so any subset can be
 * built.
 */
package analytics.datasource

import tracking.ActionType as GenericAction
import tracking.ScreenSource as GenericCategory
import analytics.model.MarkerType as GenericLabel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name fixes the identifier kotlinx.serialization records for this subtype.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.GenericEventDataDto")
data class GenericEventDataDto(
    val category: GenericCategory? = null,
    val action: GenericAction? = null,
    val label: GenericLabel? = null,
    val value: String? = null,
) : DeepLinkRequest()
