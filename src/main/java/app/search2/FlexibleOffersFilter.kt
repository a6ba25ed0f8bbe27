package app.search2

import app.search.model.SearchListItem
import app.search.model.SearchListItem.EmptyItem

// Matches the empty items of the search list
object FlexibleOffersFilter : (SearchListItem) -> Boolean {
    /**
     * Returns true only for EmptyItem, so it works as a list predicate.
     */
    override fun invoke(it: SearchListItem) = it is EmptyItem
}
