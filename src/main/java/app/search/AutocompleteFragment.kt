/*
 * Runs a search screen whose text field feeds debounced, trimmed text into the autocomplete view
 * model, and whose suggestions are shown by a SuggestionsController built over the view binding.
 * Picks from the controller and keyboard search actions go to the search listener, each filling
 * exactly one of four argument slots, while theme picks go to the theme listener. Themes and
 * popular destinations are routed into the autocomplete view model, which emits the suggestion
 * list back to the controller. Text watching is subscribed in onResume and cleared in onPause, so
 * queries update only while the fragment is resumed.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.AutocompleteSuggestion
import com.brarivia.brarivia.ui.home.locations.popular.PopularDestinationsViewModel
import com.brarivia.brarivia.ui.search.ThemesViewModel
import com.brarivia.brarivia.ui.search.autocomplete.AutocompleteViewModel
import app.databinding.AutocompleteFragmentBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import ui.dialog.SheetListener as DismissListener
import textchanges.textChanges
import java.util.concurrent.TimeUnit

class AutocompleteFragment : BaseHiltFragment() {
    private val themesViewModel: ThemesViewModel by viewModels()
    private val autocompleteViewModel: AutocompleteViewModel by viewModels()
    private val popularDestinationsViewModel: PopularDestinationsViewModel by viewModels()
    /**
     * Read when each event fires, so setting it after the view exists still works; while null,
     * picks and search actions are dropped.
     */
    private var searchListener: SearchRequestListener? = null
    private var themeListener: ThemeSelectionListener? = null
    /**
     * Handed to the controller once in onCreateView, so it must be set before then for the
     * controller to get it; dismissOrGoBack reads the current value instead.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Holds the text-change subscription: onPause clears it and onResume adds a fresh one, so one
     * subscription runs per resumed period.
     */
    private val disposables =
        CompositeDisposable()

    private lateinit var binding: AutocompleteFragmentBinding
    private lateinit var suggestionsComponent: SuggestionsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Themes are requested whatever the flag, but their state reaches the autocomplete view
        // model only when theme selection is enabled.
        themesViewModel.loadThemes()
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun getScreenName() = "autocomplete"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AutocompleteFragmentBinding.inflate(inflater, container, false)
        // False when the fragment has no arguments or the key is absent.
        val dates = isDatesEnabled()
        suggestionsComponent =
            SuggestionsController(
                binding,
                dates,
                onSelected =
                object : SearchListener {
                    override fun onSearchQuerySelected(searchQuery: SearchQuery) {
                        // Slot order is suggestion, query, location, raw text; every other slot is
                        // null.
                        searchListener?.onSearchRequested(null, searchQuery, null, null)
                    }

                    override fun onLocationSelected(popularSearch: Location) {
                        searchListener?.onSearchRequested(null, null, popularSearch, null)
                    }

                    override fun onSuggestionSelected(suggestion: AutocompleteSuggestion) {
                        searchListener?.onSearchRequested(suggestion, null, null, null)
                    }

                    override fun onThemeSelected(theme: Theme) {
                        themeListener?.onThemeSelected(theme)
                    }
                },
                dismissListener,
            )
        setupListeners()
        return binding.root
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    fun setSearchListener(listener: SearchRequestListener?) {
        searchListener = listener
    }

    fun setThemeListener(listener: ThemeSelectionListener?) {
        themeListener = listener
    }

    override fun onPause() {
        // Hides the keyboard before the subscription is cleared, while the edit text's window
        // token is still attached.
        hideKeyboard(binding.includedBinding.searchLocationEdit)
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Must run again on every resume because onPause cleared the previous subscription.
        setupSuggestionListenerForEditText(binding.includedBinding.searchLocationEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isThemeSelectionEnabled()) {
            themesViewModel.getThemes().observe(viewLifecycleOwner) { contentViewState ->
                autocompleteViewModel.setContentViewState(contentViewState)
            }
        }
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
        // restart with a new view.
        autocompleteViewModel.getSuggestions().observe(viewLifecycleOwner) {
            suggestionsComponent.setSuggestions(it)
        }
        popularDestinationsViewModel.getPopularDestinations().observe(viewLifecycleOwner) {
            autocompleteViewModel.setLocations(it)
        }
    }

    private fun dismissOrGoBack() {
        // Without a dismiss listener, the close button falls back to the activity's back handling.
        dismissListener?.let { dismiss ->
            dismiss.onDismiss()
        } ?: run {
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        }
    }

    private fun hideKeyboard(requestingView: View?) {
        if (requestingView != null) {
            val inputMethodManager =
                requestingView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requestingView.windowToken, 0)
            // Besides hiding it now, this keeps the keyboard hidden when the window next gains
            // focus.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    private fun isDatesEnabled(): Boolean = arguments?.getBoolean(PARAM_DATES, false) ?: false

    private fun isThemeSelectionEnabled(): Boolean = arguments?.getBoolean(PARAM_THEME_SELECTION, false) ?: false

    private fun setupListeners() {
        binding.includedBinding.searchLocationEdit.requestFocus()
        showKeyboard()
        binding.includedBinding.searchLocationEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchLocation = binding.includedBinding.searchLocationEdit.text.toString()
                // Trimming drops every char at or below a space, so "   " sends nothing, while "
                // rome " is sent untrimmed.
                if (searchLocation.trim { it <= ' ' }.isNotEmpty()) {
                    searchListener?.onSearchRequested(null, null, null, searchLocation)
                }
            }
            // Returns true for every editor action, not just search, so no action reaches default
            // handling.
            true
        }
        binding.includedBinding.buttonClose.setOnClickListener {
            dismissOrGoBack()
        }
    }

    /**
     * Text is emitted only after 200 ms without typing, trimmed, and skipped when equal to the
     * last value; typing "rome" then "rome " yields one query.
     */
    private fun setupSuggestionListenerForEditText(editText: EditText) {
        disposables.add(
            editText.textChanges()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .map(TextTrimmer)
                .distinctUntilChanged()
                .doOnError(SuggestionErrorHandler)
                .subscribe {
                    // Each query update runs in a coroutine on the fragment's lifecycle scope,
                    // which cancels it when the fragment is destroyed.
                    lifecycleScope.launch {
                        try {
                            autocompleteViewModel.updateQuery(it)
                        } catch (e: Exception) {
                            // a failed query update is ignored
                        }
                    }
                },
        )
    }

    private fun showKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private const val PARAM_THEME_SELECTION = "THEME_SELECTION"
        private const val PARAM_DATES = "dates"

        @JvmStatic
        fun newInstance(
            enableThemeSelection: Boolean,
            showDates: Boolean,
        ): AutocompleteFragment {
            val bundle =
                Bundle().apply {
                    putBoolean(PARAM_THEME_SELECTION, enableThemeSelection)
                    putBoolean(PARAM_DATES, showDates)
                }

            return AutocompleteFragment().apply {
                arguments = bundle
            }
        }
    }
}
