package app.search.model

/**
 * Kind of search that produced an offer item.
 */
enum class SearchKind {
    /**
     * Default kind of an offer item when no special search produced it.
     */
    REGULAR_SEARCH,

    NEARBY_SEARCH,

    FLEXIBLE_DATE_SEARCH,
}
