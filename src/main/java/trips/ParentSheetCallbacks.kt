/*
 * Keeps the trip list as the fixed base of its child fragment manager and pushes a trip, then that
 * trip's details, over it as back-stack entries. Child screens call onTripChosen, onTripSelected,
 * onSearch and dismiss, while outside callers use showTrip and openScreen. All navigation goes
 * through the one container id, and showTripsTab clears the stack before anything new opens. The
 * only other state is searchListener, which must be set for searches to leave the tab.
 */
package trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.trip.content.TripContentFragment
import com.brarivia.brarivia.ui.trip.details.TripDetailsFragment
import com.brarivia.brarivia.ui.trip.list.TripListFragment
import listeners.PoiClickListener

/**
 * The trips tab: hosts the trip list and, stacked on top of it in the child manager, the trip that
 * is opened from the list or a link and that trip's details. The child screens report back here
 * through their parentFragment.
 */
open class ParentSheetCallbacks : Fragment() {

    /**
     * Null until setSearchListener is called, and onSearch drops queries while it is null.
     */
    private var searchListener: PoiClickListener<SearchQuery>? = null

    /** Receives the searches started from a trip (e.g. its dates and guests). */
    fun setSearchListener(listener: PoiClickListener<SearchQuery>?) {
        searchListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child manager restores the list and any opened trip itself.
        if (savedInstanceState == null) {
            // The list is not put on the back stack, so popping every entry always leaves it
            // showing.
            childFragmentManager.beginTransaction()
                .replace(R.id.tripsContainer, TripListFragment())
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        // Home stays shown under the trips tab, so the tab covers it.
        FrameLayout(inflater.context).apply { id = R.id.tripsContainer; setBackgroundResource(R.color.background) }

    /**
     * The tab is shown and hidden as a whole, and its view changes only after this call: the screen
     * it shows hears of it once the view has, so the list reloads whenever the tab is chosen again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tab's own hide does not reach its child fragments, so the call is forwarded to the
        // shown child. isHidden is read when the posted action runs, so it matches the state at
        // that moment.
        view?.post { childFragmentManager.findFragmentById(R.id.tripsContainer)?.onHiddenChanged(isHidden) }
    }

    /** Goes back to the trip list, closing every trip opened on top of it. */
    fun showTripsTab() {
        // A null name with the inclusive flag pops every entry. The pop is queued rather than run
        // at once.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Opens the trip over the list; the back button returns to the list. */
    fun showTrip(tripId: String) {
        // Clearing first keeps at most one trip, plus its details, above the list. The queued pop
        // runs before the push because transactions run in order.
        showTripsTab()
        push(TripContentFragment.newInstance(tripId))
    }

    /** Opens the screen a link names: the trip list offers to join the trip shared under that id. */
    fun openScreen(screenName: String) {
        showTripsTab()
        // Runs the queued pop now, so the container already holds the list when it is looked up
        // and cast.
        childFragmentManager.executePendingTransactions()
        (childFragmentManager.findFragmentById(R.id.tripsContainer) as TripListFragment).joinByShareId(screenName)
    }

    /** A trip picked in the list. */
    fun onTripChosen(tripId: String) {
        showTrip(tripId)
    }

    /** The opened trip asks for its details. */
    fun onTripSelected(tripId: String) {
        // Pushed above the opened trip, so back returns to that trip rather than to the list.
        push(TripDetailsFragment.newInstance(tripId))
    }

    /** A search started from a trip goes to the search listener. */
    fun onSearch(query: SearchQuery) {
        searchListener?.accept(query)
    }

    /** Closes the topmost screen opened over the list. */
    fun dismiss() {
        // Does nothing while only the list shows, because the back stack is then empty.
        childFragmentManager.popBackStack()
    }

    private fun push(fragment: Fragment) {
        // Entries are unnamed, and showTripsTab removes them all at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.tripsContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ParentSheetCallbacks = ParentSheetCallbacks()
    }
}
