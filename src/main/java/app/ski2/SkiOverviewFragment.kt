/*
 * Builds the ski overview screen. onCreateView inflates the binding and creates the countries,
 * themes and resorts sub-views and the search header, then hands the first three to a
 * SkiScreenController that renders whatever state the view model emits. onViewCreated must follow
 * onCreateView because it uses those lateinit components. It starts the content load, observes the
 * result, and rebinds the header's user on hub events. Clicks are tracked in analytics first and
 * then routed to the parent SkiSearchFragment. newInstance writes the trip arguments, and the date
 * getters read them back for the header summary.
 */
package app.ski2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.account.SearchHeader
import config.BackendConfigManager
import app.databinding.ThemeSkiBinding
import app.extensions.BundleUtils
import app.ski.SkiFilterParser
import app.ski.SkiSearchFragment
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import app.errors.ErrorSource
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import com.brarivia.brarivia.data.domain.theme.ski.SkiTheme
import com.brarivia.brarivia.login.EventHub
import com.brarivia.brarivia.ui.search.themes.ski.overview.viewmodel.SkiThemeOverviewViewModel
import java.util.Date
import javax.inject.Inject
import ski.search.FilterViewModel2
import com.brarivia.brarivia.ui.HiltFragment
import ski.SkiInjector

class SkiOverviewFragment : HiltFragment() {

    override fun inject(component: Any) = (component as SkiInjector).inject(this)

    private val themeViewModel: SkiThemeOverviewViewModel by viewModels()
    /**
     * Scoped to this fragment through viewModels(), and cleared in every onResume.
     */
    private val sharedViewModel: FilterViewModel2 by viewModels()

    /**
     * All lateinit views and components are assigned in onCreateView, so reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var skiOverviewListComponent: SkiScreenController
    private lateinit var skiCountriesComponent: SkiCountriesComponent
    private lateinit var skiThemesComponent: SkiThemesComponent
    private lateinit var skiResortsComponent: SkiResortsComponent
    private lateinit var searchBarLoginComponentV2: SearchHeader
    private lateinit var binding: ThemeSkiBinding

    @Inject
    lateinit var backendConfigManager: BackendConfigManager

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = ThemeSkiBinding.inflate(inflater, container, false)

        // Initialize components with their respective views
        skiCountriesComponent = SkiCountriesComponent(
                binding.componentThemeSkiCountries.root,
                { regions -> showMoreRegions(regions) },
                { region -> openRegion(region) }
        )

        skiThemesComponent = SkiThemesComponent(
                binding.componentThemeSkiExplore,
                { theme -> openRegion(theme) }
        )

        skiResortsComponent = SkiResortsComponent(
                binding.componentThemeSkiTop10,
                { resort -> openResort(resort) }
        )

        searchBarLoginComponentV2 = SearchHeader(
                binding.whereToFrameLayout,
                { arrowUp -> openAccountDetails(arrowUp) },
                { onBackPressed() }
        )
        // Binds the user once at creation, and refreshSearchBarLogin rebinds it later.
        searchBarLoginComponentV2.bindUser(userConfig.user)


        // The last lambda lets the controller call loadSkiThemeContent again without holding the
        // view model itself.
        skiOverviewListComponent = SkiScreenController(
                binding,
                skiCountriesComponent,
                skiThemesComponent,
                skiResortsComponent,
                { themeViewModel.loadSkiThemeContent() }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // The event payload is ignored, so any event on this channel simply rebinds the header's
        // user.
        EventHub.observe(0, viewLifecycleOwner) { refreshSearchBarLogin(it) }


        val title = getString(R.string.theme_ski_trip_title)
        searchBarLoginComponentV2.showSearchSummary(
                title,
                startDate = getCheckinDate(),
                endDate = getCheckoutDate()
        )
    }

    private fun observeViewModel() {

        // Runs on every onViewCreated, so a recreated view starts a fresh load before it
        // subscribes.
        themeViewModel.loadSkiThemeContent()

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, not the
        // fragment's.
        themeViewModel.getViewState().observe(viewLifecycleOwner) { state ->
            submitOverviewItems(state)
        }
    }

    private fun submitOverviewItems(state: Resource<SkiThemeContent, ErrorSource>) {
        skiOverviewListComponent.showState(state)
    }

    private fun refreshSearchBarLogin(any: Any?) {
        searchBarLoginComponentV2.bindUser(userConfig.user)
    }


    /**
     * Used by the countries component. With no parent fragment the click is still tracked, but
     * nothing opens.
     */
    private fun openRegion(region: RegionWithCount) {
        AnalyticsTracker.trackSkiRegionClick(region.id.toString())
        (parentFragment as SkiSearchFragment?)?.showRegionDetail(region, null)
    }

