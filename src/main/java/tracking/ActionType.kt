/*
 * The closed set of event actions; a SelectionPayload carries exactly one of these.
 */
package tracking

/**
 * What the user or the screen did; sent as the action of a generic tracking event.
 */
enum class ActionType {
    Click,
    Show,
    Select,
    Deselect,
    ActiveFilters,
    ModalOpen,
    Apply,
    Success,
    Failure,
    Cancel,
    Update,
    Reset,
    Render,
    Remove,
    Load,
    Copy,
    Unavailable,
}
