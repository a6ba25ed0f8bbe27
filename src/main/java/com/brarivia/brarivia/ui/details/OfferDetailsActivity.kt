/*
 * Shows the details page for one offer and keeps it in step with the chosen dates, guest counts
 * and price. onCreate reads the dates, guests and search id from the intent and any saved state,
 * builds the views and UI components, and then starts a price request. The request reports back
 * through priceListener, whose callbacks store the results in the offer, detailedOffer, price and
 * bookingDetails fields and rebind every component from them. User actions such as booking,
 * liking, sharing, changing dates or guests, or opening the gallery, map or reviews read those
 * same fields. They lead to checkout, a custom tab, another screen or a new price request, and
 * most of them send analytics events. The views and components must exist before the first price
 * callback arrives. onPause drops any request still in flight and onResume starts it again with
 * the same origin.
 */
package com.brarivia.brarivia.ui.details

import actionbar.OfferActionBarController
import alternatives.AlternativeOffersComponent
import amenities.ui.AmenitiesBottomSheet
import analytics3.Analytics
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import api.OfferApi
import appbar.AppBarStateChangeListener
import app.databinding.ActivityOfferDetailsBinding
import listeners.PoiClickListener as ResultCallback
import app.cancellation.CancellationPolicySheet as CancellationPoliciesBottomSheet
import app.avatar.LinkFactory as ClickOutLinkGenerator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.OfferActions
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.BookingDetails
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.PriceRequestOrigin
import com.brarivia.brarivia.model.PriceValue
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.CancellationPolicy
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.model.search.RoutingType
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.model.search.poi.Poi
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.calendar.AlternativeDatesState as CalendarState
import com.brarivia.brarivia.ui.calendar.OfferCalendarFragment
import com.brarivia.brarivia.ui.checkout.CheckoutActivityV2
import com.brarivia.brarivia.ui.details.reviews.ReviewsActivity
import com.brarivia.brarivia.ui.details.reviews.ReviewsViewModel
import com.brarivia.brarivia.ui.details.viewmodel.OfferDetailsViewModel
import com.brarivia.brarivia.ui.gallery.ImageListGalleryActivity
import com.brarivia.brarivia.ui.gallery.LikeOfferHandler as OfferLikeController
import com.brarivia.brarivia.ui.home.recommendation.OfferRecommendationsViewModel
import com.brarivia.brarivia.util.PlayReviewProvider
import app.details.CancellationPolicyBinder as CancellationPolicyDetailsPageComponent
import app.details.CtaButtonController as CtaComponent
import components.DescriptionDialog
import components.EssentialAmenitiesComponent
import app.details.GuestInformationView as GuestInformationComponent
import app.details.HouseRulesSection as HouseRulesComponent
import app.details.ImageCarouselComponent
import app.details.PoiMapController as OfferMapComponent
import app.details.PaymentMethodsSection as PaymentMethodsComponent
import components.PoiListComponent
import components.PriceOverviewComponent
import app.details.PriceOverviewState
import components.ProviderInformationComponent
import app.details.ReviewHighlightComponent
import app.details.SleepingArrangementComponent
import app.details.OfferHighlightsBinder as TopCharacteristicsComponent
import config.BackendConfigManager as DomainConfig
import config.DomainManager
import config.FeatureFlag
import config.FeatureConfig
import analytics2.RemoteConfig
import customtabs.CustomTabsDealer
import offers.discount.Discount as DiscountItem
import offers.discount.OfferDiscount as DiscountsState
import ui.amenities.eco.EcoAmenitiesBottomSheet
import app.extensions.getDate
import extensions.getLatLngBounds
import app.extensions.setGone as gone
import app.extensions.setGone as hide
import app.extensions.scrollToView
import app.extensions.animateShow as show
import extensions.toApiDateString
import app.extensions.startOfDay
import cancellation.CancellationPolicyMapper as FreeCancellationCalculator
import galnorex.GuestsPickerBottomSheet
import app.analytics.CsvUtils as ChildrenAgesParser
import app.analytics.AnalyticsMapper as OfferEventMapper
import app.analytics.OfferTextFormatter as OfferRules
import helpers.SearchQueryFactory
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import links.OfferDetailsLinkGenerator
import app.mapping.EssentialAmenityMapper as EssentialAmenitiesStateMapper
import app.mapping.PhotoMapper as ImageCarouselStateMapper
import app.mapping.OfferSummaryMapper as MultiUnitStateMapper
import app.mapping.ProviderMapper as ProviderInfoStateMapper
import app.mapping.ReviewMapper as ReviewHighlightStateMapper
import app.mapping.RoomMapper as SleepingArrangementStateMapper
import booking.presentation.CancellationPolicyV2PresentationItem as CancellationInfo
import app.presentation.MultiUnitOfferPresentationItem as MultiUnitItemState
import app.presentation.PriceAndAvailabilityError as PriceError
import app.presentation.PriceAndAvailability as PriceInfo
import app.pricing.OfferPriceRepository as GetPricesUseCase
import pricing.PriceHelper
import app.pricing.OfferDetailsPresenter as PriceLoader
import pricing.SimplePriceLoaderListener
import app.recent.RecentlyViewedOffersRepository as RecentOfferService
import app.review.ReviewsViewState as ReviewsState
import app.search6.SearchContext
import app.search6.SearchContextProvider
import app.booking.payment.BookingDetailsPriceSheet as BookingDetailsBottomSheet
import app.booking.payment.CancellationPolicyV2BottomSheet as CancellationPolicyBottomSheet
import app.theme.AppTheme
import analytics.model.TransitionEventData as ClickOutEvent
import analytics.model.TransitionSource as ClickSource
import analytics.model.OfferDetailsEventData as OfferViewEvent
import analytics.model.PageType
import tracking.ActionType as TrackingAction
import tracking.SelectionPayload
import analytics.model.MarkerType as TrackingLabel
import tracking.ScreenSource as TrackingScreen
import tracking.SelectionEvent
import analytics.model.UserInputParams as TripParameters
import app.trips3.TripLikeApi as TripsInteractor

/**
 * Nearly all page state lives in mutable fields here rather than in a view model, so the order in
 * which callbacks and handlers write these fields decides what each bind method sees.
 */
class OfferDetailsActivity : OfferDetailsActivityBase() {

    /**
     * Stays null until loadMapLater runs, which is one second after onCreate; it then holds either
     * the fragment from the layout or a new lite-mode fragment, and onMapReady reads its view.
     */
    private var mapFragment: SupportMapFragment? = null

    // Components
    private lateinit var providerInformationComponent: ProviderInformationComponent
    /**
     * Each of these lateinit components is assigned in setupComponents or setupViews, which
     * onCreate runs before loadPricesOnStart, so the price callbacks that bind them find them
     * ready.
     */
    private lateinit var essentialAmenitiesComponent: EssentialAmenitiesComponent
    private lateinit var sleepingArrangementComponent: SleepingArrangementComponent
    private lateinit var reviewHighlightComponent: ReviewHighlightComponent
    private lateinit var priceOverviewComponent: PriceOverviewComponent
    private lateinit var imageCarouselComponent: ImageCarouselComponent
    private lateinit var cancellationPolicyDetailsPageComponent: CancellationPolicyDetailsPageComponent
    private lateinit var paymentMethodsComponent: PaymentMethodsComponent
    /**
     * Created only by loadAlternativeOffers when both the offer id and the group id are known;
     * observeRecommendations ignores results while it is still null.
     */
    private var alternativeOffersComponent: AlternativeOffersComponent? = null

    /**
     * Guards loadMapLater, so the map fragment is looked up or created and getMapAsync is
     * requested only once per activity instance.
     */
    private var mapInitialized: Boolean = false
    /**
     * Group id of the offer that trackPageView last reported; a repeat callback for the same group
     * is not tracked twice.
     */
    private var lastTrackedGroupId: String? = null
    /**
     * Becomes true in onDatesChanged, the first time the user picks dates or guests on this page;
     * from then on updateSearchContext no longer pushes repriced offers into the search context,
     * and trackUnavailable reports the flag.
     */
    private var priceCalendarShown: Boolean = false

    private var ctaComponent: CtaComponent? = null
    private var calendarFragment: OfferCalendarFragment? = null
    private lateinit var topCharacteristicsComponent: TopCharacteristicsComponent
    private lateinit var guestInformationComponent: GuestInformationComponent
    private lateinit var houseRulesComponent: HouseRulesComponent
    private lateinit var poiListComponent: PoiListComponent

    /**
     * Starts as the intent value and is replaced by the id of each offer that the price loader
     * delivers.
     */
    private var offerId: String? = null
    private var groupId: String? = null
    /**
     * Null check-in or check-out means no stay is selected; hasDates, bindCancellationPolicy,
     * bindPriceOverview and onBookClicked all branch on this. ensureCheckInValid clears both when
     * the check-in date is before today.
     */
    internal var checkIn: Date? = null
    internal var checkOut: Date? = null
    /**
     * The field starts at 0, but readIntentExtras and restoreState both fall back to 2 when their
     * bundle lacks the key, so after onCreate it is 0 only when 0 was stored explicitly or there
     * were no extras.
     */
    internal var adultsCount: Int = 0
    internal var childrenCount: Int = 0
    /**
     * Comma-separated ages; showPriceError and onBookClicked compare how many entries
     * ChildrenAgesParser.splitCsv yields with childrenCount to spot missing ages.
     */
    internal var childrenAges: String? = null
    /**
     * Map viewport handed over from the search screen, used to frame the POI map here and in
     * OfferPoiMapActivity.
     */
    private var viewPortBounds: LatLngBounds? = null
    internal var searchId: String? = null
    private var imageIndex: Int = 0
    private var lastRegionLevel: Int = 0
    /**
     * Tracking value from the caller, passed to analytics on every click-out and to the gallery.
     */
    internal var clickoutTrackValue: String? = null
    internal var searchQuery: SearchQuery? = null
    private var deeplinkSearchUri: Uri? = null
    /**
     * When false, the calendar is hidden, the CTA's bottom padding is removed, and the flag is
     * passed to the price loader, CTA, action bar and cancellation component.
     */
    private var showPrices: Boolean = true

