/*
 * Shows one ski region's resorts with filter chips, a search header and a bottom bar that turns
 * selected resorts into a search query. The region, optional filters and optional
 * check-in/check-out dates come from the arguments that newInstance builds, and the filters seed
 * searchViewModel in onCreate. Every filter change or reset builds a new SkiSearchCriteria for
 * regionViewModel. onViewCreated observes its paged list, network state and selected resorts and
 * passes them to the list presenter and the bottom bar. Moving to another region or resort, and
 * the final search, are handed to the parent SkiSearchFragment.
 */
package app.ui.ski

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.SearchHeader
import app.databinding.FragmentSkiRegionDetailBinding
import app.extensions.BundleUtils
import app.ski.SkiFilterType
import app.ski.SkiSearchCriteria
import app.ski.SkiSearchFragment
import app.theme.Card
import app.theme.ski2.ResortListState
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.search.themes.ski.regiondetail.viewmodel.SkiThemeRegionViewModel
import searchbar.SkiSearchBottomBarComponent
import ski.search.FilterViewModel2
import java.util.Date
import java.util.UUID
import com.brarivia.brarivia.ui.HiltFragment
import skiui.SkiUiInjector

class SkiRegionDetailFragment : HiltFragment() {

    override fun inject(component: Any) = (component as SkiUiInjector).inject(this)

    /**
     * Null when newInstance got no filter list, because the list is only stored when non-null;
     * onCreate then leaves searchViewModel untouched.
     */
    private val activeFilters
        get() = arguments?.getParcelableArrayList<SkiFilterType>("active_filters")

    /**
     * Read back from the millisecond Long that newInstance stores, so a date that was never stored
     * stays null.
     */
    private val checkinDate: Date?
        get() = arguments?.let { BundleUtils.getDate(it, "checkin") }

    private val checkoutDate: Date?
        get() = arguments?.let { BundleUtils.getDate(it, "checkout") }

    private val region: RegionWithCount?
        get() = arguments?.getParcelable("region")

    private lateinit var binding: FragmentSkiRegionDetailBinding

    private lateinit var listComponent: SkiThemeRegionsPresenter

    private lateinit var filterComponent: FilterChipsBinder

    private lateinit var searchBarLoginComponent: SearchHeader

    private val regionViewModel: SkiThemeRegionViewModel by viewModels()

