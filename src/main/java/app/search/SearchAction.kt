/*
 * Defines the kinds of rows a search result list can hold: five carry a suggestion, past query,
 * location, theme or theme content, and three are data-free section headers.
 */
package app.search

import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.AutocompleteSuggestion
import com.brarivia.brarivia.ui.search.ContentViewState as ThemeContentViewState

sealed class SearchAction {
    data class Suggestion(val suggestion: AutocompleteSuggestion) : SearchAction()
    data class LastSearch(val query: SearchQuery) : SearchAction()
    data class MostPopular(val location: Location) : SearchAction()
    data class SuggestedTheme(val theme: Theme) : SearchAction()
    /**
     * ThemeContentViewState is an import alias for the search UI's ContentViewState.
     */
    data class ThemeBaseSearch(val themeContent: ThemeContentViewState) : SearchAction()
    object RecentSearchesHeader : SearchAction()
    object PopularSearchesHeader : SearchAction()
    object GoogleResultsHeader : SearchAction()
}
