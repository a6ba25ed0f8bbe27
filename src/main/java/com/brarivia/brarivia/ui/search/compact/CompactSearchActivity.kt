/*
 * Lets the user edit search criteria on a compact screen and returns the chosen criteria to the
 * caller as an activity result. SearchScreen is driven by two view models. This activity collects
 * the events from SearchViewModel and either opens location autocomplete for a result or finishes
 * with RESULT_OK and the criteria under "BUNDLE_SEARCH_CRITERIA". Criteria returned from
 * autocomplete are pushed into both view models so they stay in step. Room changes from
 * LocationViewModel open a number picker for one child's age, and the picked value goes back to
 * LocationViewModel.
 */
package com.brarivia.brarivia.ui.search.compact

import tracking.ActionType as TrackingAction
import tracking.ScreenSource as TrackingCategory
import tracking.SelectionPayload as TrackingEvent
import analytics.model.MarkerType as TrackingLabel
import tracking.SelectionEvent as TrackingPayload
import location.LocationViewModel
import model.Child as ChildAge
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarivia.designsystem.core.BrariviaMaterialTheme
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.ui.autocomplete.AutoCompleteActivity
import com.brarivia.brarivia.widget.NumberPickerDialogFragment as GuestCountPicker
import res.R
import analytics3.Analytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.SearchScreen

class CompactSearchActivity : CompactSearchBaseActivity() {
    /**
     * Both view models are scoped to this activity, so they survive configuration changes and are
     * the instances handed to SearchScreen.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * This is registered as a property initializer, so it exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val searchResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        handleActivityResult(activityResult)
    }

    private fun returnSearchCriteria(searchCriteria: SearchCriteria) {
        val resultIntent = Intent().apply {
            // This uses the same key as the companion intent and the autocomplete result, so
            // callers read the criteria back under one name.
            putExtra("BUNDLE_SEARCH_CRITERIA", searchCriteria)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun handleSearchLocation(roomChange: Pair<ChildAge, Boolean>) {
        // The child index is zero based, so index 0 gives a title ending in "1".
        val title = "${getString(R.string.child_title)} ${roomChange.first.index + 1}"
        // This falls back to 17 when there are no capacity rules or no kids rules. The picker then
        // ranges from 0 to this maximum and starts at the child's current age.
        val maxChildAge = locationViewModel.capacity.value.capacityRules?.kids?.maxAge ?: 17
        GuestCountPicker.newInstance(title, 0, maxChildAge, roomChange.first.age, { guests: Int ->
            handleGuestsChanged(roomChange, guests)
        }).show(supportFragmentManager, GuestCountPicker.getTag())
    }

    private fun handleGuestsChanged(roomChange: Pair<ChildAge, Boolean>, count: Int) {
        // The Boolean from the room change pair is passed to updateGuests unchanged.
        locationViewModel.updateGuests(roomChange.first, count, roomChange.second)
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // Any other result code, such as a cancel, is ignored and the current criteria stay as
        // they are.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val broadcastIntent = activityResult.data
            // The typed getParcelableExtra overload exists only from API 33; older devices use the
            // untyped call.
            val criteria: SearchCriteria? = if (Build.VERSION.SDK_INT >= 33) {
                broadcastIntent?.getParcelableExtra("BUNDLE_SEARCH_CRITERIA", SearchCriteria::class.java)
            } else {
                broadcastIntent?.getParcelableExtra("BUNDLE_SEARCH_CRITERIA")
            }

            criteria?.let {
                // Sync updated criteria across both view models
                searchViewModel.setCriteria(it)
                locationViewModel.updateSearchCriteria(it)
            }
        }
    }

    private fun observeSearchEvents() {
        // The collection lives in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            searchViewModel.events.collectLatest { event ->
                when (event) {
                    is SearchEvent.OpenLocation -> {
                        val intent = AutoCompleteActivity.createIntent(
                            this@CompactSearchActivity,
                            searchViewModel.criteriaState.value.criteria,
                            false
                        )
                        searchResultLauncher.launch(intent)
                        trackEvent(TrackingAction.Click, TrackingLabel.LocationButton)
                    }
                    is SearchEvent.LocationSelected -> {
                        // This ends the activity with RESULT_OK, so no further events from this
                        // screen are acted on.
                        returnSearchCriteria(event.criteria)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts in onCreate, so it covers the activity's whole lifetime.
        observeSearchEvents()

        setContent {
            BrariviaMaterialTheme {
                SearchScreen(
                    searchViewModel,
                    locationViewModel,
                    { cancelAndFinish() }
                )
            }
        }

        // The LiveData observer is bound to this activity's lifecycle, so pickers open only while
        // the activity is at least started.
        locationViewModel.roomChanges.observe(this) { roomChange ->
            handleSearchLocation(
                roomChange
            )
        }
    }

    /**
     * The category is always CompactSearch, and the label and value default to null.
     */
    internal fun trackEvent(action: TrackingAction, label: TrackingLabel? = null, value: String? = null) {
        Analytics.generic(
            TrackingEvent(
                TrackingCategory.CompactSearch,
                action
            ),
            TrackingPayload(
                label,
                value
            )
        )
    }

    companion object {
        /**
         * The initial criteria go under the same extra key that the result uses.
         */
        fun intent(context: Context, searchCriteria: SearchCriteria): Intent {
            return Intent(context, CompactSearchActivity::class.java).apply {
                putExtra("BUNDLE_SEARCH_CRITERIA", searchCriteria)
            }
        }
    }
}
