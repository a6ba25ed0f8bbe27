package app.search.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeOfferSearchResultsPreviewBinding
import app.profile.SearchStateProvider
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Adapter for rendering theme regions list.
 */
class RegionsAdapter(
    private val theme: Theme,
    private val fragment: Fragment,
    private val showMoreOffers: (SearchQuery) -> Unit,
    private val showOfferDetails: (SearchQuery, SearchResultMetadata, OfferWithState, Int) -> Unit,
    private val searchDependencyContainer: SearchDependencies,
) : RecyclerView.Adapter<RegionsAdapter.RegionViewHolder>() {

    /**
     * One pool shared by every region row, so the nested offer lists reuse item views across
     * regions instead of each row keeping its own.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    /**
     * Passed to every holder; it always reports disabled with a count of zero.
     */
    private val callbacks = object : SearchStateProvider {
        override fun isEnabled(): Boolean {
            return false
        }

        override fun count(): Int = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RegionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return createHolder(
            inflater,
            parent,
            searchDependencyContainer,
            callbacks
        )
    }

    /**
     * Factory method to create and configure new RegionViewHolder instances.
     * Sets up the holder with all necessary dependencies for region rendering.
     *
     * @param inflater LayoutInflater for creating view hierarchy
     * @param parent ViewGroup parent container
     * @param searchDependencyContainer Dependencies for search functionality
     * @param searchResultsCallback Callback for search result state
     * @return Configured RegionViewHolder instance
     */
    private fun createHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        searchDependencyContainer: SearchDependencies,
        searchResultsCallback: SearchStateProvider,
    ): RegionViewHolder =
        RegionViewHolder(
            binding = ThemeOfferSearchResultsPreviewBinding.inflate(inflater, parent, false),
            recyclerViewPool = recyclerViewPool,
            fragment = fragment,
            searchResultsCallback = searchResultsCallback,
            showMoreOffers = showMoreOffers,
            showOfferDetails = showOfferDetails,
            searchDependencyContainer = searchDependencyContainer,
        )

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        // Throws IndexOutOfBounds if theme.regions shrinks without the adapter being notified,
        // since getItemCount reads the same list.
        holder.bindRegion(theme.regions[position], theme.safeShortName, theme.id)
    }

    /**
     * Releasing here detaches the LiveData observers of the old region before the holder is
     * rebound to another, so stale results never reach the reused views.
     */
    override fun onViewRecycled(holder: RegionViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseRegion()
    }

    override fun getItemCount(): Int = theme.regions.size

    /**
     * ViewHolder for rendering individual theme regions.
     * Delegates all region-specific logic to RegionSectionController.
     */
    class RegionViewHolder(
        binding: ThemeOfferSearchResultsPreviewBinding,
        recyclerViewPool: RecyclerView.RecycledViewPool,
        fragment: Fragment,
        searchResultsCallback: SearchStateProvider,
        showMoreOffers: (SearchQuery) -> Unit,
        showOfferDetails: (SearchQuery, SearchResultMetadata, OfferWithState, Int) -> Unit,
        searchDependencyContainer: SearchDependencies,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One controller per holder for its whole life; it is rebound on each bind rather than
         * recreated.
         */
        private val regionSectionController = RegionSectionController(
            binding = binding,
            recyclerViewPool = recyclerViewPool,
            fragment = fragment,
            searchResultsCallback = searchResultsCallback,
            showMoreOffers = showMoreOffers,
            showOfferDetails = showOfferDetails,
            searchDependencyContainer = searchDependencyContainer,
        )

        /**
         * Binds a region to the section controller.
         * Delegates all lifecycle management to RegionSectionController.
         *
         * @param region The region to bind
         * @param themeName Display name of the theme
         * @param themeId Unique identifier of the theme
         */
        fun bindRegion(region: Theme.Region, themeName: String, themeId: String) {
            // position is the holder's current adapter position at bind time; it becomes the
            // region index sent with the analytics events.
            regionSectionController.bind(region, themeName, themeId, position)
        }

        /**
         * Releases region resources by delegating to section controller.
         */
        fun releaseRegion() {
            regionSectionController.release()
        }
    }
}
