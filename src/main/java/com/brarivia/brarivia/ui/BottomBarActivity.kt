/*
 * Runs the app's main screen. One content container holds the search, bookings and profile
 * fragments, each created on first use and afterwards only hidden or shown. A bottom bar and an
 * optional drawer carry the same four tab items. Tab clicks, back presses, activity results and
 * incoming deep links all end in the open and show methods, which go through showFragment to hide
 * the other tabs and record currentFragment. The fragments list and the three tab fields are the
 * shared state; after recreation they are rebuilt from the fragment manager by tag rather than
 * created again. Subclasses supply the trips tab, unknown deep links and whether home stays
 * visible.
 */
package com.brarivia.brarivia.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import api.BrariviaApi
import app.analytics.LinkFamilyUtils
import app.avatar.LinkFactory
import app.booking.BookingRootFragment
import app.domain.HomeFragment
import app.databinding.NavigationDrawerBinding
import app.deeplink.DeepLinkRouter
import app.deeplink.ResponseHandler
import app.deeplink.ShareLinkParsingResult
import app.deeplink2.DeepLink
import app.monitoring3.OpsMessageHandler
import app.storage.PreferenceStore
import app.trips3.TripLikeApi
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.login.LoginActivity
import com.brarivia.brarivia.login.LoginFragment
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.barcodescanner.BarcodeScanningActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.profile.ProfileHostFragment
import com.brarivia.brarivia.ui.search.SearchFragment
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import config.AppThemeConfig
import config.Config
import config.DomainManager
import config.FeatureConfig
import config.FeatureFlag
import config.InstanceConfig
import config.UserConfig
import javax.inject.Inject
import trips.ParentSheetCallbacks
import app.avatar.TripRegionDao_Impl

/**
 * Main screen: hosts the search, bookings and profile tabs in one container, switched by hide and
 * show, and routes deep links to them. Trips are added by the subclass.
 */
abstract class BottomBarActivity : BaseActivity(), HomeFragment.HomeListener {
    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var appThemeConfig: AppThemeConfig

    /**
     * Builds the in-app review link that openReviewWebView opens.
     */
    @Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    @Inject
    lateinit var configStore: PreferenceStore

    @Inject
    lateinit var currencyManager: Config

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var adjustInterop: TripRegionDao_Impl

    @Inject
    lateinit var instanceConfig: InstanceConfig

    @Inject
    lateinit var tripsInteractor: TripLikeApi

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var utilityApi: BrariviaApi

    /**
     * Each tab's menu item id is its ordinal plus one and its order is the ordinal, so BOOKINGS
     * (ordinal 2) is item 3; ids start at 1 so that none equals Menu.NONE, which is 0.
     */
    enum class BottomTab(val titleRes: Int) {
        SEARCH(R.string.search),
        TRIPS(R.string.wl_wishlist),
        BOOKINGS(R.string.my_bookings_title),
        PROFILE(R.string.account),
    }

    /** Every fragment shown in the container; the ones not current are hidden. */
    @JvmField
    protected val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Set by showFragment and, after recreation, to the last restored tab that is still shown;
     * onBackPressed decides by it.
     */
    @JvmField
    protected var currentFragment: Fragment? = null

    private lateinit var binding: NavigationDrawerBinding
    /**
     * Null when the layout has no bottom bar; every use goes through a safe call.
     */
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * The three tab fields stay null until a tab is first opened, and the same instance is reused
     * from then on.
     */
    private var searchTab: SearchFragment? = null
    private var bookingsTab: BookingRootFragment? = null
    private var profileTab: ProfileHostFragment? = null

    override fun getScreenName(): String? = null

    /** Home stays visible under the current fragment while this returns true. */
    protected abstract fun shouldKeepHomeFragment(): Boolean

    abstract fun handleUnknownDeeplink(deeplinkData: Uri): Boolean

    abstract fun openScreen(screenName: String)

