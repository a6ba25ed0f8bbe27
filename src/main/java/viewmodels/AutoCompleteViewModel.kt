/*
 * Keeps the typed text, the suggestions and the filtered themes as state flows for the screen, and
 * publishes chosen criteria through LiveData. Every text change goes through updateQuery, which
 * refilters the cached themes at once and replaces any pending suggestion request with a delayed
 * new one. Themes are fetched once at start, and only when asked for. The criteria read at
 * construction are the base for every result. criteriaFor and submitQuery change only their
 * location.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.SearchApi
import api.ThemeApi
import app.search.AutocompleteRepository
import app.search.theme.GetThemesUseCase
import app.search.theme.ThemesRepository
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.search.AutocompleteSuggestion
import config.LanguageManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import theme.matches
import javax.inject.Inject

/**
 * Destination autocomplete for the compact search: suggestions for the typed text from the search
 * API and, when the caller asked for them (extra BUNDLE_SHOW_THEMES), the themes matching it. A
 * chosen destination replaces only the location of the criteria the screen was opened with (extra
 * BUNDLE_SEARCH_CRITERIA); dates, guests and filters are kept.
 */
@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    searchApi: SearchApi,
    themeApi: ThemeApi,
    languageManager: LanguageManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both helpers are built here from the injected APIs rather than injected themselves.
     */
    private val autocompleteRepository = AutocompleteRepository(searchApi)

    private val getThemesUseCase = GetThemesUseCase(ThemesRepository(themeApi, languageManager))

    /**
     * With no criteria passed in, the defaults are used, so the screen still works when opened
     * without extras.
     */
    private val criteria: SearchCriteria =
        savedStateHandle.get<SearchCriteria>("BUNDLE_SEARCH_CRITERIA") ?: SearchCriteria.createDefault()

    val showThemes: Boolean = savedStateHandle.get<Boolean>("BUNDLE_SHOW_THEMES") ?: false

    /**
     * Holds the one-time theme load and lives until onCleared.
     */
    private val disposables = CompositeDisposable()

    // Only the autocomplete request for the latest text.
    private val requestDisposables = CompositeDisposable()

    /**
     * The delayed coroutine for the latest text. Cancelling it before its delay ends means no
     * request is sent at all.
     */
    private var pendingRequest: Job? = null

    /**
     * Full theme list from the server, kept so each keystroke can refilter it without a new
     * request.
     */
    private val allThemes: MutableList<Theme> = arrayListOf()

    /**
     * Starts from the opened criteria's search term, or empty text when they have none.
     */
    private val queryState = MutableStateFlow(criteria.location.searchTerm.orEmpty())

    val query: StateFlow<String> = queryState.asStateFlow()

    private val suggestionsState = MutableStateFlow<List<AutocompleteSuggestion>>(emptyList())

    val suggestions: StateFlow<List<AutocompleteSuggestion>> = suggestionsState.asStateFlow()

    private val themesState = MutableStateFlow<List<Theme>>(emptyList())

    val themes: StateFlow<List<Theme>> = themesState.asStateFlow()

    private val searchCriteria = MutableLiveData<SearchCriteria>()

    init {
        if (showThemes) {
            loadThemes()
        }
        // Runs the first lookup for the initial text. A non-blank search term is therefore queried
        // right away, after the usual delay.
        updateQuery(queryState.value)
    }

    private fun loadThemes() {
        getThemesUseCase.getThemes("app_home_theme_search-new")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                // Without themes only the suggestions are shown.
                onError = { it.printStackTrace() },
                onSuccess = { themes ->
                    allThemes.clear()
                    allThemes.addAll(themes)
                    themesState.value = filterThemes(queryState.value)
                },
            )
            .addTo(disposables)
    }

    // With no text every theme is offered; otherwise those matching the text.
    private fun filterThemes(value: String): List<Theme> =
        if (value.isBlank()) allThemes.toList() else allThemes.filter { it.matches(value) }

    /** Criteria published here end the screen with them. */
    fun searchCriteriaLiveData(): LiveData<SearchCriteria> = searchCriteria

    fun updateQuery(value: String) {
        queryState.value = value
        themesState.value = filterThemes(value)
        // A newer text cancels the request for the older one, so a late answer cannot replace it.
        pendingRequest?.cancel()
        // clear disposes the running subscription but keeps the container usable for the next
        // request. dispose would make later adds be disposed at once.
        requestDisposables.clear()
        // Blank text empties the suggestions and sends nothing. The pending request was already
        // cancelled above.
        if (value.isBlank()) {
            suggestionsState.value = emptyList()
            return
        }
        // Typing three letters within 300 ms of each other cancels the first two jobs during their
        // delay, so only the three-letter text reaches the API.
        pendingRequest = viewModelScope.launch {
            // Waits until typing pauses before asking the API.
            delay(300)
            // The API gets the trimmed text, while query keeps what was typed, spaces included.
            autocompleteRepository.autocomplete(value.trim())
                .subscribeBy(
                    onError = { suggestionsState.value = emptyList() },
                    onSuccess = { response -> suggestionsState.value = response.items.orEmpty() },
                )
                .addTo(requestDisposables)
        }
    }

    /** The criteria for a chosen suggestion: its text and, if it has one, its region. */
    fun criteriaFor(suggestion: AutocompleteSuggestion): SearchCriteria =
        criteria.copy(
            location = SearchCriteria.Location(
                searchTerm = suggestion.value ?: suggestion.mainPart,
                regionIds = suggestion.regionId?.let { listOf(it.toString()) },
            ),
        )

    /** Searches for the typed text as it is; blank text publishes nothing. */
    fun submitQuery() {
        // Trimming first means text made only of spaces counts as empty, and the published term
        // has no surrounding spaces.
        val text = queryState.value.trim()
        if (text.isNotEmpty()) {
            // The location is rebuilt from the term alone, so region ids from the opened criteria
            // are not carried over.
            searchCriteria.value = criteria.copy(location = SearchCriteria.Location(searchTerm = text))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both containers are disposed here. The delayed job needs no step of its own, because
        // viewModelScope is cancelled when the model is cleared.
        disposables.dispose()
        requestDisposables.dispose()
    }
}
