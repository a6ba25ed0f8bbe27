/*
 * Shows one stored booking and the actions a user can take on it. newInstance puts the booking id
 * into the arguments. onCreateView wires each section binder to a callback in this fragment.
 * onActivityCreated loads the booking and re-binds every section whenever the view model's booking
 * LiveData changes. Most actions read viewModel.booking.value at click time, so they do nothing or
 * pass null until a booking has loaded. Each action reports to Analytics and to AnalyticsTracker
 * through trackEvent, and some also call AnalyticsTracker directly.
 */
package com.brarivia.brarivia.ui.booking.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.CancellationPolicy
import com.brarivia.brarivia.ui.BottomBarActivity
import com.brarivia.brarivia.ui.booking.cancellation.BookingCancellationActivity
import com.brarivia.brarivia.ui.webview.BrariviaWebViewActivity
import analytics3.Analytics
import analytics3.AnalyticsRequestFactory as SearchQueryMapper
import com.brarivia.brarivia.ui.HiltFragment
import navigation.BookingNavigator
import cancellation.CancellationPolicyMapper
import app.cancellation.CancellationPolicySheet
import app.avatar.LinkFactory
import app.booking.payment.BookingDetailsViewBinder
import app.booking.payment.BookingHeaderBinder
import app.booking.payment.BookingMapSection
import app.booking.payment.BookingPaymentFailedBinder
import app.booking.payment.BookingQrBottomSheet
import app.booking.payment.CancellationPolicyV2BottomSheet
import app.booking.payment.CancellationSectionBinder
import app.booking.payment.CheckYourMailBinder
import app.booking.payment.OfferCardBinder
import app.booking.payment.OfferInfoBinder
import app.booking.payment.PaymentInfoBinder
import app.booking.payment.ProviderContactBinder
import app.booking.payment.ReservationDetailsFragment
import app.booking.payment.ReservationRulesBottomSheet
import app.booking.payment.BookingEntityPriceSheet
import customtabs.CustomTabsDealer
import app.databinding.FragmentBookingDetailBinding
import app.booking.createCancelConfirmDialog
import app.extensions.setGone as hide
import extensions.isInPast
import app.extensions.animateShow as show
import monitoring.model.ErrorEvent as LogEntry
import monitoring.model.Level as LogLevel
import booking.GuestDetailsMapper
import app.monitoring3.Monitoring
import app.deeplink.OfferUriBuilder
import app.theme.AppTheme
import tracking.ActionType
import analytics.model.TransitionSource as ClickSource
import analytics.model.TransitionEventData
import analytics.model.PageType as Screen
import analytics.model.MarkerType
import tracking.SelectionEvent
import tracking.SelectionPayload
import tracking.ScreenSource
import javax.inject.Inject

class BookingDetailFragment : HiltFragment() {

    /**
     * Casts the untyped component to BookingDetailInjector, so any other component type fails here
     * with a ClassCastException.
     */
    override fun inject(component: Any) = (component as BookingDetailInjector).inject(this)

    @set:Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    @set:Inject
    lateinit var offerDetailsLinkGenerator: OfferUriBuilder

    @set:Inject
    lateinit var bookingGuestDetailsMapper: GuestDetailsMapper

    /**
     * Bundle.getInt returns 0 when the key is absent, so this is null only when the fragment has
     * no arguments bundle at all. A bundle without "bookingId" yields 0, not null.
     */
    internal val bookingId get() = arguments?.getInt("bookingId")

    /**
     * Shared source of the booking and of one-off UI events; every action method below reads its
     * current value rather than caching a copy.
     */
    private val viewModel by viewModels<BookingDetailsViewModel>()

    /**
     * Created in onActivityCreated and bound or unbound in onResume and onPause, so those
     * callbacks depend on onActivityCreated having run first.
     */
    private lateinit var customTabsDealer: CustomTabsDealer
    lateinit var binding: FragmentBookingDetailBinding

