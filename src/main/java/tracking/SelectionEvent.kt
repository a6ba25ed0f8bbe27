package tracking

import analytics.model.MarkerType

/**
 * Optional details of a generic tracking event: what was acted on, and the values that go with it.
 */
data class SelectionEvent(
    val markerType: MarkerType? = null,
    val referencedId: String? = null,
    val index: Int? = null,
    val availabilityRequestDelay: Int? = null,
)
