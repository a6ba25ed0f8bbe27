/*
 * Declares the two single-method callbacks through which the autocomplete list reports the user's
 * choice. Because they are fun interfaces, callers can pass them as Kotlin lambdas.
 */
package app.search

import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.AutocompleteSuggestion

/**
 * Receives the search the user picked in the autocomplete list; exactly one argument is set: a
 * suggestion, a recent query, a popular location or the free text typed.
 */
fun interface SearchRequestListener {
    /**
     * Implementations tell which kind of pick was made by checking which parameter is non-null.
     */
    fun onSearchRequested(
        suggestion: AutocompleteSuggestion?,
        searchQuery: SearchQuery?,
        location: Location?,
        text: String?,
    )
}

/**
 * Receives the theme the user picked in the autocomplete list.
 */
fun interface ThemeSelectionListener {
    fun onThemeSelected(theme: Theme)
}
