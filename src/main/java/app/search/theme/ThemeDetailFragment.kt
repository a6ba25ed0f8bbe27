/*
 * Shows a theme's cover screen: a header, a list of regions and a search header bar. The theme
 * comes from the arguments, either as a parcelable Theme or as an id that is resolved through
 * ThemesViewModel. The components are created in onCreateView and bound in onActivityCreated, so
 * the lateinit fields exist before applyTheme uses them. A tap on an offer records analytics and
 * then starts OfferDetailsActivity for a result. A request for more offers hands the query to
 * BottomBarActivity.
 */
package app.search.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.SearchHeader
import analytics3.Analytics
import analytics3.AnalyticsRequestFactory as SearchParamsMapper
import analytics.model.TransitionEventData
import analytics.model.PageType
import analytics.model.TransitionSource as SearchSource
import app.databinding.SearchHeaderBinding
import app.databinding.ThemeCoverBinding
import app.deeplink.SearchUriBuilder as SearchLinkGenerator
import app.storage.AppPrefs
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.search.ContentViewState
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.search.ThemesViewModel
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import javax.inject.Inject

class ThemeDetailFragment : HiltBaseScreenFragment() {

    private lateinit var themeCoverHeaderComponent: ThemeHeaderBinder
    private lateinit var themeCoverFragmentBodyComponent: ThemeCoverFragmentBodyComponent
    private lateinit var searchBarLoginComponentV2: SearchHeader

    private lateinit var binding: ThemeCoverBinding

    /**
     * Restored in onCreate but overwritten in onActivityCreated from the arguments. On the id path
     * it stays null because applyTheme does not set it, so nothing is saved for that case.
     */
    private var theme: Theme? = null

    @Inject
    lateinit var searchDependencyContainer: SearchDependencies

    private val viewModel: ThemesViewModel by viewModels()

    private fun readThemeArgument(): Theme? {
        return arguments?.getParcelable<Theme>(EXTRA_THEME)
    }