    /**
     * Called when the TRIPS item is picked; the subclass shows its trips fragment.
     */
    abstract fun showTripsTab()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottom_bar)
        bottomNavigation = findViewById(R.id.navigationView)
        // Both menus get the same four items and route clicks to onTabSelected, so either may be
        // missing from the layout.
        bottomNavigation?.let { nav ->
            addTabs(nav.menu)
            nav.setOnItemSelectedListener { onTabSelected(it.itemId) }
        }
        val drawerMenu: com.google.android.material.navigation.NavigationView? = binding.navigationView
        drawerMenu?.let { nav ->
            addTabs(nav.menu)
            nav.setNavigationItemSelectedListener {
                // The drawer closes on any pick, even an unknown id for which onTabSelected
                // returns false.
                closeDrawer()
                onTabSelected(it.itemId)
            }
        }
        // A fresh start opens search and then, if the launch intent carries a booking, the
        // bookings tab on top of it.
        if (savedInstanceState == null) {
            openSearchTab()
            openBookingFromIntent(intent)
        } else {
            // On recreation the fragment manager has already restored the tabs, so they are looked
            // up by tag; creating new ones would add second copies to the container.
            val fm = supportFragmentManager
            searchTab = fm.findFragmentByTag(TAG_SEARCH) as SearchFragment?
            bookingsTab = fm.findFragmentByTag(TAG_BOOKINGS) as BookingRootFragment?
            profileTab = fm.findFragmentByTag(TAG_PROFILE) as ProfileHostFragment?
            listOfNotNull(searchTab, bookingsTab, profileTab).forEach {
                fragments.add(it)
                // The last shown fragment in search, bookings, profile order becomes current; for
                // example, search kept visible under bookings gives bookings.
                if (isFragmentShown(it)) currentFragment = it
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so later reads of intent see the link that arrived, not the launch one.
        setIntent(intent)
        // A booking extra is handled even when the intent has no data.
        openBookingFromIntent(intent)
        val data = intent.data ?: return
        // DeeplinkIntentFactory always puts the identifier key, even with a null value, so its
        // intents count as NOTIFICATION.
        val source = if (intent.hasExtra(EXTRA_NOTIFICATION_IDENTIFIER)) {
            RemoteLogMessage.DeeplinkSource.NOTIFICATION
        } else {
            RemoteLogMessage.DeeplinkSource.OTHER
        }
        handleDeeplink(data, source)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Order matters: first the drawer, then the tab's own back handling, then a return to
        // search; only on search or with no tab does the activity handle back itself.
        if (isDrawerOpen()) {
            closeDrawer()
            return
        }
        val current = currentFragment
        // A tab that pops its own child back stack consumes the press.
        if (current is BaseFragment && current.shouldSkipTracking()) return
        // The trips tab goes back from an opened trip to its list.
        if (current is ParentSheetCallbacks && current.childFragmentManager.backStackEntryCount > 0) return current.dismiss()
        // Any tab but search returns to search instead of leaving the screen.
        if (current != null && current !== searchTab) {
            openSearchTab()
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Both scan codes carry the scanned link as the result's data and go through
            // handleDeeplink like any other link.
            REQUEST_SCAN_FOR_BOOKING, REQUEST_SCAN_FOR_TRIP ->
                data?.data?.let { handleDeeplink(it, RemoteLogMessage.DeeplinkSource.QR_CODE) }
            // Offer details can hand back a search link, which opens search and is handed to the
            // search fragment.
            REQUEST_OFFER_DEEPLINK ->
                data?.getParcelableExtra<Uri>("deeplinkSearchUri")?.let {
                    openSearchTab()
                    getSearchFragment()?.handleDeepLink(it)
                }
        }
    }

    private fun addTabs(menu: Menu) {
        BottomTab.values().forEach { menu.add(Menu.NONE, it.ordinal + 1, it.ordinal, it.titleRes) }
    }

    private fun onTabSelected(itemId: Int): Boolean {
        // Maps the item id back to a tab: id 1 gives index 0, SEARCH. An id outside 1 to 4 gives
        // null and returns false, so the item is not selected.
        when (BottomTab.values().getOrNull(itemId - 1)) {
            BottomTab.SEARCH -> openSearchTab()
            BottomTab.TRIPS -> showTripsTab()
            BottomTab.BOOKINGS -> showBookingsTab()
            BottomTab.PROFILE -> showProfileTab()
            null -> return false
        }
        return true
    }

    // region Fragments
    protected fun isFragmentShown(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isHidden

    /**
     * Moves the pointer only; no fragment is hidden or shown.
     */
    protected fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    /**
     * Hides every other shown fragment, except search while shouldKeepHomeFragment is true, then
     * shows or adds the target, all in one transaction.
     */
    protected fun showFragment(fragment: Fragment, tag: String) {
        currentFragment = fragment
        // Reordering lets the manager optimise the hide, show and add operations as one set.
        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        fragments
            .filter { it !== fragment && isFragmentShown(it) }
            .filterNot { it === searchTab && shouldKeepHomeFragment() }
            .forEach { transaction.hide(it) }
        // An added fragment is only shown again; adding it a second time would throw.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(binding.contentContainer.id, fragment, tag)
        }
        transaction.commit()
        // Run now so callers can use the fragment's child manager right away.
        supportFragmentManager.executePendingTransactions()
    }

    fun getSearchFragment(): SearchFragment? = searchTab

    fun openSearchTab() {
        // Created on first call and registered in fragments so later showFragment calls can hide
        // it.
        val search = searchTab ?: SearchFragment.newInstance().also {
            searchTab = it
            fragments.add(it)
        }
        showFragment(search, TAG_SEARCH)
        selectBottomTab(BottomTab.SEARCH)
    }

    private fun showBookingsTab(): BookingRootFragment {
        val bookings = bookingsTab ?: BookingRootFragment.newInstance().also {
            bookingsTab = it
            fragments.add(it)
        }
        showFragment(bookings, TAG_BOOKINGS)
        selectBottomTab(BottomTab.BOOKINGS)
        // Returned so callers can open a list or details in it at once, which the
        // executePendingTransactions in showFragment allows.
        return bookings
    }

    fun showProfileTab() {
        val profile = profileTab ?: ProfileHostFragment().also {
            profileTab = it
            fragments.add(it)
        }
        showFragment(profile, TAG_PROFILE)
        selectBottomTab(BottomTab.PROFILE)
    }

    fun refreshBookingsTab() {
        showBookingsTab().showBookingList()
    }

    private fun openBookingFromIntent(intent: Intent) {
        // Nothing happens unless the intent carries a booking under booking_open_entity.
        intent.getParcelableExtra<BookingEntity>(EXTRA_OPEN_BOOKING)?.let { showBookingsTab().showBookingDetails(it) }
    }
    // endregion

    // region Bottom bar and drawer
    /** Marks the tab as selected without navigating; tabs call it when they become visible. */
    fun selectBottomTab(tab: BottomTab) {
        // The item id is the ordinal plus one, as in addTabs; with no bottom bar this does
        // nothing.
        bottomNavigation?.menu?.findItem(tab.ordinal + 1)?.isChecked = true
    }

    fun setBottomNavVisible(visible: Boolean) {
        bottomNavigation?.isVisible = visible
    }

    fun isDrawerOpen(): Boolean {
        val drawer: DrawerLayout? = binding.drawerLayout
        // False when the layout has no drawer.
        return drawer?.isDrawerOpen(GravityCompat.START) == true
    }

    fun closeDrawer() {
        val drawer: DrawerLayout? = binding.drawerLayout
        drawer?.closeDrawer(GravityCompat.START)
    }
    // endregion

    // region Search
    fun applySearchQuery(query: SearchQuery) {
        // Search is opened first so the fragment exists and is added before it gets the query; the
        // other search methods follow the same order.
        openSearchTab()
        getSearchFragment()?.onSkiThemeQuery(query)
    }

    fun showSearchWithQuery(query: SearchQuery) = applySearchQuery(query)

    override fun openSearch(query: SearchQuery) = applySearchQuery(query)

    override fun selectTab(position: Int) {
        // Unlike selectBottomTab, this runs the selection listener, so position 0 opens search and
        // position 2 opens bookings.
        bottomNavigation?.selectedItemId = position + 1
    }

    /** The location picker's theme button hands over the picked theme's id. */
    override fun onLocationSelected(value: String) = applyThemeToSearch(value)

    /** Reviews due on home are counted on the bookings tab. */
    override fun updateUpcomingCount(count: Int) {
        // Item id 3 is BOOKINGS; a count of 0 hides the badge instead of showing zero.
        bottomNavigation?.getOrCreateBadge(BottomTab.BOOKINGS.ordinal + 1)?.apply { number = count; isVisible = count > 0 }
    }

    override fun onBookingClicked(bookingId: Int) = showBookingsTab().showBookingDetails(bookingId)

    fun applyRegionCount(regionWithCount: RegionWithCount) {
        getSearchFragment()?.onRegionCountChanged(regionWithCount)
    }

    fun reloadSearch() {
        openSearchTab()
        getSearchFragment()?.resetNavigation()
    }

    fun applyThemeToSearch(themeId: String) {
        openSearchTab()
        getSearchFragment()?.openThemeById(themeId)
    }
    // endregion

    // region Login
    fun openLogin(trackingEvent: String) {
        // With the flag on, login is a separate activity; otherwise it is a fragment shown over
        // this screen.
        if (featureConfig.isEnabled(FeatureFlag.IAM_WITH_KEYCLOAK)) {
            startActivity(LoginActivity.createIntent(this, trackingEvent))
        } else {
            LoginFragment.newInstance(trackingEvent).show(supportFragmentManager)
        }
    }

    fun showLoginSuccess() {
        Snackbar.make(binding.coordinatorLayout, R.string.login_success, Snackbar.LENGTH_LONG).show()
        // The profile tab is refreshed only once it has been added; login passes false and logout
        // passes true.
        profileTab?.takeIf { it.isAdded }?.refreshProfile(false)
    }

    fun showLogoutSuccess() {
        Snackbar.make(binding.coordinatorLayout, R.string.logut_success, Snackbar.LENGTH_LONG).show()
        profileTab?.takeIf { it.isAdded }?.refreshProfile(true)
    }
    // endregion

    fun startBarcodeScan(requestCode: Int) {
        // The request code also goes along as an extra; the result returns to onActivityResult.
        val intent = Intent(this, BarcodeScanningActivity::class.java).putExtra("requestCode", requestCode)
        startActivityForResult(intent, requestCode)
    }

    // region Deep links
    fun handleDeeplink(uri: Uri, source: RemoteLogMessage.DeeplinkSource) {
        // The router turns the uri into a DeepLink and ResponseHandler acts on it. When it reports
        // false, the link is logged to ops at Info with its source, for example QR_CODE, as the
        // message.
        val handled = ResponseHandler(this).handle(DeepLinkRouter().route(uri))
        if (!handled) {
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .level(RemoteLogMessage.Level.Info)
                    .tag(RemoteLogMessage.Tag.UNKNOWN_DEEPLINK)
                    .deepLink(uri.toString())
                    .message(source.name)
                    .build()
            )
        }
    }

    fun handleBookingResponse(link: DeepLink.Booking) {
        val bookings = showBookingsTab()
        // The bookings tab opens even for an empty link; only a link with data starts the add
        // flow.
        if (link is DeepLink.Booking.Empty) return
        AnalyticsTracker.trackBookingAddedDeeplink()
        // The bookings tab receives the added booking and opens its details.
        bookings.startActivityForResult(AddBookingActivity.createIntent(this, link), REQUEST_ADD_BOOKING)
    }

    fun openReviewWebView(link: DeepLink.ReviewLink) {
        // Null values are dropped and the rest kept, so {a=1, b=null} becomes {a=1}; with no
        // params the map stays null.
        val params = link.params?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        BrariviaWebViewActivity.launch(
            this,
            clickOutLinkGenerator.createInAppReviewLink(link.reviewId, params).toString(),
            getString(R.string.app_review_how_was_your_stay),
        )
    }

    /** Landing pages are /<rental slug>/<search text>/<geoId>. */
    fun handleLandingPage(link: DeepLink.LandingPage) {
        openSearchTab()
        // The second and third path parts, the search text and the geoId, go to the search.
        getSearchFragment()?.searchByText(
            LinkFamilyUtils.getSecondSegment(link.link),
            LinkFamilyUtils.getThirdSegment(link.link),
        )
    }

    fun handleSearchLink(link: DeepLink.SearchLink) {
        openSearchTab()
        getSearchFragment()?.handleDeepLink(link.link)
    }

    /**
     * Shared links and details links carry the same parsing result and open the same way.
     */
    fun handleOfferRedirect(link: DeepLink.SharedLink) = openOffer(link.result)

    fun handleOfferDetailsResponse(link: DeepLink.DetailsLink) = openOffer(link.result)

    private fun openOffer(result: ShareLinkParsingResult) {
        // Adults fall back to the guest count when the link gives none. The activity is started
        // for a result so that a search link handed back reaches onActivityResult.
        OfferDetailsActivity.IntentBuilder(this)
            .offerId(result.offerId)
            .dates(result.checkin, result.checkout)
            .adultsCount(result.adults ?: result.guests)
            .childrenCount(result.children)
            .deeplinkSearchUri(result.searchLink)
            .transition(OfferTransitionSource.DEEPLINK)
            .startForResult(REQUEST_OFFER_DEEPLINK, null)
    }

    fun handleOfferResponse(link: DeepLink.AbandonedBookingLink) {
        val result = link.result
        // Unlike openOffer, this passes the children's ages, no search link, and expects no
        // result.
        OfferDetailsActivity.IntentBuilder(this)
            .offerId(result.offerId)
            .dates(result.checkin, result.checkout)
            .adultsCount(result.adults)
            .childrenCount(result.children)
            .childrenAges(result.childrenAges)
            .transition(OfferTransitionSource.DEEPLINK)
            .start()
    }

    fun handleVerificationResponse(link: DeepLink.EmailVerification) {
        // A failed verification opens login with the tracking event email_verification.
        if (link.verificationSuccess) showLoginSuccess() else openLogin("email_verification")
    }

    fun handleLoginResponse(link: DeepLink.ResetPassword) {
        if (link.verificationSuccess) {
            // Only a successful link opens the reset screen with its token; otherwise login opens.
            startActivity(LoginActivity.createResetPasswordIntent(this, link.resetPasswordToken))
        } else {
            openLogin("reset_password")
        }
    }
    // endregion

    /** Builds the intent that opens a notification's url in the main screen. */
    object DeeplinkIntentFactory {
        /**
         * CLEAR_TOP with SINGLE_TOP reuses a running instance of this screen and delivers the link
         * to onNewIntent. A null url leaves no data, so only the booking extra check runs there.
         */
        fun createIntent(context: Context, url: String?, identifier: String?): Intent =
            Intent(context, InstalledBottomBarActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = url?.let { Uri.parse(it) }
                putExtra(EXTRA_NOTIFICATION_IDENTIFIER, identifier)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }

    /**
     * Request codes must stay distinct, since onActivityResult picks its branch by them alone.
     */
    companion object {
        const val TAG = "BottomBarActivity"
        private const val TAG_SEARCH = "search"
        private const val TAG_BOOKINGS = "bookings"
        private const val TAG_PROFILE = "profile"
        private const val EXTRA_OPEN_BOOKING = "booking_open_entity"
        private const val EXTRA_NOTIFICATION_IDENTIFIER = "notification_identifier"
        private const val REQUEST_SCAN_FOR_BOOKING = 7800
        private const val REQUEST_SCAN_FOR_TRIP = 7801
        private const val REQUEST_ADD_BOOKING = 2816
        private const val REQUEST_OFFER_DEEPLINK = 1006
    }
}
