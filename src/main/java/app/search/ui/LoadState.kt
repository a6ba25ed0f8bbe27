/*
 * Plain enum with no data; callers branch on its four values.
 */
package app.search.ui

/**
 * Loading or error state of an offer list; NONE when offers can be shown.
 */
enum class LoadState {
    NONE,
    NETWORK,
    LOADING_OFFERS,
    LOADING_MORE_OFFERS,
}
