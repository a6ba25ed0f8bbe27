/*
 * Passes search input into a shared SearchViewModel and republishes its resultsFlow as suggestions
 * LiveData. Themes from a Loaded state are cached here so each query can filter them locally.
 * Non-blank queries also start an autocomplete request, and its response, or null on failure, is
 * written back to listGenerator.
 */
package com.brarivia.brarivia.ui.search.autocomplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recent.RecentSearchRepository
import app.search.AutocompleteRepository
import app.search.SearchAction
import app.search.SearchViewModel
import theme.matches
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.ui.search.ContentViewState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class AutocompleteViewModel(
    private val useCase: AutocompleteRepository,
    recentSearchService: RecentSearchRepository,
    private val listGenerator: SearchViewModel
) : ViewModel() {

    /**
     * Filled only by a Loaded state, so updateQuery filters against an empty list until
     * setContentViewState first receives Loaded.
     */
    private val themes: MutableList<Theme> = arrayListOf()

    private val disposables = CompositeDisposable()

    private val suggestions = MutableLiveData<List<SearchAction>>()

    init {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here,
        // and collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            listGenerator.resultsFlow.collect {
                suggestions.value = it
            }
        }
        listGenerator.recentSearcher = recentSearchService.searches
    }

    // A theme matches if it matches the whole query or any space-separated part of it.
    private fun matchesTheme(searchValue: String, theme: Theme): Boolean {
        if (theme.matches(searchValue)) return true

        // For "beach paris" this tries the whole string, then "beach", then "paris"; a double
        // space yields an empty segment that is checked as well.
        val searchSegments = searchValue.split(" ")
        searchSegments.forEach {
            if (theme.matches(it)) return true
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun updateQuery(value: String) {
        // Disposing the previous request first keeps a slow response for an older query from
        // overwriting the result for this one.
        disposables.clear()

        val filteredThemes = themes.filter { theme -> matchesTheme(value, theme) }
        listGenerator.suggestedThemes = filteredThemes

        // Themes are still filtered for a blank query, but no request is made and any earlier
        // autocomplete response is removed.
        if (value.isBlank()) {
            listGenerator.autocompleteResponse = null
            return
        }

        useCase.autocomplete(value).subscribeBy(
            onError = {
                listGenerator.autocompleteResponse = null
            },
            onSuccess = { response ->
                listGenerator.autocompleteResponse = response
            }
        ).addTo(disposables)
    }

    fun getSuggestions(): LiveData<List<SearchAction>> {
        return suggestions
    }

    fun setContentViewState(contentViewState: ContentViewState) {
        listGenerator.themeContentViewState = contentViewState
        // Only Loaded replaces the cached themes; Loading and Hidden keep the previous list for
        // filtering.
        if (contentViewState is ContentViewState.Loaded) {
            themes.clear()
            themes.addAll(contentViewState.themes)
        }
    }

    fun setLocations(locations: List<Location>) {
        listGenerator.popularSearches = locations
    }
}