    @Inject
    lateinit var getPricesUseCase: GetPricesUseCase

    @Inject
    lateinit var offersApi: OfferApi

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var domainConfig: DomainConfig

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var offerDetailsLinkGenerator: OfferDetailsLinkGenerator

    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var searchContextProvider: SearchContextProvider

    @Inject
    lateinit var sleepingArrangementStateMapper: SleepingArrangementStateMapper

    @Inject
    lateinit var providerInfoStateMapper: ProviderInfoStateMapper

    @Inject
    lateinit var essentialAmenitiesStateMapper: EssentialAmenitiesStateMapper

    @Inject
    lateinit var reviewHighlightStateMapper: ReviewHighlightStateMapper

    @Inject
    lateinit var imageCarouselStateMapper: ImageCarouselStateMapper

    @Inject
    lateinit var clickOutLinkGenerator: ClickOutLinkGenerator

    @Inject
    lateinit var recentOfferService: RecentOfferService

    @Inject
    lateinit var tripsInteractor: TripsInteractor

    /**
     * Assigned first thing in onCreate; every view access and component constructor goes through
     * it, so nothing may touch it earlier.
     */
    internal lateinit var binding: ActivityOfferDetailsBinding
    private var likeButton: ImageView? = null
    private var shareButton: ImageView? = null

    /**
     * Offer shown in the header and action bar. It is built up from the preloaded offer, merged
     * with selected fields of detailedOffer, and repriced in onOfferPriceApplied.
     */
    private var offer: Offer? = null
    /**
     * Price for the current dates and guests. It is cleared when loading starts, when the loaded
     * price belongs to another offer id, or on a price error, so a null price means there is no
     * usable price.
     */
    private var price: PriceInfo? = null
    /**
     * Booking details from the last onBookingDetailsLoaded; showBookingDetails opens nothing while
     * it is null.
     */
    private var bookingDetails: BookingDetails? = null
    /**
     * Full offer from onOfferDetailsShown; most bind methods read this one rather than offer, so
     * they show empty state until it arrives.
     */
    internal var detailedOffer: Offer? = null
    /**
     * Current price loader; loadPrices disposes the old one before it creates a new one, so at
     * most one request reports to priceListener.
     */
    private var priceRequest: PriceLoader? = null
    /**
     * Origin of the request in flight; non-null only between loadPrices and either onOfferReady or
     * showPriceError, and onPause reads it to see whether a request was cut off.
     */
    private var priceLoadingOrigin: PriceRequestOrigin? = null
    /**
     * Set in onPause from priceLoadingOrigin and consumed once in onResume to start the
     * interrupted request again.
     */
    private var interruptedPriceOrigin: PriceRequestOrigin? = null
    /**
     * Shared search state looked up by searchId; it stays null without a search id and is then
     * passed to the price loader as null.
     */
    private var searchContext: SearchContext? = null
    private var priceHelper: PriceHelper? = null
    internal lateinit var customTabsDealer: CustomTabsDealer

    /**
     * Resolved through ViewModelLazy with this activity as store owner, factory and extras source,
     * so it lives as long as the activity's ViewModelStore; galleryComponent receives it.
     */
    private val playReviewProvider: PlayReviewProvider by ViewModelLazy(
        PlayReviewProvider::class,
        ViewModelStoreFallback(this),
        DefaultFactoryProvider(this),
        CreationExtrasFallback(null, this)
    )

    /**
     * Built on first access, which is the first like click or the first onPause, so it keeps the
     * dates and guest counts current at that moment and later date or guest changes do not reach
     * it.
     */
    private val galleryComponent: OfferLikeController by lazy {
        OfferLikeController(
            this@OfferDetailsActivity,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            ResultCallback<Boolean> { offerLiked ->
                updateFavoriteIcon(offerLiked)
                // The like result both swaps the icon and sends a Like click event whose value is
                // the new state as "true" or "false".
                trackEvent(TrackingAction.Click, TrackingLabel.Like, offerLiked.toString())
            },
            BindingRootProvider(this@OfferDetailsActivity),
            {
                // Failure callback of the like controller: a short network-error snackbar on the
                // page root.
                Snackbar.make(binding.root, R.string.network_error_message, Snackbar.LENGTH_SHORT).show()
            },
            tripsInteractor,
            playReviewProvider
        )
    }

    /**
     * Replaced by a fresh Handler in initHelpers before scheduleMapLoad posts to it; onDestroy
     * removes all its pending callbacks so the delayed map load cannot run after destruction.
     */
    private var handler = Handler()
    /**
     * Handed to the CTA component for its subscriptions and cleared in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val actionBarController = OfferActionBarController()
    /**
     * Map controller shared by setupPoiComponent (bounds and click listeners), onMapReady
     * (attachment and house marker) and showPois.
     */
    private val mapController = OfferMapComponent(OfferMapComponent.MarkerType.ICONS)

    /**
     * The three view models below are resolved the same way, with this activity as ViewModelStore
     * owner, factory provider and extras provider.
     */
    internal val reviewsViewModel: ReviewsViewModel by ViewModelLazy(
        ReviewsViewModel::class,
        OfferDetailsActivityViewModelStoreOwner(this),
        DefaultViewModelFactoryFallback(this),
        OfferDetailsActivityCreationExtrasProvider(null, this)
    )

    internal val recommendationsViewModel: OfferRecommendationsViewModel by ViewModelLazy(
        OfferRecommendationsViewModel::class,
        OfferDetailsActivityViewModelStoreProvider(this),
        OfferDetailsActivityViewModelFactoryProvider(this),
        OfferDetailsActivityDefaultExtrasProvider(null, this)
    )

