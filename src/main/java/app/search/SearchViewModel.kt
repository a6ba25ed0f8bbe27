/*
 * Builds an ordered list of SearchAction rows from five pieces of search state and publishes it
 * through a StateFlow. Each state property is backed by a StateDelegate, so every assignment
 * rebuilds the whole list from all five current values. Setting several properties in a row
 * therefore rebuilds once per assignment.
 */
package app.search

import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQueryWithSearchMeta
import com.brarivia.brarivia.model.search.AutocompleteResponse
import com.brarivia.brarivia.ui.search.ContentViewState as ThemeContentViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SearchViewModel {

    private val searchResults = MutableStateFlow<List<SearchAction>>(emptyList())

    private val autocompleteDelegate = StateDelegate<AutocompleteResponse?>()
    private val recentSearchesDelegate = StateDelegate<List<SearchQueryWithSearchMeta>?>()
    private val popularSearchesDelegate = StateDelegate<List<Location>?>()
    private val themeContentDelegate = StateDelegate<ThemeContentViewState?>()
    private val suggestedThemesDelegate = StateDelegate<List<Theme>?>()

    val resultsFlow: Flow<List<SearchAction>> get() = searchResults

    var autocompleteResponse: AutocompleteResponse? by autocompleteDelegate
    var recentSearcher: List<SearchQueryWithSearchMeta>? by recentSearchesDelegate
    var popularSearches: List<Location>? by popularSearchesDelegate
    var themeContentViewState: ThemeContentViewState? by themeContentDelegate
    var suggestedThemes: List<Theme>? by suggestedThemesDelegate

    /**
     * Row order is fixed: theme content, Google header, suggested themes, autocomplete items,
     * recent searches, popular searches. Example: a response with Google results and two items,
     * plus one suggested theme, gives GoogleResultsHeader, SuggestedTheme, Suggestion, Suggestion.
     * Any theme content is dropped because a response exists.
     */
    internal fun rebuildResults() {
        val build = mutableListOf<SearchAction>()

        themeContentViewState?.takeIf { autocompleteResponse == null }?.let { themeContent ->
            build.add(SearchAction.ThemeBaseSearch(themeContent))
        }

        if (autocompleteResponse?.hasGoogleResults == true) {
            build.add(SearchAction.GoogleResultsHeader)
        }

        suggestedThemes?.forEach { theme ->
            build.add(SearchAction.SuggestedTheme(theme))
        }

        autocompleteResponse?.items?.forEach { suggestion ->
            build.add(SearchAction.Suggestion(suggestion))
        }

        // The header needs only the unfiltered list to be non-empty, so it appears even if every
        // entry below is skipped.
        recentSearcher?.let { searches ->
            if (searches.isNotEmpty()) {
                build.add(SearchAction.RecentSearchesHeader)
            }

            // Entries whose query has no local search value, search value or latNE are skipped.
            searches.forEach { search ->
                if (search.searchQuery.localSearchValue != null ||
                    search.searchQuery.searchValue != null ||
                    search.searchQuery.latNE != null
                ) {
                    build.add(SearchAction.LastSearch(search.searchQuery))
                }
            }
        }

        popularSearches?.let { searches ->
            if (searches.isNotEmpty()) {
                build.add(SearchAction.PopularSearchesHeader)
            }

            searches.forEach { place ->
                build.add(SearchAction.MostPopular(place))
            }
        }

        // MutableStateFlow does not re-emit a list equal to the current one.
        searchResults.value = build
    }

    // Holds a value and rebuilds the result list whenever it is set on a SearchViewModel.
    class StateDelegate<T> : ReadWriteProperty<Any?, T?> {
        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return value
        }

        /**
         * Stores and rebuilds only when the owner is a SearchViewModel. Storing first lets the
         * rebuild read the new value.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            if (thisRef is SearchViewModel) {
                this.value = value
                thisRef.rebuildResults()
            }
        }
    }
}
