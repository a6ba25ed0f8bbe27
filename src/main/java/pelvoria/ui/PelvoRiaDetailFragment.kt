/*
 * Shows the detail screen for one ski resort, passed in through the arguments, together with offer
 * search results for that resort. onCreateView inflates the layout and builds the header,
 * highlights, slopes, toolbar, map and search-results components. onActivityCreated then binds the
 * resort to each component and gives the search-results controller a first query built from the
 * resort's regions and the date and guest arguments. The controller calls back into search and
 * showOfferDetail, and the map section calls openMap. newInstance writes the argument keys that
 * the getters read back.
 */
package pelvoria.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PelvoRiaDetailBinding
import app.extensions.getDate
import app.recent.RecentSearchRepository
import app.ski.SkiSearchFragment
import com.google.android.gms.maps.model.LatLng
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class PelvoRiaDetailFragment : BaseScreenFragment() {

    override fun getScreenName(): String = "ski_resort_details"

    private lateinit var binding: PelvoRiaDetailBinding
    private lateinit var headerComponent: PelvoRiaHeaderComponent
    private lateinit var highlightsComponent: PelvoRiaHighlightsComponent
    private lateinit var slopesComponent: PelvoRiaSlopesComponent
    @Inject
    lateinit var dependencyProvider: RecentSearchRepository
    @Inject
    lateinit var searchDependencyContainer: SearchDependencies
    private lateinit var pelvoRiaSearchResultsComponent: SearchResultsController
    private lateinit var pelvoRiaDetailToolbarComponent: SkiToolbarBinder
    private lateinit var pelvoRiaDetailsMapComponent: SkiMapSection
    /**
     * This is passed to the search-results controller as its filter state, which reports filters
     * disabled and a count of zero.
     */
    private val _filterState = NoOpSearchState()

    /**
     * This is null when the fragment has no arguments or no resort under this key; in that case
     * onActivityCreated binds nothing.
     */
    private val pelvoRiaArgument: PelvoRia?
        get() = arguments?.getParcelable("ski_resort")

    /**
     * newInstance stores each date as epoch milliseconds and leaves the key out when the date is
     * null.
     */
    private val checkinArgument: Date?
        get() = arguments?.let { it.getDate("checkin") }
    private val checkoutArgument: Date?
        get() = arguments?.let { it.getDate("checkout") }
    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when the
     * fragment has no arguments bundle at all. The same holds for children and bedrooms.
     */
    private val adultsArgument: Int
        get() = arguments?.getInt("adults") ?: 2
    private val childrenArgument: Int
        get() = arguments?.getInt("children") ?: 0
    private val bedroomsArgument: Int
        get() = arguments?.getInt("bedrooms") ?: 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PelvoRiaDetailBinding.inflate(inflater, container, false)
        
        // Toolbar taps go to the hosting activity's back handling; nothing happens once the
        // fragment is detached.
        headerComponent = PelvoRiaHeaderComponent(binding) { 
            activity?.onBackPressed() 
        }
        
        highlightsComponent = PelvoRiaHighlightsComponent(binding.highlights)
        slopesComponent = PelvoRiaSlopesComponent(binding.slopes)
        pelvoRiaDetailToolbarComponent = SkiToolbarBinder(binding)
        
        pelvoRiaSearchResultsComponent = SearchResultsController(
            binding.searchResults,
            this,
            searchDependencyContainer,
            _filterState,
            ::search,
            ::showOfferDetail
        )
        pelvoRiaDetailsMapComponent = SkiMapSection(
            binding.location,
            childFragmentManager,
            ::openMap
        )
        
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is released together with the view; onCreateView builds a new one if the
        // view is created again.
        pelvoRiaSearchResultsComponent.unbind()
    }

    /**
     * This runs after onCreateView, so the lateinit components already exist; binding them earlier
     * would throw UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Bind ski resort data to components
        pelvoRiaArgument?.let { pelvoRia ->
            headerComponent.bindResort(pelvoRia)
            highlightsComponent.bindHighlights(pelvoRia)
            slopesComponent.bindSlopes(pelvoRia)
            pelvoRiaDetailToolbarComponent.bindResort(pelvoRia)
            pelvoRiaDetailsMapComponent.bindLocation(pelvoRia.details.location)
            // One random UUID serves as both subscriberId and uuid. Region ids are joined with
            // commas, so regions 3 and 7 give "3,7"; regionIds stays null when the resort has no
            // region list.
            val searchQuery = SearchQuery().apply {
                val searchId = UUID.randomUUID().toString()
                subscriberId = searchId
                uuid = searchId
                regionIds = pelvoRia.regions?.map { it.id }?.joinToString(",")
                pageSize = 10
                adults = adultsArgument
                children = childrenArgument
                fromDate = checkinArgument
                toDate = checkoutArgument
                countOfSleepingRooms = bedroomsArgument
            }

            pelvoRiaSearchResultsComponent.bindSearchQuery(searchQuery)
        }
        
    }

    /**
     * Tags the query with the resort name and passes it to the parent search fragment's
     * searchQuery. A null parent does nothing, and a parent of any other type makes the cast throw
     * ClassCastException.
     */
    private fun search(searchQuery: SearchQuery) {
        pelvoRiaArgument?.let { searchQuery.localSearchValue = it.name }
        (parentFragment as SkiSearchFragment?)?.searchQuery?.accept(searchQuery)
    }

    private fun showOfferDetail(
        query: SearchQuery,
        metadata: SearchResultMetadata?,
        offerWithState: OfferWithState,
        position: Int
    ) {
        // Dates and guest counts come from the query the controller supplies, not from this
        // fragment's arguments. Nothing starts when the fragment has no activity.
        val offer = offerWithState.offer
        activity?.let { activity ->
            OfferDetailsActivity.IntentBuilder(activity)
                .offerId(offer.id)
                .dates(query.fromDate, query.toDate)
                .adultsCount(query.adults)
                .childrenCount(query.children)
                .childrenAges(query.childrenAges)
                .transition(OfferTransitionSource.SEARCH)
                .searchResult(offerWithState.state)
                .start()
        }
    }

    private fun openMap(coordinates: LatLng) {
        // Builds a geo URI from the coordinates; for example, 47.5 and 11.2 give "geo:47.5,11.2".
        val mapUri = Uri.parse("geo:${coordinates.latitude},${coordinates.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, mapUri)
        activity?.startActivity(mapIntent)
    }

    companion object {
        /**
         * The keys written here must match the keys read by the argument getters above.
         */
        fun newInstance(
            pelvoRia: PelvoRia,
            checkinDate: Date?,
            checkoutDate: Date?,
            adults: Int,
            children: Int,
            bedrooms: Int
        ): PelvoRiaDetailFragment {
            return PelvoRiaDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ski_resort", pelvoRia)
                    if (checkinDate != null) {
                        putLong("checkin", checkinDate.time)
                    }
                    if (checkoutDate != null) {
                        putLong("checkout", checkoutDate.time)
                    }
                    putInt("adults", adults)
                    putInt("children", children)
                    putInt("bedrooms", bedrooms)
                }
            }
        }
    }
}