    internal val offerDetailsViewModel: OfferDetailsViewModel by ViewModelLazy(
        OfferDetailsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Single callback target for every PriceLoader this page starts; its methods write the shared
     * offer and price fields and drive rebinding, showing content and analytics.
     */
    private val priceListener: PriceLoader.OfferDetailsView = object : SimplePriceLoaderListener() {
        // Error path: clears the in-flight origin and price, shows the server message, marks the
        // price overview unavailable, hides the cancellation block, and reports the failed status
        // code to checkAvailability.
        override fun showPriceError(statusCode: Int, error: PriceError?) {
            priceLoadingOrigin = null
            price = null
            error?.message?.let { guestInformationComponent.showError(it) }
            val kidsAgeRequested = detailedOffer?.capacityRulesV2?.kids?.ageRequested == true
            // An extra error is shown when the offer asks for child ages and fewer ages were
            // parsed than there are children, for example childrenCount 2 with childrenAges "5".
            if (kidsAgeRequested && childrenCount > ChildrenAgesParser.splitCsv(childrenAges).size) {
                guestInformationComponent.showError(getString(R.string.child_age_max_limit_error))
            }
            cancellationPolicyDetailsPageComponent.hide()
            priceOverviewComponent.setState(PriceOverviewState.Unavailable)
            // trackUnavailable runs after price is set to null, so its price?.isAvailable check
            // always fails here and it falls through to the search-query check.
            trackUnavailable()
            onPriceErrorShown(statusCode)
        }

        // PriceLoader signals a new request; the old price is cleared and the action bar shows
        // dates only until data arrives.
        override fun showLoading() {
            onPriceLoadingStarted()
        }

        // The preloaded offer replaces offer outright while detailedOffer stays as it was, so
        // components that read detailedOffer keep their previous content on this rebind.
        override fun onOfferUpdated(preloadedOffer: Offer) {
            offer = preloadedOffer
            offerId = preloadedOffer.id
            bindActionBar()
            bindComponents()
        }

        // Stores the details for the price sheet and feeds free cancellation, cancellation
        // policies, payment methods and booking discounts to their components.
        override fun onBookingDetailsLoaded(details: BookingDetails) {
            bookingDetails = details
            val cancellationPolicies = details?.cancellationPolicies
            val paymentMethods = details?.paymentDetails?.paymentMethods
            val freeCancellation = details?.cancellationPolicy?.freeCancellation
            val cancellationPolicy = details?.cancellationPolicy
            topCharacteristicsComponent.setFreeCancellation(freeCancellation)
            // The policy text is built from the booking receipt, the start of today and the
            // check-in date, so it depends on the dates current when the details arrive.
            cancellationPolicyDetailsPageComponent.bind(
                freeCancellation,
                cancellationPolicies,
                FreeCancellationCalculator().buildCancellationPolicy(
                    cancellationPolicy,
                    details?.receipt,
                    startOfDay(Calendar.getInstance()),
                    checkIn,
                    this@OfferDetailsActivity
                )
            )
            paymentMethodsComponent.showPaymentMethods(paymentMethods)
            // Both this and bindNewListingDiscount replace the whole discount view, so whichever
            // runs last decides what is shown.
            showBookingDiscounts(details?.receipt?.discountDetails)
        }

        // Full details arrived: stores detailedOffer and merges its booking, routing, link and
        // photo fields into offer, keeping the price fields already on offer; if offer was still
        // null, detailedOffer is used as is.
        override fun onOfferDetailsShown(detailedOffer: Offer) {
            this@OfferDetailsActivity.detailedOffer = detailedOffer
            offerId = detailedOffer.id
            offer = offer?.copy(
                isExpressBookable = detailedOffer.isExpressBookable,
                isInstantBookable = detailedOffer.isInstantBookable,
                routingType = detailedOffer.routingType,
                outboundLink = detailedOffer.outboundLink,
                internalLink = detailedOffer.internalLink,
                detailsLink = detailedOffer.detailsLink,
                photos = detailedOffer.photos
            ) ?: detailedOffer
            // The rebind has to come after the merge above, because the action bar reads offer and
            // the components read detailedOffer.
            bindActionBar()
            bindComponents()
            updateLikeState()
            // Reviews, tags and calendar data are all keyed by the offer id just taken from
            // detailedOffer, which may differ from the id in the intent.
            loadReviews(offerId)
            trackMissingDescription()
            trackPageView()
            offerDetailsViewModel.trackMissingDescription(detailedOffer)
            offerDetailsViewModel.getOfferTags(offerId, checkIn, checkOut)
            calendarFragment?.loadOffer(offerId.orEmpty())
            updatePhotos(detailedOffer.photos)
            // Multi-unit offers also load their units for the current dates and guests; the result
            // comes back through multiUnitOffers in setupViewModel.
            if (detailedOffer.isMultiunit) {
                offerId?.let { id ->
                    offerDetailsViewModel.loadMultiUnitOffers(id, checkIn, checkOut, adultsCount, childrenCount)
                }
            }
            // showContent returns at once if the content is already visible, so calling it here
            // and again in onOfferReady is harmless.
            showContent()
            AnalyticsTracker.logEvent(AnalyticsTracker.EventType.ApartmentDetails, OfferEventMapper.offerParams(offer))
            AirshipEvent.logEvent(
                AirshipEvent.Event.ApartmentDetails,
                OfferEventMapper.offerDatesObjectParams(offer, checkIn, checkOut)
            )
        }

        // Final callback of a successful load. The parameter offer shadows the field, so groupId
        // below comes from the loader's offer. The calendar gets DatesAvailable only when both
        // dates are set and the price is available, DatesNotAvailable when both are set without an
        // available price, and NoDatesSelected otherwise.
        override fun onOfferReady(offer: Offer?, price: PriceInfo?, offerWithPrice: Offer?) {
            priceLoadingOrigin = null
            actionBarController.setLoading(false)
            showContent()
            bindCta()
            val start = checkIn
            val end = checkOut
            val calendarState = if (start != null && end != null) {
                if (price?.isAvailable == true) {
                    CalendarState.DatesAvailable(start, end)
                } else {
                    CalendarState.DatesNotAvailable(emptyList())
                }
            } else {
                CalendarState.NoDatesSelected
            }
            calendarFragment?.showAlternativeDates(calendarState)
            // Alternative offers and the recently viewed entry are refreshed after every completed
            // load, including loads started by date or guest changes.
            loadAlternativeOffers(offerId, offer?.groupId)
            handleRecentlyViewedOffer()
        }

        // Applies the price to offer only through onOfferPriceApplied, which drops it if it
        // belongs to another offer id, and then rebinds and reruns the availability check.
        override fun onPriceLoaded(price: PriceInfo?, routingType: RoutingType?) {
            val currentOffer = offer
            offer = currentOffer?.let { onOfferPriceApplied(it, price, routingType) }
            bindActionBar()
            bindComponents()
            actionBarController.setLoading(false)
            val source = transition
            val state = offerState
            // Same call as onPriceErrorShown, but with the loaded price and a fixed 200 in the
            // status-code slot.
            offerDetailsViewModel.checkAvailability(
                offer,
                price,
                adultsCount + childrenCount,
                checkIn,
                checkOut,
                source,
                state,
                200
            )
            AnalyticsTracker.logEvent(AnalyticsTracker.EventType.ApartmentDetailsPriceUpdate, OfferEventMapper.offerParams(offer))
            AirshipEvent.logEvent(
                AirshipEvent.Event.ApartmentDetailsPriceUpdate,
                OfferEventMapper.offerDatesObjectParams(offer, checkIn, checkOut)
            )
        }
    }

    private val screenName = "apartmentpage"

    /**
     * Read from the intent on each access; the cast yields null when the extra is absent.
     */
    private val transition: OfferTransitionSource?
        get() = intent.getSerializableExtra("transition") as OfferTransitionSource?

    private val offerState: OfferWithState.OfferState?
        get() = intent.getSerializableExtra("searchResult") as OfferWithState.OfferState?

    private fun bindFaqComponent() {
        // Copied into a local so the compose lambda keeps the offer present at bind time and the
        // null check holds for the smart cast.
        val currentOffer = offer
        if (currentOffer != null) {
            binding.helpSectionComposeView.setContent { FaqComponentContent(currentOffer, this)() }
        }
    }

    private fun bindGuestInformation() {
        guestInformationComponent.update(
            adultsCount,
            childrenCount,
            childrenAges,
            detailedOffer?.capacityRulesV2
        )
    }

    /**
     * Sent only when the flag is enabled. The value joins offer id, provider id and
     * express-bookable flag with commas, and a null id is written as "null", for example
     * "A1,null,false".
     */
    private fun trackAvailabilityFlow() {
        if (featureConfig.isEnabled(FeatureFlag.AVAILABILITY_FLOW_TRACKING)) {
            Analytics.generic(
                SelectionPayload(TrackingScreen.ApartmentDetails, TrackingAction.Unavailable),
                SelectionEvent(
                    TrackingLabel.AvailabilityFlow,
                    listOf(
                        offerId,
                        offer?.provider?.id,
                        (offer?.isExpressBookable == true).toString()
                    ).joinToString(",")
                )
            )
        }
    }

    /**
     * Sets the compose content again on every bindComponents call; the header lambda reads
     * activity state when it recomposes.
     */
    private fun setHeaderComponent() {
        binding.headerComposeView.setContent {
            AppTheme(content = { OfferDetailsActivityHeaderContent(this)() })
        }
    }

    /**
     * Called from onResume, so it fires again each time the page returns to the foreground without
     * dates.
     */
    private fun trackNoDatesIfNeeded() {
        if (!hasDates()) {
            AnalyticsTracker.trackDetailNoDateSelected()
        }
    }

    private fun bindHouseRules() {
        houseRulesComponent.update(detailedOffer?.checkinCheckout, detailedOffer?.houseRules)
    }

    /**
     * Tracks a missing description only when both the plain description and the paragraph version
     * are null or blank.
     */
    private fun trackMissingDescription() {
        val description = detailedOffer?.details?.description
        if (description.isNullOrBlank()) {
            val paragraphs = detailedOffer?.details?.descriptionInParagraphs
            if (paragraphs.isNullOrBlank()) {
                AnalyticsTracker.trackNoDescription()
            }
        }
    }

    private fun updateFavoriteIcon(liked: Boolean) {
        if (liked) {
            likeButton?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rounded_like_filled))
        } else {
            likeButton?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rounded_like))
        }
    }

    /**
     * Error-side availability check: no price and the real status code from the failed request.
     */
    private fun onPriceErrorShown(statusCode: Int) {
        val source = transition
        val state = offerState
        offerDetailsViewModel.checkAvailability(
            offer,
            null,
            adultsCount + childrenCount,
            checkIn,
            checkOut,
            source,
            state,
            statusCode
        )
    }

    private fun setOfferTagsComponent() {
        binding.offerTagsComposeView.setContent {
            AppTheme(content = { OfferDetailsActivityTagsContent(this)() })
        }
    }

    /**
     * Reports a date error only when there is no available price and the page was opened with a
     * searchQuery extra. The daily price falls back from the loaded price to the offer's own price
     * to 0, and toInt() drops any fraction.
     */
    private fun trackUnavailable() {
        if (price?.isAvailable != true) {
            if (intent?.getParcelableExtra<SearchQuery>("searchQuery") != null) {
                val expressBookable = offer?.isExpressBookable == true
                val providerId = offer?.provider?.id
                val dailyPrice: Number = price?.daily ?: offer?.price?.daily ?: 0
                AnalyticsTracker.trackDateError(expressBookable, priceCalendarShown, providerId, dailyPrice.toInt())
                trackAvailabilityFlow()
            }
        }
    }

    private fun bindPoiList() {
        poiListComponent.setLocationName(detailedOffer?.location?.name)
    }

    /**
     * Asks the view model for a translated description of the full offer; with no detailedOffer
     * yet it passes a null id.
     */
    internal fun refreshOfferDetails() {
        offerDetailsViewModel.translateOfferDescription(detailedOffer?.id)
    }

    private fun bindReviewHighlights() {
        reviewHighlightComponent.bind(reviewHighlightStateMapper.mapReviews(detailedOffer))
    }

    /**
     * Rebinds every section from offer and detailedOffer. It uses lateinit components, so it must
     * not run before setupComponents and setupViews; onCreate keeps that order by starting prices
     * last. It ends by pushing detailedOffer into the view model's UI state, which setupViewModel
     * collects.
     */
    private fun bindComponents() {
        bindImageCarousel()
        setHeaderComponent()
        bindTopCharacteristics()
        bindEssentialAmenities()
        bindSleepingArrangements()
        bindReviewHighlights()
        bindPoiList()
        bindGuestInformation()
        bindHouseRules()
        bindCancellationPolicy()
        setEcoComponent()
        bindFaqComponent()
        bindNewListingDiscount()
        bindProviderInformation()
        bindPriceOverview()
        offerDetailsViewModel.updateUiState(detailedOffer)
    }

    private fun bindSleepingArrangements() {
        sleepingArrangementComponent.bind(sleepingArrangementStateMapper.mapRooms(detailedOffer?.rooms))
    }

    /**
     * Free cancellation here comes from the offer's own policy; onBookingDetailsLoaded later
     * overrides it with the booking details' value.
     */
    private fun bindTopCharacteristics() {
        val currentOffer = detailedOffer
        topCharacteristicsComponent.bind(currentOffer, currentOffer?.cancellationPolicy?.freeCancellation)
    }

    /**
     * An empty list hides the view and returns, so a total discount alone is never shown.
     */
    private fun showDiscounts(state: DiscountsState) {
        if (state.discounts.isEmpty()) {
            binding.offerDiscountComposeView.gone(true)
            return
        }
        binding.offerDiscountComposeView.show(true)
        binding.offerDiscountComposeView.setContent { OfferDetailsActivityDiscountContent(state)() }
    }

    /**
     * The result is always RESULT_OK; the deeplink URI extra is added only when one came in, and a
     * caller can read it with getDeeplinkSearchUri.
     */
    private fun setResultForDeeplink() {
        val resultIntent = Intent()
        deeplinkSearchUri?.let { resultIntent.putExtra("deeplinkSearchUri", it) }
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Treated as not liked while offer is null; the like store is keyed by group id, not offer id.
     */
    private fun refreshFavoriteIcon() {
        updateFavoriteIcon(offer?.let { tripsInteractor.getLikeStore().isLiked(it.groupId) } ?: false)
    }

    /**
     * Called from setupViews and again after every date or guest change. With prices on, it
     * reloads the calendar for the current offer id and dates, otherwise it hides the calendar; if
     * the layout has no calendar fragment, calendarFragment becomes null and later calendar calls
     * are skipped.
     */
    private fun setupCalendar() {
        val fragment = supportFragmentManager.findFragmentById(R.id.calendarFragment) as OfferCalendarFragment?
        if (fragment != null) {
            if (showPrices) {
                fragment.loadOffer(offerId.orEmpty())
                fragment.setSelectedDates(checkIn, checkOut)
            } else {
                fragment.hideCalendar()
            }
        }
        calendarFragment = fragment
    }

    /**
     * Merges a loaded price into an offer. When the ids differ, for example an offer "A" with a
     * price for "B", the price field is cleared and the offer comes back unchanged. Otherwise
     * daily, total, exactness, availability and instant-bookable come from the price, and the
     * routing type comes from the loader or else stays the offer's own.
     */
    private fun onOfferPriceApplied(currentOffer: Offer, price: PriceInfo?, routingType: RoutingType?): Offer {
        if (currentOffer.id != price?.offerId) {
            this.price = null
            return currentOffer
        }
        this.price = price
        // If the offer had no price object, updatedPrice is null and the copied offer carries no
        // price even though this.price is set.
        val updatedPrice = currentOffer.price?.copy(
            daily = this.price?.daily,
            total = this.price?.total,
            isExact = this.price?.isExact
        )
        val type = routingType ?: currentOffer.routingType
        val updatedOffer = currentOffer.copy(
            isAvailable = this.price?.isAvailable,
            isInstantBookable = this.price?.isInstantBookable,
            routingType = type,
            price = updatedPrice
        )
        // Runs after this.price is updated, so the unavailable tracking sees the new availability.
        trackUnavailable()
        updateSearchContext(updatedOffer)
        return updatedOffer
    }

    /**
     * Must run before any price callback, since showPriceError, onBookingDetailsLoaded and
     * bindCancellationPolicy all use this component.
     */
    private fun setupCancellationPolicyComponent() {
        cancellationPolicyDetailsPageComponent = CancellationPolicyDetailsPageComponent(
            binding.cancellationOverviewComposeView,
            OfferDetailsActivityCancellationPolicyHandler(this),
            showPrices
        )
    }

    private fun showReviews(state: ReviewsState) {
        binding.reviewsComposeView.setContent { OfferDetailsActivityReviewContent(state, this)() }
    }

    /**
     * Creates the components that bindComponents and the price callbacks use; the handler objects
     * receive this activity so that component clicks can call back into its internal methods.
     */
    private fun setupComponents() {
        topCharacteristicsComponent = TopCharacteristicsComponent(binding.offerCharacteristics)
        guestInformationComponent = GuestInformationComponent(
            binding.componentGuestInformation,
            OfferDetailsActivityGuestsPickerHandler(this)
        )
        houseRulesComponent = HouseRulesComponent(binding.houseRules, binding.houseRulesDivider)
        providerInformationComponent = ProviderInformationComponent(binding.providerInformationComposeView)
        essentialAmenitiesComponent = EssentialAmenitiesComponent(binding.amenitiesComposeView)
        sleepingArrangementComponent = SleepingArrangementComponent(binding.roomsComposeView)
        reviewHighlightComponent = ReviewHighlightComponent(
            binding.reviewHighlightsComposeView,
            OfferDetailsActivityReviewsHandler(this)
        )
        imageCarouselComponent = ImageCarouselComponent(
            binding.imageCarouselComposeView,
            OfferDetailsActivityGalleryHandler(this),
            OfferDetailsActivityNoOpAction
        )
        priceOverviewComponent = PriceOverviewComponent(
            binding.priceOverviewComposeView,
            OfferDetailsActivityPriceDetailsHandler(this)
        )
        setOfferTagsComponent()
    }

    /**
     * Only repriced offers from the original search dates reach the shared search context; once
     * the user has changed dates or guests here, they stay local.
     */
    private fun updateSearchContext(updatedOffer: Offer?) {
        if (!priceCalendarShown && updatedOffer != null) {
            searchContext?.updateOffer(updatedOffer)
        }
    }

    /**
     * The book lambda reads offer and price when the button is clicked, not when the component is
     * built, so it always uses the latest values.
     */
    private fun setupCtaComponent() {
        ctaComponent = CtaComponent(
            binding.ctaLayout,
            { onBookClicked(offer, price, "bottom_cta") },
            { scrollToDates() },
            showPrices,
            disposables
        )
        // Without prices the CTA is not shown, so the scroll view's padding reserved for it is
        // removed.
        if (!showPrices) {
            binding.nestedScrollView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Maps the internal source string to an analytics click source; any other value, including
     * "bottom_cta", counts as BOTTOM_CTA. The reported link is this details page for the clicked
     * offer with the current dates and guests.
     */
    private fun trackClickOut(clickedOffer: Offer, source: String, targetPage: PageType) {
        val clickSource = when (source) {
            "list_cta" -> ClickSource.ALTERNATIVE_OFFERS_CTA
            "customer_service" -> ClickSource.CUSTOMER_SERVICE_CTA
            "bookingcom" -> ClickSource.GALLERY_CTA
            else -> ClickSource.BOTTOM_CTA
        }
        val link = offerDetailsLinkGenerator.generate(clickedOffer.id, checkIn, checkOut, adultsCount, childrenCount)
            .toString()
        Analytics.transition(
            ClickOutEvent(
                clickedOffer.id,
                PageType.DETAIL_PAGE,
                clickSource,
                targetPage,
                TripParameters(checkIn.toApiDateString(), checkOut.toApiDateString(), adultsCount, childrenCount)
            ),
            link,
            searchId
        )
    }

    /**
     * Runs after setupViews in onCreate; customTabsDealer is lateinit and is first used by
     * onResume, which comes later.
     */
    private fun initHelpers() {
        handler = Handler()
        customTabsDealer = CustomTabsDealer()
        priceHelper = PriceHelper()
    }

    // Dates in the past are dropped
    private fun ensureCheckInValid() {
        // Compared against the start of today, so a check-in today is kept; the check-out is
        // cleared together with it even if it is still in the future.
        val today = startOfDay(Calendar.getInstance())
        if (checkIn?.before(today) == true) {
            checkIn = null
            checkOut = null
        }
    }

    private fun updatePhotos(photos: List<Offer.Photo>?) {
        binding.floorPlanComposeView.setContent { OfferDetailsActivityFloorPlanContent(photos, this)() }
    }

    internal fun showDescriptionComponent(state: OfferDescriptionState) {
        binding.descriptionComposeView.setContent { DescriptionComponentContent(state, this)() }
    }

    /**
     * Defaults when a key is missing: 2 adults, 0 children, index and region level 0, prices
     * shown. With no extras bundle at all, every field keeps its initial value, including 0
     * adults.
     */
    private fun readIntentExtras(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            offerId = extras.getString("offerId", null)
            groupId = extras.getString("groupId", null)
            checkIn = extras.getDate("checkIn", null)
            checkOut = extras.getDate("checkOut", null)
            adultsCount = extras.getInt("adultsCount", 2)
            childrenCount = extras.getInt("childrenCount", 0)
            childrenAges = extras.getString("childrenAges", null)
            // Bounds are built from the four corner keys; IntentBuilder.viewPort writes the
            // north-east pair only when the south-west pair is present.
            viewPortBounds = extras.getLatLngBounds(
                "viewPortNeLat",
                "viewPortNeLng",
                "viewPortSwLat",
                "viewPortSwLng",
                null
            )
            searchId = extras.getString("searchId", null)
            imageIndex = extras.getInt("imageIndex", 0)
            lastRegionLevel = extras.getInt("lastRegionLevel", 0)
            clickoutTrackValue = extras.getString("clickoutTrackValue", null)
            // The searchQuery extra also gates trackUnavailable, which checks the intent again
            // instead of this field.
            searchQuery = extras.getParcelable("searchQuery")
            deeplinkSearchUri = extras.getParcelable("deeplinkSearchUri")
            showPrices = extras.getBoolean("showPrices", true)
        }
    }

    private fun bindImageCarousel() {
        imageCarouselComponent.bind(imageCarouselStateMapper.mapPhotos(offer))
    }

    /**
     * Opens the given reviews URL through a generated go-link in a custom tab and reports the
     * transition. The go-link is flagged as exact unless the price says it is not, so with no
     * price at all the flag is still true.
     */
    internal fun openReviewsPage(url: String?) {
        if (url == null) return
        val currentOffer = offer ?: return
        val isEstimated = price?.isExact == false
        val uri = clickOutLinkGenerator.createGotoLink(
            url,
            !isEstimated,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            childrenAges
        )
        val link = offerDetailsLinkGenerator.generate(currentOffer.id, checkIn, checkOut, adultsCount, childrenCount)
            .toString()
        Analytics.transition(
            ClickOutEvent(
                currentOffer.id,
                PageType.DETAIL_PAGE,
                ClickSource.REVIEWS_CTA,
                PageType.GOTO_PAGE,
                TripParameters(checkIn.toApiDateString(), checkOut.toApiDateString(), adultsCount, childrenCount),
                currentOffer.metaData?.searchSource ?: ""
            ),
            link,
            searchId
        )
        customTabsDealer.openUrl(this, uri, null)
    }

    /**
     * Only ever switches the icon to liked; an unliked state is left to refreshFavoriteIcon in
     * onResume and onCreateOptionsMenu.
     */
    private fun updateLikeState() {
        val currentOffer = offer ?: return
        val liked = tripsInteractor.getLikeStore().isLiked(currentOffer.groupId)
        if (liked) {
            updateFavoriteIcon(liked)
        }
    }

    private fun startLoadingAnimation() {
        binding.offerLoadingLayout.root.animation = AnimationUtils.loadAnimation(this, R.anim.blink)
    }

    /**
     * Needs both dates and an offer; the recently viewed update then runs on the IO dispatcher in
     * the activity's lifecycle scope, so it is cancelled with the activity.
     */
    private fun handleRecentlyViewedOffer() {
        val start = checkIn ?: return
        val end = checkOut ?: return
        val currentOffer = offer ?: return
        lifecycleScope.launch(
            Dispatchers.IO,
            block = HandleRecentlyViewedOfferCoroutine(currentOffer, this, start, end)
        )
    }

    private fun showMultiUnitOffers(items: List<MultiUnitItemState>) {
        binding.multiUnitComposeView.setContent { MultiUnitSurfaceLambda(items, this)() }
    }

    /**
     * Runs after readIntentExtras in onCreate, so saved values win over intent values. A saved
     * bundle without an adults key restores 2 adults.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            checkIn = savedInstanceState.getDate("checkIn", null)
            checkOut = savedInstanceState.getDate("checkOut", null)
            adultsCount = savedInstanceState.getInt("adultsCount", 2)
            childrenCount = savedInstanceState.getInt("childrenCount", 0)
            childrenAges = savedInstanceState.getString("childrenAges", null)
            showPrices = savedInstanceState.getBoolean("showPrices", true)
        }
    }

    /**
     * The action bar starts in loading state; onOfferReady and onPriceLoaded switch it off. Its
     * like and share listeners go through the same handlers as the menu buttons.
     */
    private fun setupActionBarController() {
        actionBarController.attach(findViewById(R.id.rootView))
        actionBarController.setOnCheckAvailabilityClickListener { scrollToDates() }
        actionBarController.setOnLikeClickListener { clickedOffer, source -> onLikeClicked(clickedOffer, source) }
        actionBarController.setOnShareClickListener { clickedOffer, source -> onShareClicked(clickedOffer, source) }
        actionBarController.setLoading(true)
        actionBarController.setShowPrices(showPrices)
    }

    private fun hasDates() = checkIn != null && checkOut != null

    /**
     * Uses the map fragment from the layout if there is one, otherwise adds a lite-mode fragment
     * to mapFrameLayout. Either way, onMapReady follows asynchronously.
     */
    private fun loadMapLater() {
        if (mapInitialized) return
        mapInitialized = true
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment == null) {
            // Lite mode renders a static map image, matching setMarkersEnabled(false) in onMapReady.
            val options = GoogleMapOptions().liteMode(true)
            val fragment = SupportMapFragment.newInstance(options)
            mapFragment = fragment
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mapFrameLayout, fragment)
                    .setReorderingAllowed(true)
                    .commit()
            }
        }
        mapFragment?.getMapAsync { onMapReady(it) }
    }

    private fun setupPaymentMethodsComponent() {
        paymentMethodsComponent = PaymentMethodsComponent(binding.paymentMethods, binding.paymentMethodsDivider)
    }

    /**
     * The like controller toggles the like state and reports back through the callback in
     * galleryComponent; the Like click event here has no value, while the callback sends a second
     * one with the result.
     */
    private fun onLikeClicked(likedOffer: Offer?, source: String?) {
        if (likedOffer == null) return
        galleryComponent.likeOffer(likedOffer, source)
        trackEvent(TrackingAction.Click, TrackingLabel.Like)
    }

    /**
     * Bounds and click listeners are registered on the map controller before it gets a map in
     * onMapReady; map, marker and overlay clicks all open the full map screen.
     */
    private fun setupPoiComponent() {
        poiListComponent = PoiListComponent(binding.componentAroundYou)
        poiListComponent.setOnPoiClickListener { poi -> openPoiMap(poi) }
        mapController.setBounds(viewPortBounds, true)
        mapController.setMapClickListener { openMap() }
        mapController.setPoiClickListener { openMap() }
        binding.componentAroundYou.mapOverlay.setOnClickListener { openMap() }
    }

    /**
     * Starts a new price request for the given offer with the current dates, guests, ages and
     * search context. The previous request is disposed first so that only one reports to
     * priceListener, and the origin is recorded for the pause and resume handling.
     */
    private fun loadPrices(requestedOfferId: String?, origin: PriceRequestOrigin) {
        priceRequest?.dispose()
        priceLoadingOrigin = origin
        priceRequest = PriceLoader(
            offersApi,
            getPricesUseCase,
            searchContext,
            requestedOfferId,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            childrenAges,
            showPrices
        ).also { it.start(origin, priceListener) }
    }

    /**
     * Shared by updateDates and the guests picker: marks that the user changed the stay here, puts
     * the calendar into loading, reloads prices for the current offer and refreshes the calendar
     * fragment.
     */
    private fun onDatesChanged() {
        priceCalendarShown = true
        ctaComponent?.refresh()
        calendarFragment?.showAlternativeDates(CalendarState.Loading)
        loadPrices(offer?.id, PriceRequestOrigin.DETAIL_PRICE_CALENDAR)
        setupCalendar()
    }

    /**
     * Requests recommendations for the current stay and creates a new alternative offers component
     * each time; both ids are needed or nothing happens.
     */
    private fun loadAlternativeOffers(currentOfferId: String?, currentGroupId: String?) {
        if (currentOfferId != null && currentGroupId != null) {
            val query = SearchQueryFactory.createAlternativeOffersQuery(
                currentOfferId,
                currentGroupId,
                checkIn,
                checkOut,
                adultsCount,
                childrenCount,
                true
            )
            recommendationsViewModel.loadRecommendations(currentOfferId, query)
            alternativeOffersComponent = AlternativeOffersComponent(
                binding.rowAlternativeOffersApartments,
                ShowDetailsPageReference(this)
            )
        }
    }

    private fun loadReviews(currentOfferId: String?) {
        if (currentOfferId == null) return
        reviewsViewModel.get(currentOfferId)
    }

    private fun openMap() {
        AnalyticsTracker.trackApartmentMapClick()
        OfferPoiMapActivity.start(this, offer, viewPortBounds, null)
        trackEvent(TrackingAction.Click, TrackingLabel.Map)
    }

    /**
     * Content needs an offer that is express bookable and available, plus both dates; the same
     * offer without dates shows Loading; anything else shows Unavailable.
     */
    private fun bindPriceOverview() {
        val expressBookable = detailedOffer?.isExpressBookable == true
        if (expressBookable && detailedOffer?.isAvailable == true) {
            if (checkIn != null && checkOut != null) {
                priceOverviewComponent.setState(PriceOverviewState.Content)
            } else {
                priceOverviewComponent.setState(PriceOverviewState.Loading)
            }
            return
        }
        priceOverviewComponent.setState(PriceOverviewState.Unavailable)
    }

    /**
     * Non-checkout path: tracks the outbound view and the GOTO_PAGE transition, then opens the
     * partner link in a custom tab via clickOut with useCheckout false.
     */
    private fun goToOffer(targetOffer: Offer, offerPrice: PriceInfo?, source: String, trackValue: String?) {
        AnalyticsTracker.trackOutboundView(
            "apartmentpage",
            trackValue,
            targetOffer,
            offerPrice,
            checkIn,
            checkOut,
            adultsCount + childrenCount
        )
        trackClickOut(targetOffer, source, PageType.GOTO_PAGE)
        clickOut(targetOffer, offerPrice, source, false)
        AnalyticsTracker.logEvent(AnalyticsTracker.EventType.Outbound, OfferEventMapper.offerParams(targetOffer))
        AirshipEvent.logEvent(
            AirshipEvent.Event.Outbound,
            OfferEventMapper.offerDatesObjectParams(targetOffer, checkIn, checkOut)
        )
    }

    private fun bindProviderInformation() {
        providerInformationComponent.bind(providerInfoStateMapper.mapProvider(detailedOffer?.provider))
    }

    /**
     * The clip label is the description string resource; the snackbar confirms the copy, even if
     * no clipboard service was returned.
     */
    internal fun copyOfferId(text: String) {
        val clipboard = getSystemService("clipboard") as ClipboardManager?
        val clip = ClipData.newPlainText(getString(R.string.description), text)
        clipboard?.setPrimaryClip(clip)
        Snackbar.make(binding.root, R.string.copy_success, Snackbar.LENGTH_SHORT).show()
        trackEvent(TrackingAction.Copy, TrackingLabel.BrariviaID)
    }

    /**
     * The summary observer writes back a copy with expanding and clicking turned off.
     */
    private fun observeReviews() {
        reviewsViewModel.getViewState().observe(this) { result ->
            result.data?.let { showReviews(it) }
        }
        reviewsViewModel.summary.observe(this) { result ->
            result.data?.let { summary ->
                reviewsViewModel.updateSummary(summary.copy(isExpandable = false, isClickable = false))
            }
        }
    }

    /**
     * Attaches the controller to the resolved fragment's view, places the house marker from the
     * offer's coordinates and turns markers off for the lite preview before POIs are requested;
     * the POIs arrive through the pois observer in setupViewModel.
     */
    private fun onMapReady(map: GoogleMap) {
        mapController.attach(mapFragment?.view, map, this)
        mapController.clearSelection()
        mapController.setHouseLocation(
            offer?.location?.lat?.toDouble(),
            offer?.location?.lng?.toDouble(),
            false
        )
        mapController.setMarkersEnabled(false)
        offerDetailsViewModel.loadPois(offerId)
    }

    private fun setupAppBarListener() {
        // Expanded turns light-status-bar appearance off, while collapsed and idle turn it on; any
        // other state changes nothing.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED ->
                        WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(false)

                    AppBarStateChangeListener.State.COLLAPSED ->
                        WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(true)

                    AppBarStateChangeListener.State.IDLE ->
                        WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(true)

                    else -> {}
                }
            }
        })
    }

    /**
     * Without detailedOffer the method returns before showing or tracking anything.
     */
    private fun showAmenities() {
        AmenitiesBottomSheet.newInstance(detailedOffer ?: return).show(supportFragmentManager)
        trackEvent(TrackingAction.ModalOpen, TrackingLabel.Amenities)
    }

    /**
     * Without a search id, searchContext stays null and price requests run without search context.
     */
    private fun loadSearchContext() {
        val currentSearchId = searchId ?: return
        searchContext = searchContextProvider.get(currentSearchId)
    }

    internal fun showDescription(text: String?) {
        DescriptionDialog().show(this, text)
        trackEvent(TrackingAction.ModalOpen, TrackingLabel.Description)
    }

    private fun setupToolbar() {
        val typeface = ResourcesCompat.getFont(this, R.font.gilroy_semibold)
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        // The toolbar is found by id rather than through the binding and is installed as the
        // support action bar, which onCreateOptionsMenu and onOptionsItemSelected rely on.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
    }

    internal fun showEcoAmenities() {
        // Same early return as showAmenities when detailedOffer is null.
        EcoAmenitiesBottomSheet.newInstance(detailedOffer ?: return).show(supportFragmentManager)
        trackEvent(TrackingAction.ModalOpen, TrackingLabel.EcoAmenities)
    }

    /**
     * Runs after readIntentExtras and restoreState, so the calendar, CTA and cancellation
     * component see the final offer id, dates and showPrices.
     */
    private fun setupViews() {
        setupActionBarController()
        setupPoiComponent()
        setupCalendar()
        setupCtaComponent()
        setupCancellationPolicyComponent()
        setupPaymentMethodsComponent()
    }

    /**
     * Hands the full offer, current price, stay and tracking values to the gallery; the subtitle
     * is formatted with the photo count of offer, which is null when offer has no photos.
     */
    internal fun openGallery() {
        ImageListGalleryActivity.start(
            this,
            detailedOffer,
            price,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            childrenAges,
            clickoutTrackValue,
            searchId,
            searchQuery,
            showPrices,
            getString(R.string.pictures_headline),
            getString(R.string.pictures_subtitle, offer?.photos?.size),
            offer?.photos ?: emptyList()
        )
        trackEvent(TrackingAction.Click, TrackingLabel.ImageGallery)
    }

    /**
     * POIs and multi-unit offers come from LiveData; multi-unit items are mapped with the current
     * offer id and dates at delivery time. The UI state flow is collected only while the activity
     * is at least started.
     */
    private fun setupViewModel() {
        offerDetailsViewModel.pois.observe(this) { pois ->
            showPois(pois)
        }
        offerDetailsViewModel.multiUnitOffers.observe(this) { multiUnitOffers ->
            showMultiUnitOffers(
                multiUnitOffers.map {
                    MultiUnitStateMapper().toSummary(it, offerId, checkIn, checkOut, this@OfferDetailsActivity)
                }
            )
        }
        lifecycleScope.launchWhenStarted {
            offerDetailsViewModel.uiState.collect(StateFlowCollector(this@OfferDetailsActivity))
        }
    }

    /**
     * Swaps the loading placeholder for the content once; later calls return at the first line.
     */
    private fun showContent() {
        if (binding.offerContentLayout.visibility == View.VISIBLE) return
        binding.offerLoadingLayout.root.clearAnimation()
        binding.offerLoadingLayout.root.hide()
        binding.offerContentLayout.show(true)
    }

    /**
     * Seeds the picker with the current guests and the offer's capacity rules. On confirm it
     * reloads prices only if adults, children or ages actually changed, for example 2 adults and 0
     * children becoming 2 and 1.
     */
    internal fun showGuestsPicker() {
        val query = SearchQuery()
        query.adults = adultsCount
        query.children = childrenCount
        query.childrenAges = childrenAges
        val criteria = SearchCriteria.Companion.fromSearchQuery(query)
        val picker = GuestsPickerBottomSheet.newInstance(
            criteria,
            false,
            detailedOffer?.capacityRulesV2
        ) { searchCriteria ->
            val updatedQuery = SearchCriteria.Companion.toSearchQuery(searchCriteria)
            val adults = updatedQuery.adults
            val children = updatedQuery.children
            val ages = updatedQuery.childrenAges
            if (adults != adultsCount || children != childrenCount || ages != childrenAges) {
                adultsCount = adults
                childrenCount = children
                childrenAges = ages
                onDatesChanged()
            }
        }
        picker.show(supportFragmentManager)
        trackEvent(TrackingAction.ModalOpen, TrackingLabel.Guest)
    }

    /**
     * Uses "bookingcom" as both source and tracking value, which trackClickOut maps to the gallery
     * CTA source.
     */
    internal fun bookOnPartnerSite() {
        onBookClicked(offer, price, "bookingcom", "bookingcom")
    }

    /**
     * Final click-out step shared by checkout and partner bookings: logs the click-out, builds the
     * offer link flagged exact unless the price says it is estimated, then opens it in the
     * checkout screen or a custom tab.
     */
    private fun clickOut(targetOffer: Offer, offerPrice: PriceInfo?, source: String, useCheckout: Boolean) {
        val currentOffer = offer
        val isEstimated = offerPrice?.isExact == false
        AnalyticsTracker.trackClickOut(
            targetOffer,
            source,
            clickoutTrackValue,
            OfferActions.getTrackingLabel(targetOffer),
            OfferActions.getTrackingLabel(currentOffer)
        )
        val uri = clickOutLinkGenerator.createOfferLink(
            targetOffer,
            !isEstimated,
            searchId,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            childrenAges
        )
        AnalyticsTracker.trackClickoutLink(source, uri.toString())
        AnalyticsTracker.logEvent(AnalyticsTracker.EventType.ClickOut, OfferEventMapper.offerParams(targetOffer))
        AirshipEvent.logEvent(
            AirshipEvent.Event.ClickOut,
            OfferEventMapper.offerDatesObjectParams(targetOffer, checkIn, checkOut)
        )
        if (useCheckout) {
            CheckoutActivityV2.start(this, uri.toString(), targetOffer.id)
        } else {
            customTabsDealer.openUrl(this, uri, null)
        }
    }

    /**
     * Collapses the app bar and scrolls to the divider above the guest section, where the dates
     * and guests area starts.
     */
    private fun scrollToDates() {
        binding.appBarLayout.setExpanded(false)
        binding.nestedScrollView.scrollToView(binding.guestInformationDivider)
        AnalyticsTracker.trackApartmentDatePickerOpen()
    }

    internal fun showBookingDetails() {
        val details = bookingDetails ?: return
        BookingDetailsBottomSheet().show(supportFragmentManager, details)
    }

    private fun setupToolbarAndRetry() {
        setupToolbar()
        binding.errorLayout.retryButton.setOnClickListener { loadPricesOnStart() }
    }

    /**
     * Scrolls to the guest section and opens the guests picker straight away; onBookClicked uses
     * it when child ages are missing.
     */
    private fun scrollToGuests() {
        binding.appBarLayout.setExpanded(false)
        binding.nestedScrollView.scrollToView(binding.componentGuestInformation.root)
        showGuestsPicker()
    }

    internal fun openReviews() {
        ReviewsActivity.start(this, offer, price, checkIn, checkOut, adultsCount, childrenCount, childrenAges)
    }

    // Missing child ages, missing dates or an unavailable price send the user back to the form first
    private fun onBookClicked(
        targetOffer: Offer?,
        offerPrice: PriceInfo?,
        source: String,
        trackValue: String? = null,
        useCheckout: Boolean = true
    ) {
        if (targetOffer == null) return
        val checkoutSupported = OfferRules.isCheckoutRouting(targetOffer)
        val datesSelected = checkIn != null && checkOut != null
        val kidsAgeRequested = detailedOffer?.capacityRulesV2?.kids?.ageRequested == true
        // Checks run in this order. Missing child ages go to the guest picker. Dates without an
        // available price, or no dates on a checkout offer, scroll to the dates, because && binds
        // tighter than ||. A checkout offer with useCheckout goes to checkout. Everything else
        // goes to the partner site, including an offer without checkout routing and no dates.
        if (kidsAgeRequested && childrenCount > ChildrenAgesParser.splitCsv(childrenAges).size) {
            scrollToGuests()
        } else if (datesSelected && offerPrice?.isAvailable != true || !datesSelected && checkoutSupported) {
            scrollToDates()
        } else if (checkoutSupported && useCheckout) {
            goToCheckout(targetOffer, offerPrice, source)
        } else {
            goToOffer(targetOffer, offerPrice, source, trackValue)
        }
    }

    private fun openPoiMap(poi: Poi?) {
        AnalyticsTracker.trackApartmentPoiClick()
        OfferPoiMapActivity.start(this, offer, viewPortBounds, poi)
        trackEvent(TrackingAction.Click, TrackingLabel.POI, poi?.id)
    }

    /**
     * Shares the given offer with the current stay and search query; the menu share button passes
     * a null source.
     */
    private fun onShareClicked(sharedOffer: Offer?, source: String?) {
        if (sharedOffer == null) return
        OfferActions.share(
            this,
            getPageName(),
            sharedOffer,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            searchQuery,
            source
        )
        trackEvent(TrackingAction.Click, TrackingLabel.Share)
    }

    /**
     * The CTA gets detailedOffer, not the merged offer, together with the current stay and price;
     * called from onOfferReady only.
     */
    private fun bindCta() {
        val currentOffer = detailedOffer
        ctaComponent?.bind(
            currentOffer,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            childrenAges,
            price,
            currentOffer?.capacityRulesV2
        )
    }

    /**
     * The newer cancellation info takes precedence over the policy list, and is marked as not
     * booked before it is shown.
     */
    internal fun showCancellationPolicy(policies: List<CancellationPolicy>?, cancellationInfo: CancellationInfo?) {
        if (cancellationInfo != null) {
            cancellationInfo.offerBooked = false
            CancellationPolicyBottomSheet().show(supportFragmentManager, cancellationInfo)
        } else {
            CancellationPoliciesBottomSheet().show(supportFragmentManager, policies.orEmpty())
        }
        trackEvent(TrackingAction.ModalOpen, TrackingLabel.Cancellation)
    }

    /**
     * Checks availability again, because a caller may pass a price that is null or unavailable;
     * only an available price reaches checkout, otherwise the user is sent to the dates.
     */
    private fun goToCheckout(targetOffer: Offer, offerPrice: PriceInfo?, source: String) {
        if (offerPrice?.isAvailable == true) {
            AnalyticsTracker.trackCheckoutView(targetOffer, offerPrice, checkIn, checkOut, adultsCount + childrenCount)
            AnalyticsTracker.logEvent(AnalyticsTracker.EventType.Checkout, OfferEventMapper.offerParams(targetOffer))
            AirshipEvent.logEvent(
                AirshipEvent.Event.Checkout,
                OfferEventMapper.offerDatesObjectParams(targetOffer, checkIn, checkOut)
            )
            trackClickOut(targetOffer, source, PageType.CHECKOUT_PAGE)
            clickOut(targetOffer, offerPrice, source, true)
        } else {
            scrollToDates()
        }
    }

    /**
     * Binds the merged offer to both the action bar controller and the data-binding layout
     * variable 56.
     */
    private fun bindActionBar() {
        actionBarController.bind(offer, price, checkIn, checkOut)
        binding.setVariable(56, offer)
    }

    /**
     * Opens another details page for the alternative offer with the same stay; no viewport, search
     * id or search query is passed on.
     */
    internal fun openAlternativeOffer(alternativeOffer: Offer) {
        IntentBuilder(this)
            .offerId(alternativeOffer.id)
            .clickoutTrackValue("alternative_offer")
            .dates(checkIn, checkOut)
            .adultsCount(adultsCount)
            .childrenCount(childrenCount)
            .childrenAges(childrenAges)
            .start()
        trackEvent(TrackingAction.Click, TrackingLabel.SimilarOffer, alternativeOffer.id)
    }

    /**
     * Clears the price before the new one arrives, so book clicks made while loading see no price
     * and scroll to the dates.
     */
    private fun onPriceLoadingStarted() {
        price = null
        actionBarController.bind(null, null, checkIn, checkOut)
    }

    /**
     * The same POI map feeds both the list and the map markers.
     */
    private fun showPois(pois: Map<String, List<Poi>>) {
        poiListComponent.setPois(pois)
        mapController.setPois(pois, true)
    }

    internal fun reload() {
        offerDetailsViewModel.updateUiState(detailedOffer)
    }

    private fun bindEssentialAmenities() {
        essentialAmenitiesComponent.bind(essentialAmenitiesStateMapper.mapEssentialAmenities(detailedOffer)) {
            showAmenities()
        }
    }

    private fun loadPricesOnStart() {
        loadPrices(offerId, PriceRequestOrigin.DETAIL_PRICE_LOAD)
    }

    /**
     * No dates at all shows the express-bookable summary, and an offer that is not available hides
     * the section; an available offer with dates is left for onBookingDetailsLoaded to fill. A
     * single missing date goes to the second check.
     */
    private fun bindCancellationPolicy() {
        if (checkIn == null && checkOut == null) {
            cancellationPolicyDetailsPageComponent.showExpressBookable(detailedOffer)
        } else if (detailedOffer?.isAvailable != true) {
            cancellationPolicyDetailsPageComponent.hide()
        }
    }

    /**
     * Delays the map by one second after onCreate; onDestroy removes the pending post.
     */
    private fun scheduleMapLoad() {
        handler.postDelayed({ loadMapLater() }, 1000L)
    }

    /**
     * Only NEW_LISTING discounts on the offer are shown here, without dates; the percentage is
     * truncated by toInt() and a missing one becomes 0. With none, showDiscounts hides the view.
     */
    private fun bindNewListingDiscount() {
        val items = ArrayList<DiscountItem>()
        detailedOffer?.discounts?.forEach { discount ->
            if (discount.type == "NEW_LISTING") {
                items.add(DiscountItem.NewListingWithoutDates(discount.percentage?.toInt() ?: 0))
            }
        }
        showDiscounts(DiscountsState(null, items))
    }

    /**
     * Null results are skipped; search results go to the alternative offers component if it
     * exists.
     */
    private fun observeRecommendations() {
        recommendationsViewModel.getViewStateData().observe(this) { recommendations ->
            if (recommendations == null) return@observe
            alternativeOffersComponent?.update(recommendations.searchResults)
        }
    }

    /**
     * Maps the booking's discount items by type string, and types other than the four listed are
     * dropped. Each item carries its percentage, truncated or 0, and the local amount; early bird
     * also carries the days before check-in, defaulting to 0.
     */
    private fun showBookingDiscounts(details: BookingEntity.DiscountDetails?) {
        val items = ArrayList<DiscountItem>()
        details?.items?.forEach { discount ->
            when (discount.type) {
                "LAST_MINUTE" -> items.add(
                    DiscountItem.LastMinute(
                        discount.percentage?.toInt() ?: 0,
                        PriceValue(discount.amount?.local?.value, discount.amount?.local?.currency)
                    )
                )

                "LONG_STAY" -> items.add(
                    DiscountItem.LongStay(
                        discount.percentage?.toInt() ?: 0,
                        PriceValue(discount.amount?.local?.value, discount.amount?.local?.currency)
                    )
                )

                "EARLY_BIRD" -> items.add(
                    DiscountItem.EarlyBird(
                        discount.percentage?.toInt() ?: 0,
                        PriceValue(discount.amount?.local?.value, discount.amount?.local?.currency),
                        discount.daysBeforeCheckin ?: 0
                    )
                )

                "NEW_LISTING" -> items.add(
                    DiscountItem.NewListingWithDates(
                        discount.percentage?.toInt() ?: 0,
                        PriceValue(discount.amount?.local?.value, discount.amount?.local?.currency)
                    )
                )
            }
        }
        // The total is built even when details are null, and then holds null value and currency;
        // showDiscounts ignores it if no items were added.
        val totalDiscount = PriceValue(
            details?.totalDiscount?.local?.value,
            details?.totalDiscount?.local?.currency
        )
        showDiscounts(DiscountsState(totalDiscount, items))
    }

    private fun setEcoComponent() {
        binding.ecoComposeView.setContent {
            AppTheme { EcoComponentContentWrapper(this).invoke() }
        }
    }

    /**
     * Every page event is sent with the ApartmentDetails screen; label and value are optional.
     */
    internal fun trackEvent(action: TrackingAction, label: TrackingLabel? = null, value: String? = null) {
        Analytics.generic(
            SelectionPayload(TrackingScreen.ApartmentDetails, action),
            SelectionEvent(label, value)
        )
    }

    /**
     * Public entry for new dates. Unchanged dates return early, compared by Date equality, so
     * equal timestamps trigger no reload.
     */
    fun updateDates(newCheckIn: Date?, newCheckOut: Date?) {
        if (checkIn == newCheckIn && checkOut == newCheckOut) return
        checkIn = newCheckIn
        checkOut = newCheckOut
        onDatesChanged()
    }

    override fun getPageName(): String = screenName

    /**
     * Only successful results with request code 1 are handled. A book request from the gallery
     * rebinds custom tabs first, since onPause unbound them, and books with the gallery's tracking
     * source; otherwise the result may open the price details or scroll to the dates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1) {
            if (data != null && ImageListGalleryActivity.isOpenExtra(data)) {
                val source = ImageListGalleryActivity.getTrackingExtra(data).orEmpty()
                customTabsDealer.bind(this)
                onBookClicked(offer, price, source)
                return
            }
            if (data != null && ImageListGalleryActivity.isPriceDetailsExtra(data)) {
                showBookingDetails()
            } else if (data != null && ImageListGalleryActivity.isShowCalendarExtra(data)) {
                scrollToDates()
            }
        }
    }

    /**
     * The order matters. The binding comes first; intent extras, then saved state, then the date
     * check decide the stay; the search context must exist before prices load; views, helpers and
     * components must exist before loadPricesOnStart, whose callbacks bind them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow()
        startLoadingAnimation()
        readIntentExtras(intent)
        trackMissingDescription()
        setupViewModel()
        observeRecommendations()
        restoreState(savedInstanceState)
        ensureCheckInValid()
        loadSearchContext()
        setupToolbarAndRetry()
        setupViews()
        initHelpers()
        setupComponents()
        observeReviews()
        loadPricesOnStart()
        scheduleMapLoad()
        setResultForDeeplink()
        setupAppBarListener()
        Analytics.trackPage(PageType.DETAIL_PAGE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.details, menu)
        // The like and share buttons are custom action views; both references stay null if a menu
        // item has no action view, and updateFavoriteIcon then does nothing.
        val likeView = menu.findItem(R.id.action_like).actionView?.findViewById<ImageView>(R.id.offerLikeButton)
        likeButton = likeView
        likeView?.setOnClickListener { onLikeClicked(offer, "apartmentpage") }
        val shareView = menu.findItem(R.id.action_share).actionView?.findViewById<ImageView>(R.id.offerShareButton)
        shareButton = shareView
        shareView?.setOnClickListener { onShareClicked(offer, null) }
        // The menu may be created after the like state is known, so the icon is refreshed here as
        // well as in onResume.
        refreshFavoriteIcon()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Stops the delayed map load, the price request and the CTA subscriptions before the activity
     * goes away.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        priceRequest?.dispose()
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled, by routing it through the back dispatcher; other items
        // report false.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Custom tabs are bound only while the page is in the foreground.
        customTabsDealer.unbind()
        // A price request in flight is dropped when leaving; onResume restarts it.
        interruptedPriceOrigin = priceLoadingOrigin
        priceRequest?.dispose()
        // Accessing galleryComponent here creates it on the first pause if no like click has done
        // so.
        galleryComponent.cancel()
    }

    /**
     * Rebinds custom tabs, restarts a price request that onPause interrupted with its original
     * origin, and refreshes the like icon in case it changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        customTabsDealer.bind(this)
        interruptedPriceOrigin?.let { origin ->
            interruptedPriceOrigin = null
            loadPrices(offerId, origin)
        }
        trackNoDatesIfNeeded()
        refreshFavoriteIcon()
    }

    /**
     * Dates are saved as millisecond longs only when both are set, and zero counts are not
     * written. A page with 0 adults therefore restores as 2 adults, since restoreState falls back
     * to 2.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (hasDates()) {
            outState.putLong("checkIn", checkIn!!.time)
            outState.putLong("checkOut", checkOut!!.time)
        }
        if (adultsCount != 0) outState.putInt("adultsCount", adultsCount)
        if (childrenCount != 0) outState.putInt("childrenCount", childrenCount)
        childrenAges?.let { outState.putString("childrenAges", it) }
        outState.putBoolean("showPrices", showPrices)
        super.onSaveInstanceState(outState)
    }

    // Tracked once per offer group
    override fun trackPageView() {
        // Only the group id is compared, so switching from group A to B and back to A tracks A
        // again.
        val offer = offer ?: return
        if (offer.groupId == lastTrackedGroupId) return
        AnalyticsTracker.trackApartmentPageView(getPageName(), offer, checkIn, checkOut, adultsCount + childrenCount, searchId)
        val event = OfferViewEvent(
            offer.id,
            TripParameters(checkIn.toApiDateString(), checkOut.toApiDateString(), adultsCount, childrenCount)
        )
        val currentSearchId = searchId
        // A new link generator is built from domainManager here, while trackClickOut and
        // openReviewsPage use the injected one.
        val link = OfferDetailsLinkGenerator(domainManager)
            .generate(offer.id, checkIn, checkOut, adultsCount, childrenCount)
            .toString()
        Analytics.trackConversion(event, link, currentSearchId)
        lastTrackedGroupId = offer.groupId
    }

    /**
     * Fluent builder for this page's launch intent; each setter writes the extra key that
     * readIntentExtras, or the transition and offerState getters, read back.
     */
    class IntentBuilder(private val activity: Activity) {

        private val intent = Intent(activity, OfferDetailsActivity::class.java)

        fun adultsCount(adultsCount: Int?) = apply {
            intent.putExtra("adultsCount", adultsCount)
        }

        fun clickoutTrackValue(value: String?) = apply {
            intent.putExtra("clickoutTrackValue", value)
        }

        fun childrenAges(childrenAges: String?) = apply {
            intent.putExtra("childrenAges", childrenAges)
        }

        fun childrenCount(childrenCount: Int?) = apply {
            intent.putExtra("childrenCount", childrenCount)
        }

        fun imageIndex(index: Int?) = apply {
            intent.putExtra("imageIndex", index)
        }

        fun offerId(offerId: String?) = apply {
            intent.putExtra("offerId", offerId)
        }

        fun searchQuery(query: SearchQuery?) = apply {
            intent.putExtra("searchQuery", query)
        }

        fun searchId(searchId: String?) = apply {
            intent.putExtra("searchId", searchId)
        }

        fun deeplinkSearchUri(uri: Uri?) = apply {
            intent.putExtra("deeplinkSearchUri", uri)
        }

        /**
         * Dates travel as epoch milliseconds under checkIn and checkOut, the same keys
         * onSaveInstanceState uses.
         */
        fun dates(checkIn: Date?, checkOut: Date?) = apply {
            intent.putExtra("checkIn", checkIn?.time)
            intent.putExtra("checkOut", checkOut?.time)
        }

        fun showPrices(value: Boolean) = apply {
            intent.putExtra("showPrices", value)
        }

        /**
         * The south-west corner is written only when the viewport has one, and the north-east
         * corner only when both exist.
         */
        fun viewPort(viewport: SearchResult.ViewPort?) = apply {
            viewport?.sw?.let { sw ->
                intent.putExtra("viewPortSwLat", sw.lat)
                intent.putExtra("viewPortSwLng", sw.lng)
                viewport.ne?.let { ne ->
                    intent.putExtra("viewPortNeLat", ne.lat)
                    intent.putExtra("viewPortNeLng", ne.lng)
                }
            }
        }

        fun searchResult(value: OfferWithState.OfferState): IntentBuilder {
            intent.putExtra("searchResult", value)
            return this
        }

        fun transition(transition: OfferTransitionSource): IntentBuilder {
            intent.putExtra("transition", transition)
            return this
        }

        fun start() {
            ContextCompat.startActivity(activity, intent, null)
        }

        /**
         * Starts from the fragment when one is given, so the result goes to that fragment;
         * otherwise it starts from the activity.
         */
        fun startForResult(requestCode: Int, fragment: Fragment?) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, null)
            } else {
                ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
            }
        }
    }

    companion object {

        /**
         * Reads the URI that setResultForDeeplink put into the result intent; it returns null for
         * a null intent or a missing extra.
         */
        fun getDeeplinkSearchUri(intent: Intent?): Uri? {
            return intent?.getParcelableExtra<Uri?>("deeplinkSearchUri")
        }
    }
}