    /**
     * Used by the themes component. A theme whose region is null is ignored entirely, without
     * tracking or navigation.
     */
    private fun openRegion(themeData: SkiTheme) {
        themeData.region?.let { region ->
            AnalyticsTracker.trackSkiThemeClick(region.id.toString())

            val filterParser = SkiFilterParser(region)
            // The theme's url is appended directly to the backend base URL, and the parsed region
            // and filters are what reach the detail screen, not themeData.region itself.
            val parsedCriteria = filterParser.parseFilters(
                    Uri.parse(backendConfigManager.getBackendConfig().getBaseUrl() + themeData.url)
            )
            (parentFragment as SkiSearchFragment?)?.showRegionDetail(
                    region = parsedCriteria.region,
                    filters = parsedCriteria.filters
            )
        }
    }

    private fun openResort(resort: PelvoRia) {
        AnalyticsTracker.trackPelvoRiaClick(resort.id)
        (parentFragment as SkiSearchFragment?)?.showResortDetail(resort)
    }


    private fun showMoreRegions(regions: Array<RegionWithCount>) {
        // requireActivity throws when the fragment is detached, and the cast requires the host to
        // be an AppCompatActivity.
        SkiCountriesSheet.show(requireActivity() as AppCompatActivity, regions)
    }

    override fun getScreenName(): String = "ski_overview"

    override fun onBackPressed(): Boolean {
        // Always returns true to report the back press as handled, leaving the activity to pop or
        // finish.
        activity?.onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return to this screen, so the shared view model starts
        // from its reset state each time.
        sharedViewModel.reset()
    }


    /**
     * Returns null when the fragment has no arguments. The value is otherwise read back from the
     * epoch millis that newInstance stored.
     */
    private fun getCheckinDate(): Date? =
            arguments?.let { BundleUtils.getDate(it, KEY_CHECK_IN) }

    private fun getCheckoutDate(): Date? =
            arguments?.let { BundleUtils.getDate(it, KEY_CHECK_OUT) }

    companion object {

        private const val KEY_CHECK_IN = "checkin"
        private const val KEY_CHECK_OUT = "checkout"
        private const val KEY_ADULTS = "adults"
        private const val KEY_CHILDREN = "children"
        private const val KEY_BEDROOMS = "bedrooms"

        /**
         * Each date is stored as Date.time only when it is non-null, while all three counts are
         * always stored. For example, a null checkin with adults 2 gives a bundle with adults=2
         * and no checkin key.
         */
        fun newInstance(
                checkin: Date?,
                checkout: Date?,
                adults: Int,
                children: Int,
                bedrooms: Int
        ): SkiOverviewFragment {
            val fragment = SkiOverviewFragment()
            val args = Bundle().apply {
                checkin?.let { putLong(KEY_CHECK_IN, it.time) }
                checkout?.let { putLong(KEY_CHECK_OUT, it.time) }
                putInt(KEY_ADULTS, adults)
                putInt(KEY_CHILDREN, children)
                putInt(KEY_BEDROOMS, bedrooms)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
