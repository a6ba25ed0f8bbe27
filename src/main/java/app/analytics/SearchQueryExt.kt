package app.analytics

import com.brarivia.brarivia.model.SearchQuery

/** Same as [SearchQueryUtils.isSameQuery]; a missing query on either side is never the same. */
fun SearchQuery?.isSameQuery(other: SearchQuery?): Boolean =
    this != null && other != null && SearchQueryUtils.isSameQuery(this, other)

/** Resets every filter and sorting field; true if any of them was set. */
fun SearchQuery.clearFilters(): Boolean = SearchQueryUtils.clearFilters(this)
