/*
 * The host implements one callback per top-bar button; none takes arguments or returns anything.
 */
package app.ui.searchresult

/**
 * What the top bar of the search results asks its host to do when one of its buttons is tapped.
 */
interface SearchResultTopInteraction {
    fun goBack()

    fun openDates()

    fun openGuests()

    fun openFilters()

    fun openMap()

    fun openHeader()
}
