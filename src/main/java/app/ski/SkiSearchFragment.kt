/*
 * Hosts the ski search flow as a container of child fragments, starting with an overview screen
 * and pushing region or resort detail screens on top of it. Stay dates and guest counts come from
 * the arguments built by newInstance and are handed to each child it creates. showFragment commits
 * each child to the child fragment manager's back stack and mirrors it in a local stack, and
 * handleBack and shouldSkipTracking pop both together. onCreate has to run before onCreateView,
 * because onCreateView shows the home fragment that onCreate creates or restores.
 */
package app.ski

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.extensions.BundleUtils
import listeners.PoiClickListener
import app.ski2.SkiOverviewFragment
import app.ui.ski.SkiRegionDetailFragment
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.BaseFragment
import com.brarivia.brarivia.ui.BottomBarActivity
import java.util.Date
import java.util.Stack
import pelvoria.ui.PelvoRiaDetailFragment

class SkiSearchFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            checkin: Date?,
            checkout: Date?,
            adults: Int,
            children: Int,
            bedrooms: Int
        ): SkiSearchFragment {
            val fragment = SkiSearchFragment()
            val args = Bundle()

            // Dates are stored as epoch milliseconds and only when non-null, so an absent date
            // leaves its key out of the bundle.
            checkin?.let { args.putLong("checkin", it.time) }
            checkout?.let { args.putLong("checkout", it.time) }

            args.putInt("adults", adults)
            args.putInt("children", children)
            args.putInt("bedrooms", bedrooms)

            fragment.arguments = args

            return fragment
        }
    }

    private var homeFragment: SkiOverviewFragment? = null
    private val backStack = Stack<Fragment>()
    private val checkin: Date? get() = arguments?.let { BundleUtils.getDate(it, "checkin") }
    private val checkout: Date? get() = arguments?.let { BundleUtils.getDate(it, "checkout") }
    /**
     * These fallbacks apply only when arguments is null; when a bundle is present but the key is
     * missing, getInt returns 0.
     */
    private val adults: Int get() = arguments?.getInt("adults") ?: 2
    private val children: Int get() = arguments?.getInt("children") ?: 0
    private val bedrooms: Int get() = arguments?.getInt("bedrooms") ?: 1

    var searchQuery: PoiClickListener<SearchQuery>? = null

    override fun getScreenName(): String? = null
    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val childFM = childFragmentManager
        if (savedInstanceState != null) {
            // After recreation the framework restores the child itself, so it is found by the same
            // tag showFragment registered instead of being created a second time.
            homeFragment = childFM.findFragmentByTag("ski_theme_home") as SkiOverviewFragment?
        }

        if (homeFragment == null) {
            homeFragment = SkiOverviewFragment.newInstance(checkin, checkout, adults, children, bedrooms)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_ski_root, container, false)

        // Show initial theme home if no back stack already present
        if (savedInstanceState == null && backStack.isEmpty()) {
            // The non-null assertion relies on onCreate having already set homeFragment.
            showFragment(homeFragment!!, "ski_theme_home")
        }

        return root
    }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (backStack.isNotEmpty()) {
            // Only the child on top of the local stack receives the visibility change.
            backStack.peek().onHiddenChanged(hidden)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBack()
            return true
        }

        return false
    }

    /* endregion */

    /* region Internal Technical Stuff */

    private fun showFragment(fragment: Fragment, tag: String?) {
        // A fragment that is being removed is skipped, so no transaction is started for it.
        if (fragment.isRemoving) return

        val fm = childFragmentManager
        var transaction: FragmentTransaction? = null

        if (!fragment.isAdded) {
            transaction = fm.beginTransaction().add(R.id.rootFrameLayout, fragment, tag)
        }

        if (fragment.isDetached) {
            transaction = (transaction ?: fm.beginTransaction()).attach(fragment)
        }

        // When the fragment is already added and attached, nothing is committed or pushed, which
        // keeps the local stack free of duplicates.
        transaction?.let {

            tag?.let { t -> it.addToBackStack(t) }

            it.setReorderingAllowed(true)

            it.commit()
            // Executing at once makes the new entry count in backStackEntryCount right away, and
            // handleBack and shouldSkipTracking both read that count.
            fm.executePendingTransactions()
            backStack.push(fragment)
        }

    }

    private fun handleBack() {
        // With a single entry left, the first child shown is on top, so back leaves this
        // container: the activity's up navigation is tried first, and its back press runs only if
        // that returns false.
        if (childFragmentManager.backStackEntryCount > 1) {
            // A null name with flags 0 pops only the topmost entry.
            childFragmentManager.popBackStack(null, 0)
            if (backStack.isNotEmpty()) backStack.pop()

        } else {
            activity?.let {
                if (it.onNavigateUp()) return
                else activity?.onBackPressed()
            }
        }
    }

    override fun trackVisibility(visible: Boolean) {
        super.trackVisibility(visible)

        if (visible) {
            (activity as? BottomBarActivity)?.let {
                // The bottom bar is shown and the search tab selected only when the host is a
                // BottomBarActivity.
                it.setBottomNavVisible(true)
                it.selectBottomTab(BottomBarActivity.BottomTab.SEARCH)
            }
        }
    }

    override fun isTrackingAllowed(): Boolean {
        return false
    }
    // endregion

    // region Public API

    // Pops one child entry; returns true when the child back stack held more than one entry
    override fun shouldSkipTracking(): Boolean {
        // This is not a safe cast, so a host activity of any other type makes it throw.
        val bottomBarActivity = activity as BottomBarActivity?
        if (bottomBarActivity != null) {
            val cnt = childFragmentManager.backStackEntryCount
            if (cnt > 1) {
                childFragmentManager.popBackStack()
            }

            if (backStack.isNotEmpty()) {
                backStack.pop()
            }

            // The local stack is popped even when the count is 1 or less, while the child manager
            // pops only above 1.
            return cnt > 1
        }

        return false
    }


    fun showRegionDetail(region: RegionWithCount, filters: List<SkiFilterType>? = null) {
        // Each call creates a new instance, so showFragment always adds, records and pushes it,
        // even when the same region is shown twice.
        showFragment(SkiRegionDetailFragment.newInstance(region, filters, checkin, checkout), "ski_region_detail")
    }

    fun showResortDetail(pelvoRia: PelvoRia) {
        // Passes all stay dates and guest counts to the resort detail, while the region detail
        // receives only the dates.
        showFragment(PelvoRiaDetailFragment.newInstance(pelvoRia, checkin, checkout, adults, children, bedrooms), "ski_resort_detail")
    }

    /* endregion */
}