    /**
     * The section binders are all created in onCreateView and are re-bound with each booking
     * emitted in onActivityCreated, so they must exist before the observer is registered.
     */
    private lateinit var bookingOfferDetailsComponent: OfferCardBinder
    private lateinit var bookingDatesDetailsComponent: BookingHeaderBinder
    private lateinit var bookingMapDetailsComponent: BookingMapSection
    private lateinit var bookingDetailsCustomerServiceComponent: ProviderContactBinder
    private lateinit var bookingCheckinInfoComponent: CheckYourMailBinder
    private lateinit var bookingPaymentComponent: PaymentInfoBinder
    private lateinit var bookingPaymentFailedComponent: BookingPaymentFailedBinder
    private lateinit var bookingDetailsReservationInfoComponent: BookingDetailsViewBinder
    private lateinit var bookingDetailsOfferInfoComponent: OfferInfoBinder
    private lateinit var bookingDetailsSupportComponent: CancellationSectionBinder

    private lateinit var navigator: BookingNavigator

    companion object {

        /**
         * Use this factory so the id is stored under the same "bookingId" key that the bookingId
         * getter reads.
         */
        fun newInstance(bookingEntityId: Int) = BookingDetailFragment().apply {
            val args = Bundle()
            args.putInt("bookingId", bookingEntityId)
            arguments = args
        }
    }

    internal fun copyBookingId(bookingId: String) {
        // The clipboard is null when the fragment is detached. The copy is then skipped, but the
        // snackbar and the tracking event still run, and the snackbar needs binding to be
        // initialised.
        val clipboard =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(getString(R.string.description), bookingId)
        clipboard?.setPrimaryClip(clip)
        Snackbar.make(binding.root, R.string.copy_success, Snackbar.LENGTH_SHORT).show()
        trackEvent(ActionType.Copy, MarkerType.BookingDetailsBookingID)
    }

    internal fun sendProviderEmail() {
        val context = context ?: return
        // Both values must be present for the mail to be sent. The click is tracked even when one
        // is missing.
        val providerEmail = viewModel.booking.value?.bookingDetails?.provider?.email
        val externalBookingId = viewModel.booking.value?.bookingDetails?.externalBookingId
        if (providerEmail != null && externalBookingId != null) {
            RentalShareHelper.sendSupportEmail(
                    context,
                    providerEmail,
                    externalBookingId
            )
        }
        trackEvent(ActionType.Click, MarkerType.BookingDetailsProviderEmail)
    }

    internal fun showCancellationDetails() {
        val booking = viewModel.booking.value ?: return
        // The sheet opens only when at least one policy form has content. For example, a null
        // legacy list together with an empty V2 fee list returns here.
        if (booking.bookingDetails.cancellationPolicy.isNullOrEmpty() &&
                booking.bookingDetails.cancellationPolicyV2?.cancellationFees.isNullOrEmpty()
        ) return

        // Cancelled bookings and bookings whose check-in is already past get no cancellation
        // sheet.
        if (booking.bookingDetails.isCancelled || booking.bookingDetails.checkin.isInPast()) {
            return
        }

        // The mapper builds the V2 presentation from the booking's receipt and dates. A null
        // result means the legacy list is shown instead.
        val presentationItem = CancellationPolicyMapper().buildCancellationPolicy(
            policy = booking.bookingDetails.cancellationPolicyV2,
            priceReceipt = booking.bookingDetails.receipt,
            bookingDate = booking.bookingDetails.createdAt,
            checkinDate = booking.bookingDetails.checkin,
            context = binding.root.context
        )

        // Legacy entries are converted to search-model CancellationPolicy objects. A null list
        // becomes empty, so the fallback sheet always gets a list.
        val fallbackCancellationPolicies = booking.bookingDetails.cancellationPolicy
            ?.map { CancellationPolicy(it.label, it.description) }
            ?: emptyList()

        if (presentationItem != null) {
            // Marks the item as already booked before the sheet renders it.
            presentationItem.apply { offerBooked = true }
            // The sheet's action opens the cancellation flow. isCancellable is passed along so the
            // sheet can decide whether to offer that action.
            val bottomSheet = CancellationPolicyV2BottomSheet(
                { openCancellationActivity() }, booking.bookingDetails.isCancellable
            )
            bottomSheet.show(requireActivity().supportFragmentManager, presentationItem)
        } else {
            val fullSizeSheetDialog = CancellationPolicySheet()
            fullSizeSheetDialog.show(requireActivity().supportFragmentManager, fallbackCancellationPolicies)
        }

        trackEvent(ActionType.ModalOpen, MarkerType.BookingDetailsCancellationDetails)
    }

