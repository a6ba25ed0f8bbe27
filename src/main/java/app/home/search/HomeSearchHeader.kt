/*
 * Binds a search query and the user's avatar onto the home screen's app-bar search header, which
 * has an expanded layout and a collapsed layout that show the same location text. The constructor
 * registers an app-bar offset listener that tracks a three-way toolbar state and fades the toolbar
 * in once the bar is fully collapsed. It also wires the location, date, guest and search controls
 * to the supplied callbacks, and sends taps on either avatar to the accounts bottom sheet. Callers
 * push data through bindSearchQuery and bindUser, and each call overwrites what the previous one
 * set.
 */
package app.home.search

import android.view.View
import app.account.AvatarView
import app.analytics.BookingFormatter
import app.avatar.AvatarInfoMapper
import app.databinding.FragmentHomeBinding
import app.extensions.fadeIn
import app.extensions.fadeOut
import com.google.android.material.appbar.AppBarLayout
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.SearchQuery
import java.util.Date
import kotlin.math.abs

class HomeSearchHeader(
        private val fragmentHomeBinding: FragmentHomeBinding,
        private val onLocationClicked: () -> Unit,
        private val onSearchClicked: () -> Unit,
        private val onDateClicked: () -> Unit,
        private val onGuestClicked: () -> Unit,
        private val openBrariviaAccountsBottomsheet: (String) -> Unit,
) {
    /**
     * These four lazy views are first read in init by bindAccountClickListeners, so all four are
     * resolved and bound at construction.
     */
    private val accountImageExpandedView by lazy { fragmentHomeBinding.searchV2Layout.userPictureExpandedBinding.userPhotoImageView }
    private val accountTextExpandedView by lazy { fragmentHomeBinding.searchV2Layout.userPictureExpandedBinding.userPhotoTextView }
    private val accountImageCollapsedView by lazy { fragmentHomeBinding.whereToFrameLayout.userPictureCollapsedBinding.photoImage }
    private val accountTextCollapsedView by lazy { fragmentHomeBinding.whereToFrameLayout.userPictureCollapsedBinding.initialsText }
    private val expandedPickerLayout by lazy { AvatarView(fragmentHomeBinding.searchV2Layout.userPictureExpandedBinding.root) }
    private val collapsedPickerLayout by lazy { AvatarView(fragmentHomeBinding.whereToFrameLayout.userPictureCollapsedBinding.root) }
    /**
     * Null until the first offset callback, so that callback always records a state; after that
     * the listener acts only when the range changes, not on every pixel of scrolling.
     */
    private var currentState: ToolbarState? = null

    init {
        fragmentHomeBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

        setupClickListeners()

        bindAccountClickListeners(
                accountImageExpandedView,
                accountTextExpandedView,
                accountImageCollapsedView,
                accountTextCollapsedView
        )
    }

    /**
     * Picks the location text shown in both layouts: a non-empty searchValue wins over ski
     * resorts, and resorts are shown as their names joined with joinToString's default ", "
     * (resorts A and B give "A, B"). With neither, the text is cleared and the search button is
     * disabled.
     */
    private fun updateSearchFields(searchQuery: SearchQuery?) {
        val searchValue = searchQuery?.searchValue
        when {
            !searchValue.isNullOrEmpty() -> {
                fragmentHomeBinding.searchV2Layout.buttonSearch.isEnabled = true
                fragmentHomeBinding.whereToFrameLayout.textSearchCollapsed.text = searchQuery?.searchValue
                fragmentHomeBinding.searchV2Layout.textSearchExpanded.text = searchQuery?.searchValue
            }
            !searchQuery?.skiResorts.isNullOrEmpty() -> {
                fragmentHomeBinding.searchV2Layout.buttonSearch.isEnabled = true
                val resortsText = searchQuery?.skiResorts?.joinToString { it.name } ?: ""
                fragmentHomeBinding.whereToFrameLayout.textSearchCollapsed.text = resortsText
                fragmentHomeBinding.searchV2Layout.textSearchExpanded.text = resortsText
            }
            else -> {
                fragmentHomeBinding.searchV2Layout.buttonSearch.isEnabled = false
                fragmentHomeBinding.whereToFrameLayout.textSearchCollapsed.text = ""
                fragmentHomeBinding.searchV2Layout.textSearchExpanded.text = ""
            }
        }
    }

    // Shows the toolbar once the app bar is fully collapsed and hides it again when it starts expanding.
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses; with a
        // totalScrollRange of 300, an offset of -300 counts as collapsed and -150 as intermediate.
        when {
            verticalOffset == 0 -> {
                if (currentState != ToolbarState.EXPANDED) {
                    currentState = ToolbarState.EXPANDED
                }
            }
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != ToolbarState.COLLAPSED) {
                    fragmentHomeBinding.toolbar.fadeIn(0L)
                    currentState = ToolbarState.COLLAPSED
                }
            }
            else -> {
                if (currentState != ToolbarState.INTERMEDIATE) {
                    // Only leaving the collapsed state fades the toolbar out; moving from expanded
                    // to intermediate leaves it untouched.
                    if (currentState == ToolbarState.COLLAPSED) {
                        fragmentHomeBinding.toolbar.fadeOut(0L)
                    }
                    currentState = ToolbarState.INTERMEDIATE
                }
            }
        }
    }

    /**
     * Every view passed in, whether an avatar image or the initials text in either layout, opens
     * the accounts bottom sheet with the same "search_bar" argument.
     */
    private fun bindAccountClickListeners(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(::onSearchBarClicked)
        }
    }

    private fun onSearchBarClicked(view: View) {
        openBrariviaAccountsBottomsheet("search_bar")
    }

    /**
     * The collapsed and expanded location texts both route to onLocationClicked; the other
     * controls each map to their own callback.
     */
    private fun setupClickListeners() {
        fragmentHomeBinding.whereToFrameLayout.textSearchCollapsed.setOnClickListener { onCollapsedLocationClick(it) }
        fragmentHomeBinding.searchV2Layout.textSearchExpanded.setOnClickListener { onExpandedLocationClick(it) }
        fragmentHomeBinding.searchV2Layout.textDates.setOnClickListener { onDateClick(it) }
        fragmentHomeBinding.searchV2Layout.textGuests.setOnClickListener { onGuestClick(it) }
        fragmentHomeBinding.searchV2Layout.buttonSearch.setOnClickListener { onSearchClick(it) }
    }

    private fun onCollapsedLocationClick(view: View) {
        onLocationClicked()
    }

    private fun onExpandedLocationClick(view: View) {
        onLocationClicked()
    }

    private fun onDateClick(view: View) {
        onDateClicked()
    }

    private fun onGuestClick(view: View) {
        onGuestClicked()
    }

    private fun onSearchClick(view: View) {
        onSearchClicked()
    }

    /**
     * A range is shown only when both dates are set; if either is null, the field is blanked
     * instead of showing half a range.
     */
    private fun updateDates(fromDate: Date?, toDate: Date?, flexibility: Flexibility) {
        val datesText = if (fromDate != null && toDate != null) {
            BookingFormatter.formatDateRange(fromDate, toDate, flexibility)
        } else {
            ""
        }

        fragmentHomeBinding.searchV2Layout.textDates.text = datesText
    }

    /**
     * Each count both selects its plural form and fills that form's placeholder, and the two
     * phrases are joined with a comma, adults first.
     */
    private fun updateGuestCounts(adultCount: Int, childCount: Int) {
        val resources = fragmentHomeBinding.root.context.resources
        val adultText = resources?.getQuantityString(R.plurals.adult_count, adultCount, adultCount)
        val childText = resources?.getQuantityString(R.plurals.child_count, childCount, childCount)
        fragmentHomeBinding.searchV2Layout.textGuests.text = "$adultText, $childText"
    }

    /**
     * Each of the three steps overwrites only its own views, so binding a new query replaces all
     * of the previous header text.
     */
    fun bindSearchQuery(searchQuery: SearchQuery) {
        updateSearchFields(searchQuery)
        updateDates(searchQuery.fromDate, searchQuery.toDate, searchQuery.flexibility)
        updateGuestCounts(searchQuery.adults, searchQuery.children)
    }

    /**
     * The nullable user is mapped separately for each layout, so both avatars show the same user.
     */
    fun bindUser(user: User?) {
        expandedPickerLayout.bindAvatar(AvatarInfoMapper.map(user))
        collapsedPickerLayout.bindAvatar(AvatarInfoMapper.map(user))
    }

    private enum class ToolbarState {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }
}
