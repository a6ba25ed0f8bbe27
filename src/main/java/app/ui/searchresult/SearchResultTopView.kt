/*
 * Binds the search result header to a SearchQuery and routes header clicks to a
 * SearchResultTopInteraction. Construction finds the views, shows or hides the map button and
 * attaches listeners. After that, updateSearchQuery rebinds the filter count, account area, dates,
 * guests and destination whenever the query differs from the stored one. Map, filter, dates and
 * guests clicks log an analytics event before forwarding.
 */
package app.ui.searchresult

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import app.account.UserAccountHolder
import app.analytics.BookingFormatter
import app.analytics.SearchQueryUtils.countActiveFilters
import app.analytics.isSameQuery
import config.UserConfig
import app.extensions.animateShow
import app.extensions.setInvisible
import app.profile.AppBarOffsetListener
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery

/**
 * Encapsulate interaction with Search Result UI.
 */
class SearchResultTopView(
    private val rootView: View,
    private val isMapButtonVisible: Boolean,
    private val searchResultTopComponentInteraction: SearchResultTopInteraction,
    private val userConfig: UserConfig,
    private val openAccountsBottomSheet: (String) -> Unit,
) {

    /**
     * findViewById returns platform types here, and every use goes through a safe call, so a
     * missing id only disables that control.
     */
    private val filterButton = rootView.findViewById<MaterialButton>(R.id.filterButton)
    private val datesButton = rootView.findViewById<MaterialButton>(R.id.datesButton)
    private val guestsButton = rootView.findViewById<MaterialButton>(R.id.guestsButton)
    private val backButton = rootView.findViewById<ImageButton>(R.id.backButton)

    private val headerButton: MaterialCardView? =
        rootView.findViewById(R.id.navigationHeaderLongButton)

    private val navigationContainer: FrameLayout? =
        rootView.findViewById(R.id.searchResultNavigationContainerNew)

    private val appBarLayout: AppBarLayout? =
        rootView.findViewById(R.id.searchResultAppBarLayout)

    private val mapFab: ExtendedFloatingActionButton? =
        rootView.findViewById(R.id.searchResultMapExtendedFloatingActionButton)

    private val destinationText: TextView? =
        rootView.findViewById(R.id.longButtonTextDestination)
    private val filterCountText: TextView? =
        rootView.findViewById(R.id.filterCountTextView)

    /**
     * Starts as null so the first update always counts as different and is bound.
     */
    private var searchQuery: SearchQuery? = null

    /**
     * Unlike navigationContainer, this lookup uses !!, so construction throws if the layout lacks
     * this id. It is initialized before the init block runs.
     */
    private val navigationController = UserAccountHolder(
        rootView.findViewById<View>(R.id.searchResultNavigationContainerNew)!!,
        openAccountsBottomSheet
    )

    init {
        bindMapButton()
        bindClickListeners()
    }

    /**
     * When the flag is false, the early return leaves the button hidden and without a click
     * listener.
     */
    private fun bindMapButton() {
        if (!isMapButtonVisible) {
            mapFab?.hide()
            return
        } else {
            mapFab?.show()
        }

        mapFab?.setOnClickListener(::onMapButtonClick)
    }

    /**
     * Logs a transition from searchresult to mapsearch with source floating, then forwards the map
     * request.
     */
    private fun onMapButtonClick(view: View) {
        AnalyticsTracker.trackTransition("searchresult", "mapsearch", "floating")
        searchResultTopComponentInteraction.openMap()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        navigationContainer?.animateShow()

        // The header card is hidden via setInvisible while the app bar reports COLLAPSED. It is
        // animated back in for every other state.
        appBarLayout?.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.COLLAPSED) {
                    headerButton?.setInvisible()
                } else {
                    headerButton?.animateShow()
                }
            }
        })

        headerButton?.setOnClickListener(::onHeaderClick)

        backButton?.setOnClickListener(::onBackClick)
        filterButton?.setOnClickListener(::onFilterClick)
        datesButton?.setOnClickListener(::onDatesClick)
        guestsButton?.setOnClickListener(::onGuestsClick)
    }

    /**
     * Header and back clicks forward to the interaction without logging anything.
     */
    private fun onHeaderClick(@Suppress("UNUSED_PARAMETER") view: View) {
        searchResultTopComponentInteraction.openHeader()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        searchResultTopComponentInteraction.goBack()
    }

    /**
     * Filter, dates and guests taps all log the same pair, searchresult and filters.
     */
    private fun onFilterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsTracker.trackScreenEvent("searchresult", "filters")
        searchResultTopComponentInteraction.openFilters()
    }

    private fun onDatesClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsTracker.trackScreenEvent("searchresult", "filters")
        searchResultTopComponentInteraction.openDates()
    }

    private fun onGuestsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsTracker.trackScreenEvent("searchresult", "filters")
        searchResultTopComponentInteraction.openGuests()
    }

    /**
     * Without dates the button falls back to dates_title. The guest text is bound here as well.
     */
    private fun bindDates(query: SearchQuery) {
        when {
            query.hasDates() -> datesButton?.text = BookingFormatter.formatDateRange(
                query.fromDate,
                query.toDate,
                query.flexibility
            )
            else -> datesButton?.setText(R.string.dates_title)
        }

        // The guest count both picks the plural form and fills the format. For example, in English
        // 1 selects the one form and 3 the other form.
        val guestsText = rootView.context.resources.getQuantityString(
            R.plurals.persons_format,
            query.totalNumberOfGuests,
            query.totalNumberOfGuests
        )

        guestsButton?.text = guestsText
    }

    /**
     * The first match wins: localSearchValue, then niceSearchValue when searchValue is set, then
     * ski resort names joined by comma and space, then the viewport title. For example, resorts A
     * and B with no search values give A, B.
     */
    private fun bindDestination(query: SearchQuery) {
        rootView.context?.let { context ->
            val destinationText = when {
                query.localSearchValue != null -> query.localSearchValue!!
                query.searchValue != null -> query.niceSearchValue
                !query.skiResorts.isNullOrEmpty() ->
                    query.skiResorts?.joinToString(", ", "", "") { it.name }
                else -> context.getString(R.string.SEARCHVALUE_TITLE_VIEWPORT)
            }

            this.destinationText?.text = destinationText
        }
    }

    /**
     * For example, 3 active filters show the badge with 3. Zero or fewer make it INVISIBLE, which
     * keeps its layout space and leaves the old text in place.
     */
    private fun bindFilterCount(query: SearchQuery) {
        val activeFilters = countActiveFilters(query)
        if (activeFilters > 0) {
            filterCountText?.text = activeFilters.toString()
            filterCountText?.visibility = View.VISIBLE
        } else {
            filterCountText?.visibility = View.INVISIBLE
        }
    }

    private fun bindSearchQuery(query: SearchQuery?) {
        query ?: return

        bindFilterCount(query)
        updateNavigation()
        bindDates(query)
        bindDestination(query)
    }

    /**
     * A matching query leaves the stored query and all views untouched, including the account
     * area, which then only changes through updateNavigation.
     */
    fun updateSearchQuery(searchQuery: SearchQuery) {
        if (this.searchQuery?.let { searchQuery.isSameQuery(it) } == true) {
            return
        }

        this.searchQuery = searchQuery
        bindSearchQuery(searchQuery)
    }

    /**
     * Reads currentUser() afresh on each call, so it can refresh the account area without a new
     * query.
     */
    fun updateNavigation() {
        navigationController.bindUser(userConfig.currentUser())
    }
}