    /**
     * Sends the same action to two sinks. The marker is optional, and its name is forwarded as
     * null when it is absent.
     */
    internal fun trackEvent(action: ActionType, screenSource: MarkerType? = null, actionValue: String? = null) {
        Analytics.generic(
            SelectionPayload(ScreenSource.BookingDetailsPage, action),
            SelectionEvent(screenSource, actionValue)
        )
        AnalyticsTracker.trackLoginEvent(
            ScreenSource.BookingDetailsPage.name,
            action.name,
            screenSource?.name,
            actionValue
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator needs both the activity and this fragment, so it is created once the
        // fragment is attached.
        navigator = BookingNavigator(requireActivity(), this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is replaced on every view creation. The binders below are rebuilt against
        // the new binding, so none of them keeps views from an earlier one.
        binding = FragmentBookingDetailBinding.inflate(inflater, container, false)

        bookingOfferDetailsComponent = OfferCardBinder(binding, ::openListing)
        bookingDatesDetailsComponent = BookingHeaderBinder(binding.componentBookingDetailDates)

        val reservationInfo = binding.componentBookingDetailReservationInfo
        bookingDetailsReservationInfoComponent = BookingDetailsViewBinder(
            reservationInfo,
            bookingGuestDetailsMapper,
            { openReservationDetails() },
            { showCancellationDetails() },
            { shareBooking() })

        val offerInfo = binding.componentBookingDetailOfferInfo
        // The first callback opens the listing and records the transition. The second opens the
        // house rules.
        bookingDetailsOfferInfoComponent = OfferInfoBinder(offerInfo, {
            val booking = viewModel.booking.value
            if (booking != null) {
                // The cancellation policy is hidden on the listing once the stay has ended or the
                // booking is cancelled. For example, a checkout in the past gives true here, so
                // openListing passes false to the navigator.
                openListing(
                    booking.bookingDetails.checkout.isInPast() ||
                        booking.bookingDetails.isCancelled
                )
                // The search request gets the raw guest counts, which may be null. The URL below
                // substitutes defaults.
                val navigationEvent = TransitionEventData(
                    booking.bookingDetails.offerId.toString(),
                    Screen.RESERVATION_PAGE,
                    ClickSource.RESERVATION_DETAIL_SEE_LISTING_CTA,
                    Screen.DETAIL_PAGE,
                    SearchQueryMapper.toSearchRequest(
                        SearchQuery(
                            booking.bookingDetails.checkin,
                            booking.bookingDetails.checkout,
                            booking.bookingDetails.guests.adults,
                            booking.bookingDetails.guests.kids,
                            null,
                            null,
                            null
                        )
                    )
                )
                // Null guest counts fall back to 2 adults and 0 kids, so a booking with unknown
                // guests still produces a complete offer URL.
                val offerUrl = offerDetailsLinkGenerator.build(
                    booking.bookingDetails.offerId.toString(),
                    booking.bookingDetails.checkin,
                    booking.bookingDetails.checkout,
                    booking.bookingDetails.guests.adults ?: 2,
                    booking.bookingDetails.guests.kids ?: 0
                ).toString()
                Analytics.transition(navigationEvent, offerUrl)
            }
        }, { showHouseRules() })

        // Takes childFragmentManager, so any fragment the map section adds is scoped to this
        // fragment.
        bookingMapDetailsComponent =
                BookingMapSection(binding.componentBookingDetailAddress, childFragmentManager, {
                    openMap()
                })
        bookingDetailsCustomerServiceComponent = ProviderContactBinder(
            binding.componentCustomerService,
            { callProvider() },
            { sendProviderEmail() },
            { copyBookingId(it) }
        )
        bookingCheckinInfoComponent = CheckYourMailBinder(binding.componentBookingDetailCheckInInfo)
        bookingPaymentComponent =
                PaymentInfoBinder(binding.componentBookingDetailPayment) {
                    openPriceDetails()
                }
        bookingPaymentFailedComponent = BookingPaymentFailedBinder(
            binding.failedPaymentComposeView,
            { payUrl -> openUpdatePaymentPage(payUrl) }
        )
        bookingDetailsSupportComponent = CancellationSectionBinder(
            binding.componentBookingDetailSupport,
            { openCancellationActivity() }
        ) { openFaq() }

        // Set up last, after the binding exists, because the toolbar listeners read binding and
        // the view model.
        setupToolbar()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Reached both through the options menu and through the toolbar's own menu listener
            // set in setupToolbar.
            R.id.remove_booking -> {
                confirmDeleteBooking()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with bind in onResume, so the connection is held only while the fragment is
        // resumed.
        customTabsDealer.unbind()
    }

    override fun onResume() {
        super.onResume()
        customTabsDealer.bind(requireContext())
        // Reloads on every resume, so changes made on screens opened from here show up on return.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackPage(Screen.RESERVATION_PAGE)
    }

    override fun getScreenName() = "booking_detail"

    override fun onBackPressed(): Boolean {
        // Delegates to the host activity and reports the press as handled so it is not processed
        // twice.
        activity?.onBackPressed()
        return true
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Created before the id check so that onResume and onPause find it initialised even when
        // the fragment is popping itself.
        customTabsDealer = CustomTabsDealer()
        val bookingId = bookingId
        if (bookingId == null) {
            // Without arguments there is nothing to load, so the fragment removes itself from the
            // back stack.
            parentFragmentManager.popBackStack()
            return
        }
        AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.PbBookingOpened)
        viewModel.loadBooking(bookingId)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // with a new view.
        viewModel.booking.observe(viewLifecycleOwner) { booking ->
            bookingOfferDetailsComponent.bind(booking)
            bookingDatesDetailsComponent.bind(booking)
            bookingDetailsReservationInfoComponent.bind(booking)
            bookingDetailsOfferInfoComponent.bind(booking)
            bookingMapDetailsComponent.bind(booking)
            bookingDetailsCustomerServiceComponent.bind(booking)
            bookingCheckinInfoComponent.bind(booking)
            bookingPaymentComponent.bind(booking)
            bookingPaymentFailedComponent.bind(booking)
            bookingDetailsSupportComponent.bind(booking)
            // Review views are set up only when a review exists. Otherwise both compose views keep
            // their existing state.
            val review = booking.review
            if (review != null) {
                setupReviewComponent(booking.offer?.photoUrl ?: "", review)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // A removal closes the screen through the same path as the back button.
                BookingDetailsViewModel.UiState.Removed -> onBackPressed()
                BookingDetailsViewModel.UiState.Error -> {
                }
            }
        }
        AnalyticsTracker.trackBookingDetailOpen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 1001 is handled here. Everything else goes to the
        // superclass.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()

            // A search target takes priority over a details target when both extras are present.
            val target = data?.getStringExtra("navigateToSearch")
                ?: data?.getStringExtra("navigateToDetails")

            if (target != null) {
                // The deeplink is followed only when the host is a BottomBarActivity. Otherwise
                // the target is dropped.
                val hostActivity = activity as? BottomBarActivity
                hostActivity?.handleDeeplink(
                    Uri.parse(target),
                    RemoteLogMessage.DeeplinkSource.BOOKING_CANCELLATION
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    internal fun openCancellationActivity() {
        val bookingEntity = viewModel.booking.value ?: return
        // Passes only the booking's uuid, not the whole entity.
        BookingCancellationActivity.start(this, bookingEntity.uuid)
    }

    internal fun openFaq() {
        val bookingEntity = viewModel.booking.value ?: return
        val bookingDetails = bookingEntity.bookingDetails ?: return

        val context = requireContext()
        // The view model builds the page URL. Missing guest counts default to 2 adults and 0 kids,
        // as elsewhere.
        val url = viewModel.buildContactUrl(
            bookingDetails.offerId,
            bookingDetails.checkin,
            bookingDetails.checkout,
            bookingDetails.guests.adults ?: 2,
            bookingDetails.guests.kids ?: 0
        )
        val title = getString(R.string.details_FAQ_CTA)

        BrariviaWebViewActivity.launch(context, url, title)
        // The help page is recorded as viewed right after the web view is launched.
        Analytics.trackPage(Screen.HELP_PAGE)
        val navigationEvent = TransitionEventData(
            bookingDetails.offerId.toString(),
            Screen.RESERVATION_PAGE,
            ClickSource.RESERVATION_DETAIL_FAQ_CTA,
            Screen.HELP_PAGE,
            SearchQueryMapper.toSearchRequest(
                SearchQuery(
                    bookingDetails.checkin,
                    bookingDetails.checkout,
                    bookingDetails.guests.adults,
                    bookingDetails.guests.kids,
                    null,
                    null,
                    null
                )
            )
        )
        // The tracked destination comes from clickOutLinkGenerator, not from the URL the view
        // model built for the web view.
        Analytics.transition(
            navigationEvent,
            clickOutLinkGenerator.createContactUrl(
                bookingDetails.offerId.toString(),
                bookingDetails.checkin,
                bookingDetails.checkout,
                bookingDetails.guests.adults ?: 2,
                bookingDetails.guests.kids ?: 0
            )
        )
    }

    internal fun showHouseRules() {
        // The sheet opens and the event is tracked only while an activity is attached. The booking
        // may still be null at that moment.
        activity?.supportFragmentManager?.let {
            ReservationRulesBottomSheet().show(it, viewModel.booking.value)
            trackEvent(ActionType.ModalOpen, MarkerType.BookingDetailsHouseRulesModal)
        }
    }

    internal fun openMap() {
        AnalyticsTracker.trackBookingMapClick()
        val booking = viewModel.booking.value
        if (booking != null) {
            // A missing booking skips navigation, but the map modal event is still tracked.
            navigator.openMap(booking)
        }
        trackEvent(ActionType.ModalOpen, MarkerType.BookingDetailsMapModal)
    }

    internal fun openListing(hideCancellationPolicy: Boolean) {
        AnalyticsTracker.trackBookingApartmentClick()
        val booking = viewModel.booking.value ?: return
        // The flag is inverted because the navigator takes a "show policy" value.
        navigator.openOfferDetails(booking, !hideCancellationPolicy)
    }

    internal fun openPriceDetails() {
        AnalyticsTracker.trackBookingPaymentClick()
        activity?.supportFragmentManager?.let {
            // Passes the current booking, possibly null, and tracks the modal only when an
            // activity exists.
            BookingEntityPriceSheet().show(it, viewModel.booking.value)
            trackEvent(ActionType.ModalOpen, MarkerType.BookingDetailsPriceDetailsModal)
        }
    }

    internal fun openReservationDetails() {
        activity?.supportFragmentManager?.let {
            // Follows the same pattern: an activity is required, and the booking may be null.
            ReservationDetailsFragment().showDetails(it, viewModel.booking.value)
            trackEvent(ActionType.ModalOpen, MarkerType.BookingDetails)
        }
    }

    internal fun shareBooking() {
        activity?.supportFragmentManager?.let {
            // Follows the same pattern for the share sheet.
            BookingQrBottomSheet().show(it, viewModel.booking.value)
            trackEvent(ActionType.ModalOpen, MarkerType.BookingDetailsShareModal)
        }
    }

    internal fun openUpdatePaymentPage(url: String) {
        try {
            // Any failure to start the viewer, for example when no app handles ACTION_VIEW for the
            // URL, is reported to Monitoring rather than crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Monitoring.onError(
                LogEntry(
                    message = "Could not open Update payment page",
                    level = LogLevel.Error,
                    stackTrace = e.stackTraceToString(),
                    tags = listOf("booking_details"),
                    method = "openUpdatePaymentDetails"
                )
            )
        }
    }

    internal fun callProvider() {
        val booking = viewModel.booking.value ?: return
        // Without a phone number the method returns before tracking, unlike sendProviderEmail,
        // which tracks regardless.
        val providerPhoneNumber = booking.bookingDetails?.provider?.phoneNumber ?: return

        RentalShareHelper.dialPhone(context, providerPhoneNumber)
        trackEvent(ActionType.Click, MarkerType.BookingDetailsProviderCall)
    }

    private fun confirmDeleteBooking() {
        val context = context ?: return
        val booking = viewModel.booking.value ?: return
        // The booking is captured when the dialog is built, so confirming removes that booking
        // even if a newer value arrives meanwhile.
        createCancelConfirmDialog(
            context,
            {
                // Removal is left to the view model. If it later emits Removed, the events
                // observer closes the screen.
                viewModel.removeBooking(booking)
                AnalyticsTracker.trackBookingDeleteOk()
                trackEvent(ActionType.Click, MarkerType.BookingDetailsDeleteBooking, "ok")
            },
            {
                AnalyticsTracker.trackBookingDeleteCancel()
                trackEvent(ActionType.Click, MarkerType.BookingDetailsDeleteBooking, "cancel")
            }
        )
    }

    private fun setupReviewComponent(photoUrl: String, review: BookingEntity.ReviewEntity) {
        // Only an explicit true counts as submitted, so a null flag shows the pending view.
        // Exactly one of the two compose views is left visible.
        if (review.submitted == true) {
            binding.pendingReviewComposeView.hide()
            binding.submittedReviewComposeView.show()
            binding.submittedReviewComposeView.setContent { ReviewComponentContent(photoUrl, review)() }
        } else {
            binding.submittedReviewComposeView.hide()
            binding.pendingReviewComposeView.show()
            binding.pendingReviewComposeView.setContent {
                AppTheme {
                    // The pending view gets this fragment, so its content can call back into the
                    // fragment. Unlike the submitted view, it is wrapped in AppTheme.
                    ReviewLinkContent(this@BookingDetailFragment, review)()
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.bookingDetailsToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.bookingDetailsToolbar.inflateMenu(R.menu.booking_details_menu)
        binding.bookingDetailsToolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // Both variables are captured by the listener and persist across scroll callbacks. isShown
        // starts true, so the first callback that is not fully collapsed clears the title.
        var isShown = true
        var scrollRange = -1
        // Shows the offer name as title once the app bar is fully collapsed
        binding.bookingDetailsAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { barLayout, verticalOffset ->
            if (scrollRange == -1) {
                // The range is read once and cached. It stays -1 if the layout is null, and the
                // next callback tries again.
                scrollRange = barLayout?.totalScrollRange ?: -1
            }
            // The offset is negative while collapsing. With a range of 300, an offset of -300 sums
            // to 0, which means fully collapsed, and the offer name becomes the title.
            if (scrollRange + verticalOffset == 0) {
                val booking = viewModel.booking.value
                binding.bookingDetailsCollapsingToolbar.title = booking?.offer?.name
                isShown = true
            } else if (isShown) {
                // A single space replaces the title only when it was showing, so repeated
                // callbacks while expanded do not reset it.
                binding.bookingDetailsCollapsingToolbar.title = " "
                isShown = false
            }
        })
    }
}
