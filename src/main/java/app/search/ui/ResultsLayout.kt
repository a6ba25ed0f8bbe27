/*
 * Plain enum of five layout modes; callers branch on its values.
 */
package app.search.ui

/**
 * How search results are laid out; each mode builds its own list of items.
 */
enum class ResultsLayout {
    RICH,
    MAP,
    THEME,
    MAP_CLUSTER,
    ALTERNATIVE_OFFERS,
}
