/*
 * Forwards the search-result top-bar actions to a view model, an activity or a fragment manager,
 * each of which may be null. Every open action becomes one view model request and is skipped when
 * the view model is null.
 */
package app.ui.searchresult

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.search.ui.SearchResultViewModel
import com.brarivia.brarivia.ui.BottomBarActivity

class ActivityTopInteraction(
    private val viewModel: SearchResultViewModel?,
    private val parentActivity: Activity?,
    private val fragmentManager: FragmentManager?,
) : SearchResultTopInteraction {
    override fun goBack() {
        // A BottomBarActivity runs its own back handling. In any other case the fragment back
        // stack is popped, or nothing happens when there is no fragment manager.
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

    override fun openFilters() {
        viewModel?.onSearchFilterRequested()
    }

    override fun openMap() {
        viewModel?.onMapRequested()
    }

    /**
     * The header shows the destination; onEditDatesRequested asks for the location picker.
     */
    override fun openHeader() {
        viewModel?.onEditDatesRequested()
    }
}