    /**
     * Returns silently when there is no id argument, which leaves the screen unbound. The observer
     * is tied to viewLifecycleOwner, so this must run after onCreateView.
     */
    private fun loadThemeById() {
        val themeId = arguments?.getString(EXTRA_THEME_ID) ?: return
        viewModel.loadThemes()
        viewModel.getThemes().observe(viewLifecycleOwner) { state ->
            if (state == ContentViewState.Loading || state == ContentViewState.Hidden) return@observe
            if (state is ContentViewState.Loaded) {
                // The first theme with an equal id wins. For ids "a", "b" and the argument "b",
                // the second theme is applied. Each later Loaded emission binds again and builds a
                // new adapter.
                val matchedTheme = state.themes.firstOrNull { it.id == themeId }
                if (matchedTheme != null) {
                    applyTheme(matchedTheme)
                } else {
                    // An id that is missing from the loaded themes closes the screen instead of
                    // leaving it empty.
                    onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            theme = savedInstanceState.getParcelable(EXTRA_THEME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThemeCoverBinding.inflate(inflater, container, false)
        // Both the header and the body share the same binding. The header's back action goes
        // through onBackPressed, like the search header's.
        themeCoverHeaderComponent = ThemeHeaderBinder(binding, ::onBackPressed)
        themeCoverFragmentBodyComponent = ThemeCoverFragmentBodyComponent(
            binding = binding,
            fragment = this,
            showMoreOffers = ::showMoreOffers,
            showOfferDetails = ::showOfferDetails,
            searchDependencyContainer = searchDependencyContainer
        )
        searchBarLoginComponentV2 = SearchHeader(SearchHeaderBinding.bind(binding.whereToFrameBinding.root), ::openAccountDetails, ::onBackPressed)
        // Binds the current user once here, and again on every EventHub event observed in
        // onActivityCreated.
        searchBarLoginComponentV2.bindUser(userConfig.user)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the key only for a non-null theme, so a restore after the id path reads back
        // null.
        theme?.let { outState.putParcelable(EXTRA_THEME, it) }

        super.onSaveInstanceState(outState)
    }

    override fun getScreenName(): String? = null

    override fun onBackPressed(): Boolean {
        // Returns true even when there is no activity and nothing is done.
        activity?.onBackPressed()
        return true
    }

    override fun trackVisibility(isVisible: Boolean) {
        super.trackVisibility(isVisible)
        (activity as? BottomBarActivity)?.setBottomNavVisible(true)
    }

    override fun isTrackingAllowed(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        theme = readThemeArgument()
        // A parcelable theme takes precedence. The id lookup runs only when that argument is
        // absent.
        theme?.let { applyTheme(it) } ?: loadThemeById()
        // Each event rebinds the search header to the current user. The event's content itself is
        // not used.
        EventHub.observe(0, viewLifecycleOwner) { event ->
            searchBarLoginComponentV2.bindUser(userConfig.user)
        }
    }

    private fun applyTheme(theme: Theme) {
        themeCoverHeaderComponent.bind(theme)
        themeCoverFragmentBodyComponent.bind(theme)
    }

    /**
     * Tells the hosting activity to show results for the given [SearchQuery].
     */
    private fun showMoreOffers(query: SearchQuery) {
        (activity as BottomBarActivity?)?.applySearchQuery(query = query)
    }

    /**
     * Will show the Details of the offer.
     */
    private fun showOfferDetails(query: SearchQuery, metadata: SearchResultMetadata?, offer: OfferWithState, adapterPosition: Int) {
        // Analytics are sent before the activity check, so they are recorded even if no details
        // screen can be started.
        val detailOffer = offer.offer
        AnalyticsTracker.trackApartmentPageView(
            "searchresult",
            detailOffer,
            query.fromDate,
            query.toDate,
            query.totalNumberOfGuests,
            metadata?.searchId
        )
        // A missing searchSource is sent as an empty string, and the link is built from the query,
        // the metadata and the current domain.
        Analytics.transition(
            TransitionEventData(
                offerId = detailOffer.id,
                transitionFrom = PageType.SEARCH_PAGE,
                transitionSource = SearchSource.THEME_SEARCH_RESULT_ITEM,
                transitionTo = PageType.DETAIL_PAGE,
                userInputParams = SearchParamsMapper.toSearchRequest(query),
                searchSource = detailOffer.metaData?.searchSource ?: "",
            ),
            SearchLinkGenerator(AppPrefs.getCurrentDomain()).build(query, metadata).toString(),
            metadata?.searchId,
        )
        // The adapter position becomes the image index, and a missing search id becomes an empty
        // string. The result comes back to this fragment under request code 1007.
        activity?.let { hostActivity ->
            OfferDetailsActivity.IntentBuilder(hostActivity)
                .offerId(detailOffer.id)
                .searchQuery(query)
                .dates(query.fromDate, query.toDate)
                .adultsCount(query.adults)
                .childrenCount(query.children)
                .childrenAges(query.childrenAges)
                .viewPort(metadata?.viewport)
                .searchId(metadata?.searchId ?: "")
                .imageIndex(adapterPosition)
                .clickoutTrackValue("search")
                .transition(OfferTransitionSource.SEARCH)
                .searchResult(offer.state)
                .startForResult(1007, this)
        }
    }

    /**
     * Each factory sets exactly one argument key, which decides which branch onActivityCreated
     * takes.
     */
    companion object {
        private const val EXTRA_THEME = "theme"
        private const val EXTRA_THEME_ID = "theme_id"

        @JvmStatic
        fun newInstance(theme: Theme): ThemeDetailFragment {
            val instance = ThemeDetailFragment()
            val extras = Bundle()
            extras.putParcelable(EXTRA_THEME, theme)
            // This is the value that readThemeArgument reads back in onActivityCreated.
            instance.setArguments(extras)

            return instance
        }

        @JvmStatic
        fun newInstanceWithId(themeId: String): ThemeDetailFragment {
            val instance = ThemeDetailFragment()
            val extras = Bundle()
            // Only the id is stored, so the theme must be fetched through loadThemeById.
            extras.putString(EXTRA_THEME_ID, themeId)
            instance.setArguments(extras)

            return instance
        }
    }
}
