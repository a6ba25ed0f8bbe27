/*
 * A two-valued display state for a show-more text toggle.
 */
package state

/**
 * Whether a show-more text shows its full text or the truncated one.
 */
enum class TextState {
    EXPANDED,
    COLLAPSED
}
