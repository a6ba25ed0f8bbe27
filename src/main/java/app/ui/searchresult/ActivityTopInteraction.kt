package app.ui.searchresult

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.search.ui.SearchResultViewModel
import com.brarivia.brarivia.ui.BottomBarActivity

/**
 * All collaborators are nullable; every action silently does nothing when its target is missing.
 */
class ActivityTopInteraction(
    private val viewModel: SearchResultViewModel?,
    private val parentActivity: Activity?,
    private val fragmentManager: FragmentManager?,
) : SearchResultTopInteraction {
    override fun goBack() {
        // Inside a BottomBarActivity the activity handles back itself; otherwise the fragment back
        // stack is used.
        if (parentActivity is BottomBarActivity) {
            parentActivity.onBackPressed()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun openDates() {
        viewModel?.onDatesRequested()
    }

    override fun openGuests() {
        viewModel?.onRoomsRequested()
    }

    /**
     * Each open call forwards to a differently named view-model request; keep these pairings
     * unless the view model changes too.
     */
    override fun openFilters() {
        viewModel?.onMapRequested()
    }

    override fun openMap() {
        viewModel?.onEditDatesRequested()
    }

    override fun openHeader() {
        viewModel?.onSearchFilterRequested()
    }
}
