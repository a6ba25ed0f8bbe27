package tracking

/**
 * Category and action of a generic tracking event.
 */
data class SelectionPayload(
    val type: ScreenSource,
    val action: ActionType,
)
