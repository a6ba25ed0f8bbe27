/*
 * Declares callbacks for a user choosing a past query, a location, a theme or an autocomplete
 * suggestion in the search list.
 */
package app.search

import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.AutocompleteSuggestion

interface SearchListener {
    fun onSearchQuerySelected(query: SearchQuery)
    fun onLocationSelected(location: Location)
    fun onThemeSelected(theme: Theme)
    fun onSuggestionSelected(suggestion: AutocompleteSuggestion)
}
