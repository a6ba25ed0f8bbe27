package app.search

import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.AutocompleteSuggestion
import com.brarivia.brarivia.ui.search.ThemeContentViewState

/**
 * One entry of the search result list; headers are singletons carrying no data, other cases wrap
 * the item shown.
 */
sealed class SearchAction {
    data class Suggestion(val value: AutocompleteSuggestion) : SearchAction()
    data class LastSearch(val value: SearchQuery) : SearchAction()
    data class MostPopular(val value: Location) : SearchAction()
    data class SuggestedTheme(val value: Theme) : SearchAction()
    data class ThemeBaseSearch(val value: ThemeContentViewState) : SearchAction()
    /**
     * Added only before a non-empty recent-searches list.
     */
    object RecentSearchesHeader : SearchAction()
    object PopularSearchesHeader : SearchAction()
    object GoogleResultsHeader : SearchAction()
}