    private val searchViewModel: FilterViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding happens before any view exists, so the first criteria built in onViewCreated
        // already include the passed filters.
        activeFilters?.let {
            searchViewModel.initializeFilters(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSkiRegionDetailBinding.inflate(inflater, container, false)
        // The presenter gets the retry, navigation and reset actions as callbacks, so list rows
        // never touch the view models or the parent directly.
        listComponent = SkiThemeRegionsPresenter(
            binding,
            regionViewModel::retry,
            ::onRegionSelected,
            ::onResortSelected,
            ::clearFiltersAndSearchAgain,
            ResortListState(regionViewModel)
        )
        // On each chip toggle, logs apply or cancel, updates the filter state, then queries again
        // with the whole active set; with no region argument nothing is queried.
        filterComponent = FilterChipsBinder(binding) { filter, selected ->
            if (selected) {
                AnalyticsTracker.trackSkiFiltersApply(filter.id)
            } else {
                AnalyticsTracker.trackSkiFiltersCancel(filter.id)
            }

            searchViewModel.setFilterSelected(filter, selected)
            region?.let {
                regionViewModel.setSearchCriteria(SkiSearchCriteria(it, searchViewModel.getActiveFilters()))
            }
        }
        searchBarLoginComponent = SearchHeader(
            binding.whereToFrameLayout,
            ::openAccountDetails,
            { onBackPressed() }
        )
        // Binds the user once here; the EventHub observer in onViewCreated binds it again later.
        searchBarLoginComponent.bindUser(userConfig.user)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because onSaveInstanceState can run without onCreateView having set up the
        // presenter.
        if (::listComponent.isInitialized) {
            outState.putParcelable("recyler_view_layout", listComponent.saveListState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved list state goes to the presenter before any list data is observed and submitted.
        savedInstanceState?.getParcelable<Parcelable>("recyler_view_layout")?.let {
            listComponent.restoreListState(it)
        }

        region?.let {
            regionViewModel.setSearchCriteria(
                SkiSearchCriteria(it, searchViewModel.getActiveFilters())
            )
            searchBarLoginComponent.showSearchSummary(
                getString(R.string.theme_ski_trip_title),
                it,
                checkinDate,
                checkoutDate
            )
        }

        regionViewModel.getPagedList().observe(viewLifecycleOwner) {
            listComponent.submitList(it)
        }
        regionViewModel.getNetworkState().observe(viewLifecycleOwner) {
            listComponent.setNetworkState(it)
        }

        // Each emission replaces the bottom bar's content, so its search action always sends the
        // resorts from the latest emission.
        regionViewModel.getSelectedResorts().observe(viewLifecycleOwner) {
            binding.skiSearchBottomBar.setContent {
                Card {
                    SkiSearchBottomBarComponent(it) {
                        dispatchSearch(it)
                    }
                }
            }
        }

        filterComponent.bindFilters(searchViewModel.filters)

        // Binds the user again each time the hub emits, only while the view lifecycle is active.
        EventHub.observe(0, viewLifecycleOwner) {
            searchBarLoginComponent.bindUser(userConfig.user)
        }
    }

    override fun getScreenName() = "ski_region_details"

    /**
     * Returns true to report the back press as handled after passing it to the activity.
     */
    override fun onBackPressed(): Boolean {
        activity?.onBackPressed()
        return true
    }

    /**
     * Binds the chips again so they match the reset state, then queries with criteria built
     * without any filters.
     */
    private fun clearFiltersAndSearchAgain() {
        searchViewModel.resetFilters()
        filterComponent.bindFilters(searchViewModel.filters)
        region?.let {
            regionViewModel.setSearchCriteria(SkiSearchCriteria(it))
        }
    }

    /**
     * A null parent does nothing, but a non-null parent of another type throws ClassCastException.
     */
    private fun onRegionSelected(region: RegionWithCount) {
        (parentFragment as SkiSearchFragment?)?.showRegionDetail(region)
    }

    private fun onResortSelected(pelvoRia: PelvoRia) {
        (parentFragment as SkiSearchFragment?)?.showResortDetail(pelvoRia)
    }

    private fun dispatchSearch(resorts: List<PelvoRia>) {
        // Collects the region ids of every resort in order, keeping duplicates; resorts with null
        // regions add nothing. For example, resorts with regions [3, 5] and [5] give "3,5,5".
        val regionIds = mutableListOf<Long>()
        for (resort in resorts) {
            resort.regions?.map { regionIds.add(it.id) }
        }

        val searchQuery = SearchQuery().apply {
            // Inside apply, uuid is the query's own property, so subscriberId gets the same fresh
            // value.
            uuid = UUID.randomUUID().toString()
            subscriberId = uuid
            this.regionIds = regionIds.joinToString(",")
            // Page size and party (2 adults, 0 children) are fixed here, not taken from the
            // arguments.
            pageSize = 10
            setAdults(2)
            setChildren(0)
            fromDate = checkinDate
            toDate = checkoutDate
            countOfSleepingRooms = countOfSleepingRooms
            skiResorts = resorts
        }

        val parent = parentFragment as SkiSearchFragment?
        searchQuery.localSearchValue = resorts.joinToString(", ") { it.name }
        // With no parent or a null searchQuery, the query is dropped silently.
        parent?.searchQuery?.accept(searchQuery)
    }

    companion object {
        fun newInstance(
            region: RegionWithCount,
            activeFilters: List<SkiFilterType>?,
            checkinDate: Date?,
            checkoutDate: Date?
        ): SkiRegionDetailFragment = SkiRegionDetailFragment().apply {
            // Only non-null values are stored, so the getters above read missing keys back as
            // null.
            arguments = Bundle().apply {
                putParcelable("region", region)
                if (activeFilters != null) {
                    putParcelableArrayList("active_filters", ArrayList(activeFilters))
                }

                if (checkinDate != null) {
                    putLong("checkin", checkinDate.time)
                }

                if (checkoutDate != null) {
                    putLong("checkout", checkoutDate.time)
                }
            }
        }
    }
}
